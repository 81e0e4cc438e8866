/*
 * Shows one student's lessons in two tabs and lets lessons that are not yet held be picked for
 * rescheduling. onCreate wires the views and sends request 80020. The reply lands in showLessons,
 * which rebuilds both adapters from the pay records and re-applies the current tab.
 * selectedCourses, selectionBar and courseAdapter are package-visible, and the row click listener
 * is built with this activity. The bar's button hands a copy of the selection to
 * CourseUpdateTimeActivity, and reloadLessons sends 80020 again without a progress loader.
 */
package com.syrovio.app.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syrovio.app.student.adapter.CourseExpandableAdapter;
import com.syrovio.app.student.bean.CourseBean;
import com.syrovio.app.student.bean.CourseGroupChildren;
import com.syrovio.app.student.bean.CourseGroupParent;
import com.syrovio.app.student.bean.Lesson;
import com.syrovio.app.student.bean.LessonPayLog;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.jsonBean.Json80020Bean;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.util2.CalendarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程管理: a student's pay records with their lessons (request 80020, extra "userId"), and the
 * lessons not yet held. In edit mode lessons are picked (CourseItemClickListener) and the selection
 * bar reschedules them in CourseUpdateTimeActivity.
 */
public class CourseManageActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Taken from the "userId" extra, or 0 when the extra is missing. It is sent with every 80020
	 * request.
	 */
	private int userId;
	private ExpandableListView allList;
	private ListView openList;
	private TextView editText, emptyText;
	private View leftLine, rightLine;
	/**
	 * True while the right tab (lessons not held) is shown. showLessons re-applies it, so a reply
	 * does not switch tabs.
	 */
	private boolean openTab;
	/**
	 * showLessons replaces this list rather than clearing it. showTab reads its size for the left
	 * tab's empty text, so it must be the same list the group adapter holds.
	 */
	private List<CourseGroupParent> parents = new ArrayList<CourseGroupParent>();
	private CourseExpandableAdapter groupAdapter;
	CourseAdapter courseAdapter = new CourseAdapter();
	/**
	 * Lessons checked in edit mode, in the order they were picked. The list is cleared on reload
	 * and on leaving edit mode.
	 */
	List<CourseBean> selectedCourses = new ArrayList<CourseBean>();
	View selectionBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.student_course_manger);
		userId = getIntent().getIntExtra("userId", 0);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.ll_left).setOnClickListener(this);
		findViewById(R.id.ll_right).setOnClickListener(this);
		findViewById(R.id.iv_update_class_time).setOnClickListener(this);
		editText = (TextView) findViewById(R.id.tv_edit);
		editText.setOnClickListener(this);
		emptyText = (TextView) findViewById(R.id.tv_not_course);
		leftLine = findViewById(R.id.iv_leftLine);
		rightLine = findViewById(R.id.iv_rightLine);
		selectionBar = findViewById(R.id.ll_update_time);

		// The adapter gets an empty list and an empty map before it is attached, so the list can
		// draw before the first reply.
		groupAdapter = new CourseExpandableAdapter(this);
		groupAdapter.setParents(parents);
		groupAdapter.setChildrenMap(new HashMap<CourseGroupParent, List<CourseGroupChildren>>());
		allList = (ExpandableListView) findViewById(R.id.elv_all_class);
		allList.setAdapter(groupAdapter);
		openList = (ListView) findViewById(R.id.lv_not_use_classes);
		openList.setAdapter(courseAdapter);
		openList.setOnItemClickListener(new CourseItemClickListener(this));
		// Starts on the left tab. With no groups yet, the empty text shows until the reply
		// arrives.
		showTab(false);
		new ActionLoader(this, 80020, new Json80020Bean(userId, 0)).showProgress(getString(R.string.loading));
	}

	/**
	 * Asks the server for the pay records again; the selection is dropped. Sent without a loader:
	 * a new one would clear the result flag the reschedule's loader still waits for.
	 */
	public void reloadLessons() {
		// The reply builds new beans, so only the list and the bar are reset here. Edit mode stays
		// as it is.
		selectedCourses.clear();
		selectionBar.setVisibility(View.GONE);
		ServiceManager.getInstance().getSender().send(80020, new Json80020Bean(userId, 0));
	}

	/** Reply 80020: one group per pay record, its lessons as children; the lessons not held are listed apart. */
	public void showLessons(List<LessonPayLog> logs) {
		// A new list for each reply. The old one stays with the adapter until setParents below
		// swaps it.
		parents = new ArrayList<CourseGroupParent>();
		Map<CourseGroupParent, List<CourseGroupChildren>> children = new HashMap<CourseGroupParent, List<CourseGroupChildren>>();
		List<CourseBean> courses = new ArrayList<CourseBean>();
		for (LessonPayLog log : logs) {
			CourseGroupParent parent = new CourseGroupParent();
			parent.date = log.payDate;
			parent.count = log.lessonCount;
			parent.cfee = log.lessonFee;
			List<CourseGroupChildren> list = new ArrayList<CourseGroupChildren>();
			// Every lesson becomes a child row. Only lessons with a status other than 1 also add
			// to class_ws and go to the right tab. Example: a record whose lessons have status 1,
			// 0 and 2 gives three children, adds 2 to class_ws and yields two CourseBeans.
			for (Lesson lesson : log.lessons) {
				CourseGroupChildren child = new CourseGroupChildren();
				child.date = lesson.getLessonDate();
				child.count = lesson.getNum();
				child.state = lesson.getStatus();
				list.add(child);
				if (lesson.getStatus() != 1) {
					parent.class_ws++;
					CourseBean course = new CourseBean();
					course.id = lesson.getId();
					// CourseUpdateTimeActivity splits this text on dots, so CalendarUtil's format
					// and that split must agree.
					course.date = CalendarUtil.formatDate(lesson.getLessonDate());
					course.lessonNum = lesson.getNum();
					course.sTime = lesson.getsTime();
					course.eTime = lesson.geteTime();
					// Fee and count come from the pay record, so every lesson of one record
					// carries the same values.
					course.cfee = log.lessonFee;
					course.lessonCount = log.lessonCount;
					courses.add(course);
				}
			}
			parents.add(parent);
			// Keyed by the parent object just built.
			children.put(parent, list);
		}
		groupAdapter.setParents(parents);
		groupAdapter.setChildrenMap(children);
		groupAdapter.notifyDataSetChanged();
		// These are new beans, so any earlier ischeck flags are gone and the rows draw unchecked.
		courseAdapter.courses = courses;
		courseAdapter.notifyDataSetChanged();
		// Refreshes the empty text for the tab already shown, using the new counts.
		showTab(openTab);
	}

	public void removeSelectedCourse(CourseBean course) {
		// Removes the bean by equals. If the bean is not in the list, nothing happens.
		selectedCourses.remove(course);
	}

	/** Left: all pay records; right: the lessons not held. */
	private void showTab(boolean open) {
		openTab = open;
		allList.setVisibility(open ? View.GONE : View.VISIBLE);
		openList.setVisibility(open ? View.VISIBLE : View.GONE);
		// INVISIBLE rather than GONE, so the hidden underline keeps its space in the layout.
		leftLine.setVisibility(open ? View.INVISIBLE : View.VISIBLE);
		rightLine.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
		// The empty text follows the tab shown: lessons not held on the right, pay records on the
		// left.
		int count = open ? courseAdapter.getCount() : parents.size();
		emptyText.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			exitActivity();
			break;
		case R.id.ll_left:
			showTab(false);
			break;
		case R.id.ll_right:
			showTab(true);
			break;
		case R.id.tv_edit:
			// Entering edit mode moves to the right tab, the only list whose rows show checks.
			// Leaving it unchecks every selected bean, clears the selection and hides the bar.
			courseAdapter.editMode = !courseAdapter.editMode;
			editText.setText(courseAdapter.editMode ? "完成" : "编辑");
			if (courseAdapter.editMode) {
				showTab(true);
			} else {
				for (CourseBean course : selectedCourses) {
					course.ischeck = false;
				}
				selectedCourses.clear();
				selectionBar.setVisibility(View.GONE);
			}
			// Redraws so the check images appear or disappear with the mode.
			courseAdapter.notifyDataSetChanged();
			break;
		case R.id.iv_update_class_time:
			// Does nothing when the selection is empty.
			if (selectedCourses.size() > 0) {
				Bundle bundle = new Bundle();
				// A new ArrayList of the picked beans becomes the "uCourses" extra. The next
				// screen takes its starting values from the first entry, so this list must not be
				// empty.
				bundle.putSerializable("uCourses", new ArrayList<CourseBean>(selectedCourses));
				Intent intent = new Intent(this, CourseUpdateTimeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;
		}
	}

	/** The lessons not held; in edit mode each row shows its check. */
	class CourseAdapter extends BaseAdapter {
		/**
		 * showLessons replaces this list whole.
		 */
		List<CourseBean> courses = new ArrayList<CourseBean>();
		/**
		 * getView reads this to show or hide each row's check.
		 */
		boolean editMode;

		boolean isEditMode() {
			return editMode;
		}

		CourseBean getCourse(int position) {
			return courses.get(position);
		}

		@Override
		public int getCount() {
			return courses.size();
		}

		@Override
		public Object getItem(int position) {
			return courses.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A row is inflated only when no recycled view is given. Every field below is set
				// on each call, because a reused row may still carry another bean's text and
				// check.
				convertView = LayoutInflater.from(CourseManageActivity.this).inflate(R.layout.student_course_item, null);
			}
			// Row text is the date, two spaces, then start-end. The count line for lessonNum 3
			// reads 第3节课.
			CourseBean course = courses.get(position);
			((TextView) convertView.findViewById(R.id.tv_class_date)).setText(course.date + "  " + course.sTime + "-" + course.eTime);
			((TextView) convertView.findViewById(R.id.tv_count)).setText("第" + course.lessonNum + "节课");
			ImageView check = (ImageView) convertView.findViewById(R.id.iv_press);
			check.setVisibility(editMode ? View.VISIBLE : View.GONE);
			check.setImageResource(course.ischeck ? R.drawable.btn_hightedchose_green : R.drawable.btn_normalchose_gray1);
			return convertView;
		}
	}
}
