/*
 * Runnable that TrainUnitActivity.onAnswered posts after each answer: it reloads the unit from
 * DataCache and opens the exercise at index exercise.no, or shows the result dialog once that
 * index passes the end. Nothing happens if the unit is not cached.
 */
package com.syrovio.app.student;

import com.syrovio.app.student.bean.Exercise;
import com.syrovio.app.student.cache.DataCache;

class ExerciseLoader implements Runnable{
	final TrainUnitActivity activity;
	private final Exercise exercise;
	ExerciseLoader(TrainUnitActivity activity,Exercise exercise){
		this.activity = activity;
		this.exercise = exercise;
	}
	@Override
	public void run(){
		activity.unitBean = DataCache.getUnitBean(1,activity.classId);
		if(activity.unitBean!=null){
			// E.g. with five exercises, no 4 opens the fifth exercise and no 5 shows the results.
			if(exercise.no<activity.unitBean.exercises.size()){
				Exercise newEx = activity.unitBean.exercises.get(exercise.no);
				if(newEx!=null){
					activity.openUnit(newEx);
				}
			}else{
				activity.showResultDialog();
			}
		}
	}
}
