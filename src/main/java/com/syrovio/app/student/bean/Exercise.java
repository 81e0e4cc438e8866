package com.syrovio.app.student.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable exercise with a title, a number, type codes, media fields and a list of options
 * that addOP builds.
 */
public class Exercise implements Serializable {
	public String title; // 标题；题目
	public int no; // 题号
	public int stype; // 题目所属科目
	public int itype; // 题目类型
	public int atype; // 题目分析设置
	public String img;
	public String name;
	public String audio;
	public int t_img_position;
	public int anum;
	public List<OP> ops = new ArrayList<>();

	public void addOP(String option, boolean correct, int order, String analysis) {
		ops.add(new OP(option, correct, order, analysis));
	}

	/**
	 * Because this is an inner class, serializing an option also carries its enclosing Exercise.
	 * addOP passes the option text, correct flag, order and analysis to the constructor in that
	 * order.
	 */
	public class OP implements Serializable {
		public String o;
		public boolean a;
		public int n;
		public String s;

		public OP(String o, boolean a, int n, String s) {
			this.o = o;
			this.a = a;
			this.n = n;
			this.s = s;
		}
	}
}
