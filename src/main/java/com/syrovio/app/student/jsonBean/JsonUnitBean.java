/*
 * Holds unit details and an exercise list that starts empty and grows through addExercise.
 */
package com.syrovio.app.student.jsonBean;

import com.syrovio.app.student.bean.Exercise;

import java.util.ArrayList;
import java.util.List;

public class JsonUnitBean {

	public int unit;
	public String name;
	public int classes;
	public String file;
	/**
	 * count is a separate field; addExercise does not change it, so it can differ from the list
	 * size.
	 */
	public int count;
	public List<Exercise> exercises;
	public JsonUnitBean() {
		exercises = new ArrayList<Exercise>();
	}

    public void addExercise(Exercise exercise) {
        exercises.add(exercise);
    }

}
