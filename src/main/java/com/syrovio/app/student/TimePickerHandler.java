/*
 * Handler for AddUserActivity that, on any message, cancels the activity's timer and shows its
 * time picker. The picker starts from the start course's parsed time, with the first value moved
 * on by one.
 */
package com.syrovio.app.student;

import android.os.Handler;
import android.os.Message;

import com.syrovio.app.student.util2.CalendarUtil;

class TimePickerHandler extends Handler{
	final AddUserActivity activity;
	TimePickerHandler(AddUserActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.timer.cancel(); 
		int[] dt = CalendarUtil.parseTime(activity.startCourse.getTimeStr());
		// The first value wraps after 23: 9 becomes 10, and 23 or more becomes 0. The second value
		// is passed on unchanged.
		if(dt[0]>=23){
			dt[0] = 0;
		}else{
			dt[0]+=1;
		}
		activity.timePicker.setStartTime(dt[0], dt[1]);
		activity.timePicker.show(activity.getSupportFragmentManager(),"timepicker");
		activity.timePicker.setMode(2);
	}
}
