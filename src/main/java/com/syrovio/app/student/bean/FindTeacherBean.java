/*
 * A mutable holder for one teacher row: an int id and seven strings, all null until set. The
 * accessors only read and write the fields, with no checks or conversions, so the strings hold
 * whatever the reply gave.
 */
package com.syrovio.app.student.bean;

/**
 * One row of the find-teacher list (reply 1600).
 */
public class FindTeacherBean {
	private int id;
	private String icon, name, school, exp, edu, intro, pro;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getExp() {
		return exp;
	}

	public void setExp(String exp) {
		this.exp = exp;
	}

	public String getEdu() {
		return edu;
	}

	public void setEdu(String edu) {
		this.edu = edu;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getPro() {
		return pro;
	}

	public void setPro(String pro) {
		this.pro = pro;
	}
}
