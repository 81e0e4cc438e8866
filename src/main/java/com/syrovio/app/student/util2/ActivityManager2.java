/*
 * Keeps a process-wide list of activities in the order they were added, and treats the last one as
 * the top screen. removeActivity and popActivity take an activity off the list and finish it.
 * finishAllActivities finishes every activity and empties the list. addActivity also records the
 * application Context, which stays usable after the activities close.
 */
package com.syrovio.app.student.util2;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈管理: the open screens, newest last, and the application Context taken from them.
 */
public class ActivityManager2 {
	/**
	 * Created lazily under the class lock in getInstance.
	 */
	private static ActivityManager2 instance;
	/**
	 * A plain ArrayList with no locking of its own.
	 */
	private List<Activity> activities = new ArrayList<Activity>();
	private Context context;

	public static synchronized ActivityManager2 getInstance() {
		if (instance == null) {
			instance = new ActivityManager2();
		}
		return instance;
	}

	/**
	 * The application Context of the screens added so far, null before the first one.
	 */
	public Context getContext() {
		return context;
	}

	public void addActivity(Activity activity) {
		// Overwritten on every add; all activities of one process share one application Context,
		// so the value is the same each time.
		context = activity.getApplicationContext();
		activities.add(activity);
	}

	/**
	 * Takes the screen off the stack and finishes it.
	 */
	public void removeActivity(Activity activity) {
		// Removes by equality; an activity not in the list is still finished.
		activities.remove(activity);
		activity.finish();
	}

	/**
	 * The top screen, or null when none is open.
	 */
	public Activity getCurrentActivity() {
		return activities.isEmpty() ? null : activities.get(activities.size() - 1);
	}

	/**
	 * Closes the top screen; returns it, or null when none was open.
	 */
	public Activity popActivity() {
		Activity activity = getCurrentActivity();
		if (activity != null) {
			removeActivity(activity);
		}
		return activity;
	}

	public void finishAllActivities() {
		// finish() only asks the activity to close, so the loop does not change the list; the list
		// is emptied afterwards.
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
