/*
 * Gives each thread its own SimpleDateFormat with pattern "yyyy-MM-dd HH:mm", created on that
 * thread's first get.
 */
package com.syrovio.app.student.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

class DateFormatHolder extends ThreadLocal {

	@Override
	protected Object initialValue() {
		return createFormat();
	}

	protected DateFormat createFormat() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm");
	}
}
