/*
 * Compares users by their sortLetters strings and puts "#" after every letter; both values must be
 * non-null.
 */
package com.syrovio.app.student.view;

import com.syrovio.app.student.bean.UserBean;

import java.util.Comparator;

/**
 * Orders by sort letter, A to Z, with "#" last as on the side bar.
 */
public class PinyinComparator implements Comparator<UserBean> {

	@Override
	public int compare(UserBean o1, UserBean o2) {
		if (o1.sortLetters.equals("#")) {
			return o2.sortLetters.equals("#") ? 0 : 1;
		}
		if (o2.sortLetters.equals("#")) {
			return -1;
		}
		// Otherwise plain string order, so "B" comes before "L"; two "#" values compare equal.
		return o1.sortLetters.compareTo(o2.sortLetters);
	}
}
