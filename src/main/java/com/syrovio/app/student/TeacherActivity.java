/*
 * Shows one teacher's profile: onCreate reads the user id from the intent, finds the views, then
 * binds a cached TeacherInfo or starts an ActionLoader request with code 2000 behind a progress
 * message. setTeacherInfo stores the info and calls bindTeacherInfo, which clears every view
 * through resetViews, fills text and friend icons, and then calls bindCourseSlots. bindCourseSlots
 * maps each course date's weekday (1 to 7) to an image view and records a CourseSlot in slotMap.
 * selectSlot keeps exactly one slot highlighted, reached from the first bound date or from a
 * weekday tap. updateAttention and addPraise react to result codes from follow and like actions.
 */
package com.syrovio.app.student;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syrovio.app.student.bean.Friend;
import com.syrovio.app.student.bean.TeacherInfo;
import com.syrovio.app.student.cache.DataCache;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.jsonBean.Json2000Bean;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util.CommonUtils;
import com.syrovio.app.student.view.CircularImage;

import java.util.Hashtable;
import java.util.List;

//教师详细信息
public class TeacherActivity extends BaseActivity implements OnClickListener {

	/**
	 * Taken from the "userid" intent extra, defaulting to 0; it is also compared with the
	 * logged-in user's id to hide the message entry on one's own profile.
	 */
	private int userId;
	private LinearLayout friendIconLayout;
	private RelativeLayout messageLayout;
	private LinearLayout friendLayout;
	private LinearLayout teacherHeadLayout;
	private CircularImage headImage;

	private TextView nameText;
	private TextView proText;
	private TextView schoolText;
	private TextView eduText;
	private TextView expText;
	private TextView introText;
	private TextView courseNameText;
	private TextView salaryText;
	TextView timeText;
	TextView addressText;

	private TextView friendNumText;
	private TextView attentionText;
	private TeacherInfo teacherInfo;
	/**
	 * Keyed by weekday number; a later date with the same weekday replaces the earlier slot. It is
	 * cleared by resetViews and refilled by bindCourseSlots.
	 */
	private Hashtable<Integer, CourseSlot> slotMap = new Hashtable<Integer, TeacherActivity.CourseSlot>();
	/**
	 * The slot currently drawn with the "on" image; null after resetViews until bindCourseSlots or
	 * a tap selects one.
	 */
	CourseSlot selectedSlot;

	/**
	 * Pairs a weekday image view with the time range and address written to timeText and
	 * addressText when that day is selected.
	 */
	class CourseSlot {
		ImageView slotView;
		int week;
		String timeRange;
		String address;
		int count;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.teacher_info);
		userId = getIntent().getIntExtra("userid", 0);
		initViews();
		// 加载教师信息
		TeacherInfo teacherInfo = DataCache.getTeacher(userId);
		if (teacherInfo != null) {
			setTeacherInfo(teacherInfo);
		} else {
			// Nothing is bound on this path; the views stay as initViews left them until
			// setTeacherInfo is called.
			ActionLoader action = new ActionLoader(this, 2000, new Json2000Bean(
					userId), null);
			action.showProgress(getString(R.string.loading));
		}
	}

	/**
	 * Safe to call repeatedly, because bindTeacherInfo resets the views first, so friend icons and
	 * slots are not appended twice.
	 */
	public void setTeacherInfo(TeacherInfo teacherInfo) {
		this.teacherInfo = teacherInfo;
		bindTeacherInfo();
	}

	// 关注名师的回调
	public void updateAttention(int newState) {

		// Code 1 means followed and 11 means unfollowed; any other value changes neither the label
		// nor shows a toast.
		if (newState == 1) {
			showToast("已关注");
			attentionText.setText(getString(R.string.attention_yes));
		} else if (newState == 11) {
			attentionText.setText(getString(R.string.attention));
			showToast("撤销关注");
		}
	}

	public void showToast(String msg) {
		Toast toast = Toast.makeText(getApplicationContext(), msg,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	// 点赞之后，执行此方法
	public void addPraise(int success) {

		// Only a success value of 1 increments the stored praise count; no view is rebound here,
		// so the new count appears on screen only through later binding.
		if (success == 1) {
			// 添加点赞人数
			teacherInfo.setPraise(this.teacherInfo.getPraise() + 1);

			// 点赞动画（未启动）
			AnimationSet animationSet = new AnimationSet(true);
			ScaleAnimation scaleAnimation = new ScaleAnimation(0, 2.0f, 0, 2.0f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setDuration(1000);
			animationSet.addAnimation(scaleAnimation);
			AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
			alphaAnimation.setDuration(1000);
			animationSet.addAnimation(alphaAnimation);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	public void initViews() {
		friendLayout = (LinearLayout) findViewById(R.id.frined_layout);
		teacherHeadLayout = (LinearLayout) findViewById(R.id.teacher_head_layout);
		friendIconLayout = (LinearLayout) findViewById(R.id.friend_icon);
		headImage = (CircularImage) findViewById(R.id.img_head);
		messageLayout=(RelativeLayout) findViewById(R.id.teacher_message);
		messageLayout.setOnClickListener(this);
		// isLoggedIn is checked first so getMyInfo is only read for a logged-in user; INVISIBLE
		// hides the entry but keeps its layout space.
		if(AppStore.isLoggedIn()&&userId == AppStore.getMyInfo().getId()){
			messageLayout.setVisibility(View.INVISIBLE);
		}
		ImageView friendOpenImg = (ImageView) findViewById(R.id.friend_num_img);
		ImageView backImg = (ImageView) findViewById(R.id.iv_teacher_info_back);

		backImg.setOnClickListener(this);
		friendOpenImg.setOnClickListener(this);

		nameText = (TextView) findViewById(R.id.name);
		proText = (TextView) findViewById(R.id.pro);
		schoolText = (TextView) findViewById(R.id.tv_school);
		eduText = (TextView) findViewById(R.id.edu);
		expText = (TextView) findViewById(R.id.exp);
		introText = (TextView) findViewById(R.id.intro);
		courseNameText = (TextView) findViewById(R.id.course_name);
		salaryText = (TextView) findViewById(R.id.course_salary);

		timeText = (TextView) findViewById(R.id.course_time);
		addressText = (TextView) findViewById(R.id.course_address);
		friendNumText = (TextView) findViewById(R.id.friend_num_text);
	}

	public void bindTeacherInfo() {
		// Clearing first keeps a rebind from leaving the previous teacher's text, friend icons or
		// weekday slots behind.
		resetViews();
		if (this.teacherInfo != null) {
			// 设置教师姓名、专业等
			nameText.setText(this.teacherInfo.getName());

			// A specialty of "无" is displayed as "毕业" instead of the raw value.
			if (teacherInfo.getPro().equals("无")) {
				proText.setText("毕业");
			} else {
                proText.setText(this.teacherInfo.getPro());
			}

			schoolText.setText(teacherInfo.getSchool());
			eduText.setText(this.teacherInfo.getEdu());
			expText.setText(this.teacherInfo.getExp());
			introText.setText(this.teacherInfo.getIntro());
			// A teacher with no course keeps the reset name and salary.
			if (teacherInfo.getCourse() != null) {
				courseNameText.setText(this.teacherInfo.getCourse().getName());
				if (teacherInfo.getCourse().getSalary() > 0) {
					salaryText.setText(teacherInfo.getCourse().getSalary() + "/课时");
				} else {
					salaryText.setText("");
				}
			}

			// 设置好友
			List<Friend> itemList = teacherInfo.getFriend();
			// The count is the list size, so an empty list shows "0".
			friendNumText.setText(String.valueOf(itemList.size()));
			BitmapFactory.decodeResource(this.getResources(),
					R.drawable.btn_teacher_num);

			// Each friend gets a 40dp circular icon with a 10dp left margin. Its tag holds the
			// friend id read back by FriendClickListener. A failure for one friend is printed and
			// the loop moves on to the next.
			for (Friend item : itemList) {
				try {
					// 设置好友图标
					CircularImage image = new CircularImage(this);
					image.setTag(item.id);
					image.setOnClickListener(new FriendClickListener());
					ServiceManager.getInstance().getImageLoader()
							.display(image, item.icon,
									R.drawable.img_defult_head);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							CommonUtils.dpToPx(this, 40),
							CommonUtils.dpToPx(this, 40));
					lp.setMargins(CommonUtils.dpToPx(this, 10), 0, 0, 0);
					lp.gravity = Gravity.CENTER;
					friendIconLayout.addView(image, lp);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			ServiceManager
					.getInstance()
					.getImageLoader()
					.display(headImage, teacherInfo.getIcon(),
							R.drawable.img_defult_head);
		}
		bindCourseSlots();
	}

	public void resetViews() {
		this.nameText.setText("");
		proText.setText("");
		schoolText.setText("");
		eduText.setText("");
		expText.setText("");
		introText.setText("");
		courseNameText.setText("0");
		salaryText.setText("");

		friendNumText.setText("0");
		friendIconLayout.removeAllViews();

		slotMap.clear();
		selectedSlot = null;
		timeText.setText("时间待定");
		addressText.setText("地点待定");
		// All seven weekday views are turned off and made unclickable; bindCourseSlots re-enables
		// only the days the course uses.
		for (int i = 1; i <= 7; i++) {
			ImageView imgView = getWeekView(i);
			imgView.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_off));
			imgView.setClickable(false);
		}

	}

	class FriendClickListener implements OnClickListener {

		@Override
		public void onClick(View view) {
			// A friend tap sends the same request code 2000 that onCreate uses to load a teacher,
			// keyed by the friend id stored in the icon's tag.
			ServiceManager.getInstance().getSender().send(2000, new Json2000Bean((Integer)view.getTag()));
			}

        }
	

	class WeekClickListener implements OnClickListener {

		@Override
		public void onClick(View view) {
			// The tag is the weekday set in bindCourseSlots, and only days with a slot are made
			// clickable. A missing key would pass null to selectSlot.
			Integer week = (Integer) view.getTag();
			CourseSlot slot = null;
			if (slotMap.containsKey(week)) {
				slot = slotMap.get(week);
			}
			selectSlot(slot, false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_teacher_info_back:
			this.exitActivity();
			break;
		case R.id.friend_num_img:
			openTeacherFriends(teacherInfo);
			break;
		case R.id.teacher_message:
			// A guest is sent to the login screen instead of the chat room.
			if(AppStore.isLoggedIn()){
				openChatRoom(teacherInfo.getId(), teacherInfo.getName(),
						teacherInfo.getIcon());
			}else{
				openActivity(LoginActivity.class);
			}
			break;
		default:
			break;
		}
	}
// 绑定教师的课程
	private void bindCourseSlots() {
		// selectCount counts every date, including those whose weekday has no view. For example,
		// dates with weeks 9 then 3 give week 9 count 1, which is skipped, and week 3 count 2, so
		// no slot is auto-selected.
		if (this.teacherInfo.getCourse() != null) {
			int selectCount = 0;
			for (TeacherInfo.TeacherCourse.Cdate date : teacherInfo.getCourse()
					.getCdate()) {
				selectCount++;
				ImageView imgView = getWeekView(date.getWeek());
				if (imgView != null) {
					// 设置图片点击监听
					imgView.setTag(date.getWeek());
					imgView.setClickable(true);
					imgView.setOnClickListener(new WeekClickListener());
					imgView.setImageDrawable(getResources().getDrawable(
							R.drawable.btn_normalchose_g));

					CourseSlot slot = new CourseSlot();
					slot.slotView = imgView;
					// An empty or null address falls back to "地点待定!", which differs from the reset
					// text "地点待定".
					if (date.getAddr() == null || date.getAddr().equals("")) {
						slot.address = "地点待定!";
					} else {
						slot.address = date.getAddr();
					}
					// Start and end times are joined by an em dash, so "08:00" and "09:30" give
					// "08:00—09:30".
					slot.timeRange = date.getStime() + "—" + date.getEtime();
					slot.week = date.getWeek();
					slotMap.put(date.getWeek(), slot);
					if (selectCount == 1) {
						selectSlot(slot, true);
					}
				}
			}
		}
	}

	/**
	 * Weekday 1 is Monday through 7 for Sunday; any other value returns null, so callers passing
	 * unchecked weeks must test the result.
	 */
	public ImageView getWeekView(int week) {
		ImageView imgView = null;
		switch (week) {
		case 1:
			imgView = (ImageView) findViewById(R.id.monday);
			break;
		case 2:
			imgView = (ImageView) findViewById(R.id.tuesday);
			break;
		case 3:
			imgView = (ImageView) findViewById(R.id.wednesday);
			break;
		case 4:
			imgView = (ImageView) findViewById(R.id.thursday);
			break;
		case 5:
			imgView = (ImageView) findViewById(R.id.friday);
			break;
		case 6:
			imgView = (ImageView) findViewById(R.id.saturday);
			break;
		case 7:
			imgView = (ImageView) findViewById(R.id.sunday);
			break;
		default:
			break;
		}
		return imgView;
	}

	/**
	 * The slot must not be null since it is dereferenced. The previous selection goes back to the
	 * normal chosen image before the new one is marked.
	 */
	public void selectSlot(CourseSlot slot, boolean firstInit) {
		if (selectedSlot != null) {
			/* 切换 */
			selectedSlot.slotView.setImageDrawable(getResources().getDrawable(
					R.drawable.btn_normalchose_g));
		}
		selectedSlot = slot;

		selectedSlot.slotView.setImageDrawable(getResources().getDrawable(
				R.drawable.ic_on2));
		// On first binding the texts are written at once. On a tap, this branch writes no text and
		// only starts fade-outs on the two text views, whose listeners receive this activity.
		if (firstInit) {
			timeText.setText(selectedSlot.timeRange);
			addressText.setText(selectedSlot.address);
		} else {
			// 此动画未被启动
			AlphaAnimation slotAnimation = new AlphaAnimation(1f, 0f);
			slotAnimation.setDuration(300);
			slotAnimation.setAnimationListener(new SlotFadeListener(this));
			// Fill-after keeps each view at its faded end state once the 300ms fade finishes.
			slotAnimation.setFillAfter(true);

			AlphaAnimation timeTextAnimation = new AlphaAnimation(1f, 0f);
			timeTextAnimation.setDuration(300);
			timeTextAnimation
					.setAnimationListener(new TeacherTitleFadeListener(this));
			timeTextAnimation.setFillAfter(true);

			timeText.startAnimation(timeTextAnimation);

			AlphaAnimation addressTextAnimation = new AlphaAnimation(1f, 0f);
			addressTextAnimation.setDuration(300);
			addressTextAnimation
					.setAnimationListener(new TeacherSubtitleFadeListener(this));
			addressTextAnimation.setFillAfter(true);

			addressText.startAnimation(addressTextAnimation);
		}
	}

}
