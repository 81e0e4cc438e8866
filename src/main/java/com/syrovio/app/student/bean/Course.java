package com.syrovio.app.student.bean;

/**
 * Lesson counts, a type code and fees for one user's course.
 */
public class Course {
	public long id;
	public int user_id;
	public int i_leson_num;
	public int n_leson_num;
	public int ctype;
	public int leson_course_fee;
	public int pay_course_fee;

	/**
	 * The remaining count is decremented only while it is above zero.
	 */
	public void gotoClass() {
		i_leson_num++;
		if (n_leson_num > 0)
			n_leson_num--;
	}

}
