/*
 * Shows one lesson, loaded from LessonRepository by the id passed in the intent: the learner's
 * name and avatar, fee, lesson number, date and times, notes and scores. showLessonDetails
 * switches the screen between a pending lesson and a completed one (status 1). showScores makes
 * scores editable only for a completed lesson not yet appraised. Taps open the time-change screen,
 * ask to confirm the class through LessonCommandCallback, submit scores as action 5009, or open
 * the notes screen. The static reloadRequested flag makes onResume reread the notes on return.
 */
package com.syrovio.app.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.app.student.adapter.ClassReviewAdapter;
import com.syrovio.app.student.bean.CourseBean;
import com.syrovio.app.student.bean.Lesson;
import com.syrovio.app.student.bean.Score;
import com.syrovio.app.student.bean.User;
import com.syrovio.app.student.db.LessonRepository;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.jsonBean.Json5009Bean;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.state.DialogHelper;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util2.ActivityManager2;
import com.syrovio.app.student.util2.CalendarUtil;
import com.syrovio.app.student.view.CircularImage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonInfoActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Checked in onResume, which rereads the lesson once and clears the flag.
	 */
	public static boolean reloadRequested = false;
	Lesson lesson;
	private long lessonId;
	private ImageView backButton;
	private ImageView updateIcon;
	ImageView classOkIcon;
	private ImageView classOkMarkIcon;
	private ImageView scoreOkIcon;
	private CircularImage userIcon;
	private TextView nameText;
	private TextView feeText;
	private TextView courseNumText;
	private TextView classDateText;
	private TextView startTimeText;
	private TextView endTimeText;
	private TextView okText;
	private TextView notesText;
	private ListView reviewList;
	private RelativeLayout reviewLayout;
	private RelativeLayout scoreOkLayout;
	private RelativeLayout notesLayout;
	private ClassReviewAdapter scoreAdapter;
	/**
	 * Holds whether the lesson's user has status 1. It starts true and keeps its last value when
	 * the user is not found among AppStore's users.
	 */
	private boolean userActive = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.class_info);
		// Set to 0 when the intent carries no lessonId.
		lessonId = getIntent().getLongExtra("lessonId", 0);
		findViews();
		loadLessonData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rereads by the current lesson's id and refreshes only the notes. If the lesson is gone,
		// lesson becomes null and the flag is still cleared.
		if (reloadRequested && lesson!=null) {
			lesson = LessonRepository.getLesson(lesson.getId());//设置了lesson的值
			if (lesson != null) {
				showNotes(lesson.getNotes());
			}
			reloadRequested = false;
		}
	}

	/**
	 * A null note leaves the text as it was. Longer notes are cut, so a 15-character note shows
	 * its first 10 characters followed by five dots.
	 */
	public void showNotes(String notes) {
		if (notes != null) {
			if (notes.length() > 10) {
				notesText.setText(notes.substring(0, 10) + ".....");
			} else {
				notesText.setText(notes);
			}
		}
	}

	public void findViews() {
		backButton = (ImageView) findViewById(R.id.iv_course_info_back);
		//头像
		userIcon = (CircularImage) findViewById(R.id.iv_user_icon);
		//姓名
		nameText = (TextView) findViewById(R.id.tv_name);
		//课时费
		feeText = (TextView) findViewById(R.id.tv_cfee);
		//课程数
		courseNumText = (TextView) findViewById(R.id.tv_course_num);
		//课程日期
		classDateText = (TextView) findViewById(R.id.tv_class_sdate);
		//开始时间
		startTimeText = (TextView) findViewById(R.id.tv_class_stime);
		//结束时间
		endTimeText = (TextView) findViewById(R.id.tv_class_etime);
		//课程底部修改
		updateIcon =(ImageView) findViewById(R.id.iv_update);
		//课程文字信息
		okText = (TextView) findViewById(R.id.tv_class_ok);
		//课程信息图片
		classOkIcon = (ImageView) findViewById(R.id.iv_class_ok);
		//课程信息图片
		classOkMarkIcon = (ImageView) findViewById(R.id.icon_class_ok);
		
		//评分信息
		reviewLayout = (RelativeLayout) findViewById(R.id.rl_review);
		reviewList = (ListView) findViewById(R.id.lv_review);
		scoreOkIcon = (ImageView) findViewById(R.id.iv_score_ok);
		scoreOkLayout = (RelativeLayout) findViewById(R.id.rl_score_ok);

        notesLayout = (RelativeLayout) findViewById(R.id.rl_notes);
		notesText = (TextView) findViewById(R.id.tv_notes);
		// The notes row is not wired here; showLessonDetails adds its listener only for a
		// completed lesson.
		updateIcon.setOnClickListener(this);
		reviewLayout.setOnClickListener(this);
		classOkIcon.setOnClickListener(this);
		backButton.setOnClickListener(this);
		scoreOkIcon.setOnClickListener(this);
	}

	private void loadLessonData() {
		lesson = LessonRepository.getLesson(lessonId);
		//获取用户姓名
		String name = "";
		// Finds the display name by matching the lesson's user_id against the logged-in account's
		// users; with no match the name stays empty.
		for (User u : AppStore.getMyInfo().getUsers()) {
			if (lesson.getUser_id() == u.userId) {
				name = u.name;
				break;
			}
		}
		nameText.setText(name);
		//课时费
		feeText.setText(lesson.getFee() + "元/节");
		//课程数
		courseNumText.setText("第" + lesson.getCount() + "节   总课时:" + lesson.getCount() + "节");
		classDateText.setText(lesson.getLessonDate());
		startTimeText.setText(lesson.getsTime());
		endTimeText.setText(lesson.geteTime());
		// 获取头像
		ServiceManager.getInstance().getImageLoader()
				.display(userIcon, lesson.getUser_id() + ".png", R.drawable.img_defult_head);
		// showLessonDetails sets the lesson-number text again from getNum and getCount, then
		// applies status, notes and scores.
		showLessonDetails();
	}

	/**
	 * Hides the notes row and replaces the confirm icon with the stop image, disabled.
	 */
	private void showClassStopped() {//课程设置为已停课
		//隐藏课堂笔记
		notesLayout.setVisibility(View.GONE);
		classOkIcon.setImageResource(R.drawable.class_stop);
		classOkIcon.setEnabled(false);
	}

	private void resetStatusViews() {
	}

	/**
	 * Changes only the in-memory lesson; no view is updated, so showLessonDetails must run for the
	 * screen to reflect it.
	 */
	public void setLessonStatus(int status) {
		if (lesson != null) {
			lesson.setStatus(status);
		}
	}

	/**
	 * Updates the in-memory lesson and the date and time texts together, and is ignored when no
	 * lesson is loaded.
	 */
	public void setLessonTimes(String lessonDate, String sTime, String eTime) {
		if (lesson != null) {
			lesson.setLessonDate(lessonDate);
			lesson.setsTime(sTime);
			lesson.seteTime(eTime);
			classDateText.setText(lessonDate);
			startTimeText.setText(sTime);
			endTimeText.setText(eTime);
		}
	}

	public void showLessonDetails() {		
		if (lesson != null) {
			//课程数
			courseNumText.setText("第" + lesson.getNum() + "节课   总课数:" + lesson.getCount());
			resetStatusViews();
			// Status 1 marks a completed lesson. Any other status keeps the confirm button, and
			// the user's status decides the update icon.
			if(lesson.getStatus() != 1){
				for (User u : AppStore.getMyInfo().getUsers()) {
					if (lesson.getUser_id() == u.userId) {
						userActive = (u.status == 1);
						break;
					}
				}
				// The time-change icon is hidden for an active user (status 1), including when the
				// user was not found and userActive kept true; it is shown otherwise.
				if(userActive){
					updateIcon.setVisibility(View.GONE);
				}else{
					updateIcon.setVisibility(View.VISIBLE);
				}
			}else { // 已完成上课
				// Only completed lessons make the notes row open ClassNotesActivity; the confirm
				// icon is disabled and marked done.
				notesLayout.setOnClickListener(this);
				okText.setText("已上课");
				classOkIcon.setImageDrawable(getResources().getDrawable(R.drawable.btn_submit_w));
				classOkIcon.setEnabled(false);
				okText.setTextColor(getResources().getColor(R.color.textColor));
				classOkMarkIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_right_g));				
				showNotes(lesson.getNotes());
				updateIcon.setVisibility(View.GONE);
			}
			
			showScores(lesson.getScores());
		}
	}

	public void showScores(List<Score> scores) {
		// Null or empty scores leave scoreAdapter unset, so a tap on the score-submit icon is
		// ignored.
		if (scores != null && scores.size() > 0) {
			scoreAdapter = new ClassReviewAdapter(this);
			scoreAdapter.setScores(scores);
			// Scores are editable and the submit row is shown only for a completed lesson (status
			// 1) whose appraise is 0.
			if (lesson != null && lesson.getAppraise() == 0 && lesson.getStatus() == 1) {
				scoreAdapter.clickable = true;				
				scoreOkLayout.setVisibility(View.VISIBLE);
			} else {
				scoreAdapter.clickable = false;
				scoreOkLayout.setVisibility(View.GONE);
			}
			reviewList.setAdapter(scoreAdapter);
		}
	}

	/**
	 * Locks the list and hides the submit row while showing the given scores; does nothing if
	 * showScores never built an adapter.
	 */
	public void updateScores(List<Score> scores) {
		if (lesson != null && scoreAdapter != null) {
			scoreAdapter.clickable = false;
			scoreAdapter.refreshScores(scores);
			scoreOkLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		//返回
		case R.id.iv_course_info_back:
			/**清除当前Activity*/
			ActivityManager2.getInstance().removeActivity(this);
			onBackPressed();
			break;
		case R.id.iv_update:
			// Sends the lesson as a one-item CourseBean list under "uCourses", with the date
			// converted by CalendarUtil.formatDate.
			List<CourseBean> uCourses = new ArrayList<CourseBean>();
			CourseBean course = new CourseBean();
			course.id = lesson.getId();
			course.date = CalendarUtil.formatDate(lesson.getLessonDate());
			course.lessonNum = lesson.getNum();
			course.sTime = lesson.getsTime();
			course.eTime = lesson.geteTime();
			uCourses.add(course);
			Bundle bundle = new Bundle();
			bundle.putSerializable("uCourses", (Serializable)uCourses);
	    	Intent intent2 = new Intent(this, CourseUpdateTimeActivity.class);
	    	intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	intent2.putExtras(bundle);
	    	startActivity(intent2);	
			break;
		case R.id.iv_class_ok: {
			// The answer to the dialog is handled by LessonCommandCallback, which is given this
			// activity.
			DialogHelper.showConfirmDialog(this, "确定上课?", "取消", "确定",
					new LessonCommandCallback(this));
		}
			break;
		case R.id.iv_score_ok: {
			if (scoreAdapter == null) {
				break;
			}
			// Every score in the adapter, edited or not, is copied with its type and value into a
			// request keyed to this lesson's id.
			List<Score> scores = scoreAdapter.scores;
			Json5009Bean json = new Json5009Bean(lesson.getId());
			for (Score s : scores) {
				json.addScore(s.type, s.score);
			}
			// Hands the request to ActionLoader under action code 5009 with a progress message.
			new ActionLoader(this, 5009, json).showProgress("正在打分中...");
		}
			break;
		case R.id.rl_notes:
			openClassNotes();
			break;
		default:
			break;
		}
	}

	/**
	 * Passes the lesson id as a string and the full, untruncated notes to ClassNotesActivity.
	 */
	private void openClassNotes() {
		Bundle bundle = new Bundle();
		bundle.putString("lessonId", String.valueOf(lesson.getId()));
		bundle.putString("content", lesson.getNotes());
		Intent intent = new Intent(this, ClassNotesActivity.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	intent.putExtras(bundle);
    	startActivity(intent);	
	}
}
