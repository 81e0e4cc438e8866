/*
 * Builds, in static state, a list of week rows for a calendar around the current month. init runs
 * its build only while weekRows is empty. It records today's date, then initMonths adds the weeks
 * of the two months before the current one and loadMonths adds the current month and the next,
 * giving four consecutive months in order. buildWeeks turns one MonthDisplayHelper month into rows
 * of seven ClassButlerCalendar dates with 1-based months. The remaining methods split and parse
 * date and time strings.
 */
package com.syrovio.app.student.util2;

import android.util.MonthDisplayHelper;

import com.syrovio.app.student.bean.ClassButlerCalendar;
import com.syrovio.app.student.bean.ClassButlerInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarUtil {
	public static Calendar today = null;
	public static int state = 0;
	public static int year;
	public static int month;
	public static int day;
	public static List<ClassButlerCalendar[]> weekRows;
	public static List<ClassButlerInfo> butlerInfos;
	public static MonthDisplayHelper monthHelper;
	public static boolean initialized=false;
	
	public static void init(){
		// Guards against rebuilding, so repeated calls keep the existing rows.
		if (weekRows == null || weekRows.size() == 0) {
			weekRows = new ArrayList<ClassButlerCalendar[]>();
			today = Calendar.getInstance();
			year = today.get(Calendar.YEAR);
			month = today.get(Calendar.MONTH);
			day = today.get(Calendar.DAY_OF_MONTH);
			initMonths(month);
			loadMonths(month);
		}
		initialized = true;
	}

	public static void initMonths(int month) {
		monthHelper = new MonthDisplayHelper(today.get(Calendar.YEAR), month,
				today.getFirstDayOfWeek());
		// Stepping back twice, then adding and stepping forward twice, collects the two months
		// before month; e.g. for month 4 it adds months 2 and 3.
		goPreviousMonth();
		goPreviousMonth();
		for (int i = 0; i < 2; i++) {
			weekRows.addAll(buildWeeks(monthHelper));
			goNextMonth();
		}
	}

	public static void loadMonths(int month) {
		monthHelper = new MonthDisplayHelper(today.get(Calendar.YEAR), month,
				today.getFirstDayOfWeek());
		// The helper starts at month itself, so this adds month and the one after; e.g. for month
		// 4 it adds months 4 and 5.
		for (int i = 0; i < 2; i++) {
			weekRows.addAll(buildWeeks(monthHelper));
			goNextMonth();
		}
	}

	public static void goPreviousMonth() {
		monthHelper.previousMonth();// 向前推进一个月
	}

	public static void goNextMonth() {
		monthHelper.nextMonth();// 向后推进一个月
	}

	/**
	 * 生成当前月份各周的日期行
	 */
	public static List<ClassButlerCalendar[]> buildWeeks(
			MonthDisplayHelper monthHelper) {
		ClassButlerCalendar[][] weeks;
		// At most five rows are produced; only rows 0 to 4 of the helper's grid are read.
		weeks = new ClassButlerCalendar[5][7];
		List<ClassButlerCalendar[]> result = new ArrayList<ClassButlerCalendar[]>();
		for (int index = 0; index < weeks.length; index++) {
			ClassButlerCalendar[] weekRow;
			int[] digits = monthHelper.getDigitsForRow(index);
			weekRow = new ClassButlerCalendar[7];
			for (int i = 0; i < digits.length; i++) {
				// The fifth row is dropped whole as soon as any of its cells falls outside the
				// current month.
				if (index >= 4 && !monthHelper.isWithinCurrentMonth(index, i)) {
					weekRow = null;
					break;
				}

				if (monthHelper.isWithinCurrentMonth(index, i)) {
					// The helper's month is 0-based, so getMonth() + 1 is the 1-based month; a day
					// past the month's length is dated day 1 of getMonth() + 2, the following
					// month.
					if (digits[i] + 1 > monthHelper.getNumberOfDaysInMonth()) {
						weekRow[i] = new ClassButlerCalendar(
								monthHelper.getYear(),
								monthHelper.getMonth() + 2, 1);
					} else {
						weekRow[i] = new ClassButlerCalendar(
								monthHelper.getYear(),
								monthHelper.getMonth() + 1, digits[i] + 1);
					}

				} else {
					// Out-of-month cells in the first row are dated to the previous month; for
					// month 0 they get month 12 of the previous year.
					if (index == 0) {
						MonthDisplayHelper preHelper = new MonthDisplayHelper(
								monthHelper.getYear(), monthHelper.getMonth() - 1);
						if (digits[i] + 1 > preHelper.getNumberOfDaysInMonth()) {
							weekRow[i] = new ClassButlerCalendar(
									monthHelper.getYear(),
									monthHelper.getMonth() + 1, 1);
						} else {
							if (monthHelper.getMonth() == 0) {
								weekRow[i] = new ClassButlerCalendar(
										monthHelper.getYear() - 1, 12,
										digits[i] + 1);
							} else {
								weekRow[i] = new ClassButlerCalendar(
										monthHelper.getYear(),
										monthHelper.getMonth(), digits[i] + 1);
							}
						}
					} else {
						// Out-of-month cells in later rows are dated to the following month,
						// getMonth() + 2.
						weekRow[i] = new ClassButlerCalendar(
								monthHelper.getYear(),
								monthHelper.getMonth() + 2, digits[i]);
					}

				}
			}
			if (weekRow != null) {
				result.add(weekRow);
			}
		}
		return result;
	}

	public static String formatDate(String dateStr){
		// Needs at least three '-' separated parts, e.g. parts Y, M and D become "Y.M.D"; fewer
		// parts throw.
		String[] dateArr=splitDate(dateStr,"-");
		return dateArr[0]+"."+dateArr[1]+"."+dateArr[2];
	}
	
	public static int[] parseTime(String time){
		// "8:30" gives {8, 30}; a missing part or a non-number gives null instead of throwing,
		// since the catch also covers a short array.
		String arr[]=time.split("\\:");
		int[] intArr=new int[2];
		try{
			intArr[0]=Integer.parseInt(arr[0]);
			intArr[1]=Integer.parseInt(arr[1]);
		}catch(Exception ex){
			intArr=null;
		}
		return intArr;
	}
	
	
	public static int[] parseDateParts(String date,String regex){
		// regex is a regular expression, so "." must be escaped; a non-number throws
		// NumberFormatException.
		String[] dateParts = date.split(regex);
		return new int[]{Integer.parseInt(dateParts[0]),Integer.parseInt(dateParts[1]),Integer.parseInt(dateParts[2])};
	}	
	
	public static String[] splitDate(String date,String regex){
		String[] dateParts = date.split(regex);
		// Fewer than three parts throws ArrayIndexOutOfBoundsException; parts past the third are
		// dropped.
		return new String[]{dateParts[0],dateParts[1],dateParts[2]};
	}
}
