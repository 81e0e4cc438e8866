package com.syrovio.app.student.bean;

import java.io.Serializable;

/**
 * A listening unit (reply 50001); id is its 1-based position in the list. Serializable because
 * the list goes into an Intent extra.
 */
public class Unit implements Serializable {
	private int id;
	private String name, icon, fileUrl;
	private int exerciseCount;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public void setExerciseCount(int exerciseCount) {
		this.exerciseCount = exerciseCount;
	}
}
