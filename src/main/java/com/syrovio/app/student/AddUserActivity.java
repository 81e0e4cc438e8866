/*
 * Collects a course form (name, phone, fee, lesson count, start date and a weekly, multi-week or
 * daily time pattern) and submits it as request 80001 through ActionLoader. Day icons and day
 * layouts on the weekly grid edit requestBean.cycleV, which holds one Cycle per weekday numbered 1
 * (Monday) to 7 (Sunday), while selectedDays tracks which icons are highlighted; toggleDay keeps
 * the two in step. Time pickers report through onTimeSet into the shared startCourse and
 * endCourse. onCreate must fix the start date and weekday before initViews, which preselects that
 * weekday.
 */
package com.syrovio.app.student;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovio.app.student.bean.ClassButlerInfo;
import com.syrovio.app.student.bean.CourseCalendar;
import com.syrovio.app.student.jsonBean.Json80001Bean;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.util.CommonUtils;
import com.syrovio.app.student.util.NoticeHelper;
import com.syrovio.app.student.util2.ActivityManager2;
import com.fourmob.datetimepicker.date.WeekdayDatePickerDialog;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.StartEndTimePickerDialog;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class AddUserActivity extends android.support.v4.app.FragmentActivity implements View.OnClickListener,
		WeekdayDatePickerDialog.OnWeekdayDateSetListener, TimePickerDialog.OnTimeSetListener  {
	private  ImageView weekIcon, weeksIcon, weekDayIcon,spareIcon, telBookIcon;
	private ImageView mondayIcon, tuesdayIcon, wednesdayIcon, thursdayIcon,
			fridayIcon, saturdayIcon, sundayIcon;
	private LinearLayout  weeksLayout, dayTimeLayout, mondayLayout, tuesdayLayout;
	private	LinearLayout	wednesdayLayout, thursdayLayout, fridayLayout, saturdayLayout, sundayLayout;
	private ImageView submitButton, backButton;
	private TextView startTimeView, endTimeView, startDateView;
	private LinearLayout currentLayout;
	private Calendar calendar = Calendar.getInstance();
	private EditText nameEdit, phoneEdit, feeEdit, countEdit;
	public static final String TIMEPICKER_TAG = "timepicker";
	public static final String DATEPICKER_TAG = "datepicker";

	/**
	 * currentIndex is the 1–7 weekday whose times are being picked, or 0 when a view id is not
	 * found; type comes from the intent, and only 1 shows the phone-book icon.
	 */
	private int currentIndex = 0, type = 0;
	Timer timer;
	/**
	 * Request body built up by the cycle icons, day toggles and time picks; submit fills the
	 * remaining fields and validates it.
	 */
	private Json80001Bean requestBean = new Json80001Bean();
	/**
	 * The per-day cycles, kept aside while a daily-cycle submit sends its single entry.
	 */
	private List<Json80001Bean.Cycle> weekCycles;
	/**
	 * currentHour is set only in initCurrentDate, so it stays 0 when a butlerInfo extra supplies
	 * the date.
	 */
	private int currentYear, currentMonth, currentDay, currentHour, currentWeekday;
	/**
	 * startCourse holds the course start date plus the latest start time picked, and endCourse the
	 * latest end time; every pick overwrites them, whatever view it was for.
	 */
	CourseCalendar startCourse =new CourseCalendar();
	private CourseCalendar endCourse = new CourseCalendar();
	private String weekdayName;
	/**
	 * The highlighted cycle icon among week, weeks and week-day; clearSelectedIcon greys it before
	 * another is chosen.
	 */
	private ImageView	selectedCycleIcon;

	/**
	 * Selectors for findDayIndex: WEEK_DAY_START searches dayIconIds, and any other value searches
	 * dayLayoutIds.
	 */
	private final int WEEK_DAY_START = 1;
	private final int WEEK_START = 2;
	private Calendar nowCalendar = Calendar.getInstance();
	private ClassButlerInfo butlerInfo;
	/**
	 * Both id arrays run Monday to Sunday, so position plus one gives the same 1–7 weekday number
	 * that toggleDay and Cycle.v use.
	 */
	private int[] dayIconIds = new int[]{R.id.iv_monday, R.id.iv_tuesday, R.id.iv_wednesday,
			R.id.iv_thursday, R.id.iv_friday, R.id.iv_saturday, R.id.iv_sunday};

	private int[] dayLayoutIds = new int[]{
			R.id.ll_monday, R.id.ll_tuesday, R.id.ll_wednesday, R.id.ll_thursday, R.id.ll_friday,
			R.id.ll_saturday, R.id.ll_sunday};

	private int [] endTime;
	WeekdayDatePickerDialog datePicker;
	StartEndTimePickerDialog	timePicker;
	
	/**
	 * One entry per highlighted day icon, matched by icon view id in findSelectedIndex.
	 */
	private List<SelectedDay> selectedDays = new ArrayList<SelectedDay>();
	
	Handler handler = new TimePickerHandler(this);

	/**
	 * Reads the type field, so it must run after onCreate has read the extra and initViews has
	 * found telBookIcon.
	 */
	public void updateTelBookVisibility() {
		if (type == 1) {
			telBookIcon.setVisibility(View.VISIBLE);
		} else {
			telBookIcon.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_user);
		ActivityManager2.getInstance().addActivity(this);
		Intent intent = getIntent();
		type = intent.getIntExtra("type", 0);
		butlerInfo = (ClassButlerInfo) intent.getSerializableExtra("butlerInfo");
		// getWeekdays() is indexed by Calendar day constants, where 1 is Sunday, while
		// butlerInfo.weekday runs 1 (Monday) to 7 (Sunday); so 7 reads index 1 and the rest shift
		// by one, e.g. 3 reads index 4, Calendar.WEDNESDAY.
		if (butlerInfo != null) {
		  if (butlerInfo.weekday == 7) {
		  	weekdayName = new DateFormatSymbols().getWeekdays()[1].toUpperCase(Locale.getDefault());
		  } else {
		    weekdayName = new DateFormatSymbols().getWeekdays()[butlerInfo.weekday + 1].toUpperCase(Locale.getDefault());
		  }
      startCourse.addCourseDate(butlerInfo.year, butlerInfo.month, butlerInfo.day,weekdayName);
      currentWeekday = butlerInfo.weekday;
		}else {
		  initCurrentDate();
		}
		// initViews needs currentWeekday already set, since it preselects that day.
		this.initViews();
		startDateView.setText(startCourse.getDateStr());
		updateTelBookVisibility();
		// getExtras() is non-null whenever any extra was sent, even type alone, so the name, phone
		// and cfee keys are read whether or not they were supplied.
		Bundle data = intent.getExtras();
		if (data != null) {
			nameEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
			phoneEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
			String phoneStr = data.getString("phone");
			String cPhone = CommonUtils.cleanNumber(phoneStr);
			nameEdit.setText(data.getString("name"));
			phoneEdit.setText(cPhone);
			feeEdit.setText(data.getString("cfee"));
		}
	}
	
	/**
	 * Records a highlighted day: its icon view id, the weekday number as text, and the hour and
	 * minute it was created with.
	 */
	public class SelectedDay{
		public int viewId;
		public String value;
		public int hour;
		public int minute;
		
		public SelectedDay(int id, String value, int hour, int minute){
			viewId = id;
			this.value = value;
			this.hour = hour;
			this.minute = minute;
		}
	}


	private void initViews() {
		this.backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);

		nameEdit = (EditText) findViewById(R.id.edit_name);
		phoneEdit = (EditText) findViewById(R.id.edit_phone);
		feeEdit = (EditText) findViewById(R.id.edit_cfee);
		countEdit = (EditText) findViewById(R.id.edit_count);

		telBookIcon = (ImageView) findViewById(R.id.iv_tel_book);
		telBookIcon.setOnClickListener(this);

		weekIcon = (ImageView) findViewById(R.id.iv_week);
		weeksIcon = (ImageView) findViewById(R.id.iv_weeks);
		weekDayIcon = (ImageView) findViewById(R.id.iv_week_day);

		weekIcon.setOnClickListener(this);
		weeksIcon.setOnClickListener(this);
		weekDayIcon.setOnClickListener(this);

		startDateView = (TextView) findViewById(R.id.tv_start_date);
		startDateView.setOnClickListener(this);

		mondayIcon = (ImageView) findViewById(R.id.iv_monday);
		tuesdayIcon = (ImageView) findViewById(R.id.iv_tuesday);
		wednesdayIcon = (ImageView) findViewById(R.id.iv_wednesday);
		thursdayIcon = (ImageView) findViewById(R.id.iv_thursday);
		fridayIcon = (ImageView) findViewById(R.id.iv_friday);
		saturdayIcon = (ImageView) findViewById(R.id.iv_saturday);
		sundayIcon = (ImageView) findViewById(R.id.iv_sunday);

		mondayLayout = (LinearLayout) findViewById(R.id.ll_monday);
		tuesdayLayout = (LinearLayout) findViewById(R.id.ll_tuesday);
		wednesdayLayout = (LinearLayout) findViewById(R.id.ll_wednesday);
		thursdayLayout = (LinearLayout) findViewById(R.id.ll_thursday);
		fridayLayout = (LinearLayout) findViewById(R.id.ll_friday);
		saturdayLayout = (LinearLayout) findViewById(R.id.ll_saturday);
		sundayLayout = (LinearLayout) findViewById(R.id.ll_sunday);

		mondayIcon.setOnClickListener(this);
		tuesdayIcon.setOnClickListener(this);
		wednesdayIcon.setOnClickListener(this);
		thursdayIcon.setOnClickListener(this);
		fridayIcon.setOnClickListener(this);
		saturdayIcon.setOnClickListener(this);
		sundayIcon.setOnClickListener(this);

		mondayLayout.setOnClickListener(this);
		tuesdayLayout.setOnClickListener(this);
		wednesdayLayout.setOnClickListener(this);
		thursdayLayout.setOnClickListener(this);
		fridayLayout.setOnClickListener(this);
		saturdayLayout.setOnClickListener(this);
		sundayLayout.setOnClickListener(this);

		weeksLayout = (LinearLayout) findViewById(R.id.ll_weeks);
		dayTimeLayout = (LinearLayout) findViewById(R.id.ll_dayTime);

		startTimeView = (TextView) findViewById(R.id.tv_start_time);
		endTimeView = (TextView) findViewById(R.id.tv_end_time);
		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);
		startDateView = (TextView) findViewById(R.id.tv_start_date);

		// The weekly cycle icon starts highlighted, and the current weekday starts selected with a
		// 09:00–10:00 cycle from toggleDay.
		this.selectedCycleIcon = this.weekIcon;
		weekIcon.setImageDrawable(getResources().getDrawable(R.drawable.btn_hightedchose_green));
		this.toggleDay(currentWeekday);
		this.addDefaultCycle(currentWeekday);
		
		// Both pickers are created once and reused. datePicker offers only this year and the next,
		// and timePicker opens on the current hour and minute until setStartTime changes that.
		datePicker = WeekdayDatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);
		datePicker.setYearRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);
		timePicker = StartEndTimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true, false);
		submitButton = (ImageView) findViewById(R.id.iv_submit);
		submitButton.setOnClickListener(this);
	}
	
	/**
	 * Linear search of selectedDays; returns the list position, or -1 when the icon is not
	 * selected.
	 */
	public int findSelectedIndex(int viewId){
		int index = -1;
		for(int i = 0; i < selectedDays.size(); i++){
			if(viewId == selectedDays.get(i).viewId){
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Flips one weekday between selected and unselected, keeping selectedDays, requestBean.cycleV,
	 * the icon image and the day layout's visibility in step. Days 1–6 map to Monday–Saturday, and
	 * any other value, 7 or 0 included, maps to Sunday. It also sets currentLayout, which
	 * onTimeSet later fills with time labels.
	 */
	public void toggleDay(int day) {
		ImageView imgView = null;
		int viewId;
		switch (day) {
		case 1:
			imgView = mondayIcon;
			currentLayout = mondayLayout;
			break;
		case 2:
			imgView = tuesdayIcon;
			currentLayout = tuesdayLayout;
			break;
		case 3:
			imgView = wednesdayIcon;
			currentLayout = wednesdayLayout;
			break;
		case 4:
			imgView = thursdayIcon;
			currentLayout = thursdayLayout;
			break;
		case 5:
			imgView = fridayIcon;
			currentLayout = fridayLayout;
			break;
		case 6:
			imgView = saturdayIcon;
			currentLayout = saturdayLayout;
			break;
		default:
			imgView = sundayIcon;
			currentLayout = sundayLayout;
			break;
		}
		
		viewId = imgView.getId();
		int selectedPos = findSelectedIndex(viewId);
		//如果已经存在，删除相关数据，显示相应图片
		if(selectedPos >= 0){
			imgView.setImageDrawable(getResources().getDrawable(R.drawable.btn_normalchose_g));
			this.currentLayout.setVisibility(View.INVISIBLE);
			this.selectedDays.remove(selectedPos);
			this.removeCycle(day);
		}else{//如果不存在，添加相关数据，显示选中图片
			imgView.setImageDrawable(getResources().getDrawable(R.drawable.btn_hightedchose));
			this.currentLayout.setVisibility(View.VISIBLE);
			this.selectedDays.add(new SelectedDay(viewId, String.valueOf(day), this.currentHour, 0));
			this.addDefaultCycle(day);;
		}
	}
	
	/**
	 * Removes only the first cycle whose v equals day; a day with no cycle leaves the list
	 * unchanged.
	 */
	private void removeCycle(int day) {
		for (int i = 0; i < requestBean.cycleV.size(); i++) {
			if (requestBean.cycleV.get(i).v == day) {
				requestBean.cycleV.remove(i);
				break;
			}
		}
	}

	/**
	 * Calendar.MONTH is 0-based, so one is added to store months 1–12; March gives 3.
	 */
	private void initCurrentDate() {
		currentYear = nowCalendar.get(Calendar.YEAR);
		currentMonth = nowCalendar.get(Calendar.MONTH) + 1;
		currentDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
		currentHour = nowCalendar.get(Calendar.HOUR_OF_DAY);
		weekdayName = new DateFormatSymbols().getWeekdays()[nowCalendar.get(Calendar.DAY_OF_WEEK)].toUpperCase(Locale.getDefault());
		// weekdays are counted 1 (Monday) to 7 (Sunday) here
		int dayOfWeek = nowCalendar.get(Calendar.DAY_OF_WEEK);
		// For example Calendar.SUNDAY (1) becomes 7, and Calendar.MONDAY (2) becomes 1.
		currentWeekday = dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1;
		startCourse.addCourseDate(currentYear, currentMonth, currentDay, weekdayName);
	}

	public void clearSelectedIcon() {
		if (selectedCycleIcon != null) {
			selectedCycleIcon.setImageDrawable(getResources().getDrawable(R.drawable.btn_normalchose_gray1));
		}
	}
	
	// 1-based position of the view id in the icon (type 1) or layout list, 0 if absent
	public int findDayIndex(int viewId, int type){
		// The type parameter hides the type field here. Example: R.id.iv_wednesday with
		// WEEK_DAY_START returns 3, but with WEEK_START it returns 0 because that id is not in
		// dayLayoutIds.
		int index = 0;
		int[] array = null;
		
		if(type == WEEK_DAY_START){
			array = this.dayIconIds;
		}else{
			array = this.dayLayoutIds;
		}
		
		for(int i = 0; i < array.length; i++){
			if(array[i] == viewId){
				index = i+1;
				break;
			}
		}
		
		return index;
	}
	
	/**
	 * Splits hour:minute text such as 09:30 into {9, 30}. Text without a colon or with non-numeric
	 * parts throws, so every stored or shown time must keep that form.
	 */
	private int[] parseTime(String time) {
		String[] times = time.split("\\:");
		
		return new int[] {Integer.parseInt(times[0]),Integer.parseInt(times[1])};
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.iv_back ) {
			// Back navigation starts first, and then this activity is dropped from the
			// ActivityManager2 list.
			this.onBackPressed();
			ActivityManager2.getInstance().removeActivity(this);
		} else if ( viewId == R.id.iv_tel_book) {
			// Starts UsersActivity in a new task with a type extra of 2.
			Bundle bundle = new Bundle();
			Intent intent = new Intent(this, UsersActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			bundle.putInt("type", 2);
			intent.putExtras(bundle);
			startActivity(intent);
		} else if(viewId == R.id.iv_week){
			this.clearSelectedIcon();
			selectedCycleIcon = weekIcon;
			weekIcon.setImageDrawable(getResources().getDrawable(R.drawable.btn_hightedchose_green));
			// Cycle 1 (weekly) and cycle 2 (multi-week) share the weekly grid and differ only in
			// its background; both restore per-day cycles that a daily submit set aside.
			this.requestBean.cycle = 1;
			restoreWeekCycles();
			weeksLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_week_time));
			weeksLayout.setVisibility(View.VISIBLE);
			dayTimeLayout.setVisibility(View.GONE);
		} else if (viewId == R.id.iv_weeks) {
			this.clearSelectedIcon();
			selectedCycleIcon = weeksIcon;
			weeksIcon.setImageDrawable(getResources().getDrawable(R.drawable.btn_hightedchose_green));
			this.requestBean.cycle = 2;
			restoreWeekCycles();
			weeksLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_weeks));
			weeksLayout.setVisibility(View.VISIBLE);
			dayTimeLayout.setVisibility(View.GONE);
		} else if (viewId == R.id.iv_week_day) {
			this.clearSelectedIcon();
			selectedCycleIcon = weekDayIcon;
			weekDayIcon.setImageDrawable(getResources().getDrawable(R.drawable.btn_hightedchose_green));
			// Daily cycle 3 hides the weekly grid but leaves cycleV untouched; submit is what
			// replaces it.
			this.requestBean.cycle = 3;
			weeksLayout.setVisibility(View.GONE);
			dayTimeLayout.setVisibility(View.VISIBLE);
		} else if(	viewId == R.id.iv_monday	||	viewId == R.id.iv_tuesday || viewId == R.id.iv_wednesday
				|| viewId == R.id.iv_thursday
				|| viewId == R.id.iv_friday || viewId == R.id.iv_saturday || viewId == R.id.iv_sunday) {
			// The toggle runs first, so findSelectedIndex afterwards tells whether the day was
			// just selected; the start-time picker opens only then, and a deselect opens nothing.
			this.toggleDay(this.findDayIndex(viewId, WEEK_DAY_START));
			currentIndex = this.findDayIndex(viewId, WEEK_DAY_START);
			if(this.findSelectedIndex(viewId) >= 0){
				this.timePicker.setViewId(v.getId());
				this.timePicker.setMode(1);
				timePicker.show(getSupportFragmentManager(), TIMEPICKER_TAG);
			}
		}else if(viewId == R.id.ll_monday || viewId == R.id.ll_tuesday || viewId == R.id.ll_wednesday ||
				viewId == R.id.ll_thursday || viewId == R.id.ll_friday || viewId == R.id.ll_saturday ||
				viewId == R.id.ll_sunday){
			// A day layout reopens timing for an existing day. Its stored start time presets the
			// picker, and currentIndex points onTimeSet at that day; with no cycle for the day,
			// setStartTime is not called.
			this.currentLayout = (LinearLayout) findViewById(v.getId());
			int dayIndex = this.findDayIndex(v.getId(), WEEK_START);
			this.currentIndex = dayIndex;
			String sTime = null, eTime = null;
			for(Json80001Bean.Cycle cycle : this.requestBean.cycleV){
				if(cycle.v == dayIndex){
					sTime = cycle.sT; eTime = cycle.eT;
					break;
				}
			}
			
			if(sTime != null && eTime != null){
				int time[] = this.parseTime(sTime);
				this.endTime = this.parseTime(eTime);
				this.timePicker.setStartTime(time[0], time[1]);
			}
			
			this.timePicker.setViewId(v.getId());
			this.timePicker.setMode(1);
			timePicker.show(getSupportFragmentManager(), TIMEPICKER_TAG);
		} else if (viewId == R.id.tv_start_date) {
			// startCourse keeps months 1–12 while the picker takes 0–11, hence the minus one.
			datePicker.initialize(this, startCourse.year, startCourse.month - 1, startCourse.day, true);
			datePicker.setViewId(R.id.tv_start_date);
			datePicker.show(getSupportFragmentManager(), DATEPICKER_TAG);
    }else if (viewId == R.id.iv_submit) {
			// Name must be 1 to 6 characters. For the phone only the length is checked, so any 11
			// characters pass.
			if (nameEdit.getText() == null || nameEdit.getText().toString().equals("") || nameEdit.getText().toString().length() > 6) {
				NoticeHelper.showAlert("请输入正确的姓名", this);
				return;
			}
			if (phoneEdit.getText() == null || phoneEdit.length() != 11) {
				NoticeHelper.showAlert("请输入正确的手机号", this);
				return;
			}
			requestBean.name = nameEdit.getText().toString();
			requestBean.phone = phoneEdit.getText().toString();
			// An unparseable fee or count becomes 0, which the range checks below then reject.
			try {
				requestBean.fee = Integer.parseInt(feeEdit.getText().toString());
			} catch (Exception e) {
				requestBean.fee = 0;
			}
			try {
				requestBean.count = Integer.parseInt(countEdit.getText().toString());
			} catch (Exception e) {
				requestBean.count = 0;
			}
			// sDate is set before validation, so a rejected submit still leaves it on requestBean.
			requestBean.sDate = startCourse.getDate2();
			// Accepted counts are 1–100 and fees 1–2000 inclusive; for example, 0 or 101 lessons
			// are refused.
			if (requestBean.count <= 0 || requestBean.count > 100) {
				NoticeHelper.showToast("总节数需设置在0～100之间", this);
				return;
			}
			if (requestBean.fee <= 0 || requestBean.fee > 2000) {
				NoticeHelper.showToast("课时费需设置在0～2000之间", this);
				return;
			}
			// The daily cycle sends one entry keyed 0 from the two time views, checked below; the
			// per-day entries wait in weekCycles for a switch back to the weekly grid.
			if (requestBean.cycle == 3) {
				// The list is stashed only when weekCycles is empty, which keeps the per-day list
				// through repeated daily submits; without the check a second submit would stash
				// the single daily entry and lose the per-day times.
				if (weekCycles == null) {
					weekCycles = requestBean.cycleV;
				}
				this.requestBean.cycleV = new ArrayList<Json80001Bean.Cycle>();
				this.requestBean.addCycle(0, this.startTimeView.getText().toString(), this.endTimeView.getText().toString());
			}
			// Each cycle's start must not be later than its end, and equal times pass. For
			// example, 10:30–10:15 and 11:00–10:59 are refused, while 10:00–10:00 is accepted.
			for(Json80001Bean.Cycle cycle : this.requestBean.cycleV){
				int[] sTime = this.parseTime(cycle.sT);
				int[] eTime = this.parseTime(cycle.eT);
				if(sTime[0] > eTime[0]){
					NoticeHelper.showToast("上课时间设置的不对哟!", this);
					return;
				}else if(eTime[0] == sTime[0] && sTime[1] > eTime[1]){
					NoticeHelper.showToast("上课时间设置的不对哟!", this);
					return;
				}
			}
			// Validation has passed here, so requestBean goes to ActionLoader as request 80001
			// with a progress message.
			new ActionLoader(this, 80001, requestBean, null).showProgress("正在创建课程...");
		} else if (viewId == R.id.tv_start_time) {
			// The picker opens on the time now shown, which parseTime needs as hour:minute text;
			// mode 1 routes the pick to the start branch of onTimeSet.
			String sTime = this.startTimeView.getText().toString();
			if(sTime != null){
				int[] times = this.parseTime(sTime);
				this.timePicker.setStartTime(times[0], times[1]);
			}
			this.timePicker.setMode(1);
			this.timePicker.setViewId(R.id.tv_start_time);
			timePicker.show(getSupportFragmentManager(), TIMEPICKER_TAG);
		} else if (viewId == R.id.tv_end_time) {
			String eTime = this.endTimeView.getText().toString();
			if(eTime != null){
				int[] times = this.parseTime(eTime);
				this.timePicker.setStartTime(times[0], times[1]);
			}
			// Mode 0 makes onTimeSet write only the end time and the end view.
			this.timePicker.setMode(0);
			this.timePicker.setViewId(R.id.tv_end_time);
			timePicker.show(getSupportFragmentManager(), TIMEPICKER_TAG);
		}
	}
	
	/**
	 * Builds a small wrap-content label for a day layout; onTimeSet adds the start label and then
	 * the end label to currentLayout.
	 */
	public TextView createTimeLabel(String timeText){
		
		LinearLayout.LayoutParams timeLlp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT); 
		TextView timeTv = new TextView(this);
		timeTv.setTextColor(getResources().getColor(R.color.white_light));
		timeTv.setTextSize(12);
		timeTv.setText(timeText);
		timeTv.setLayoutParams(timeLlp);
		
		return timeTv;
	}

	

	/**
	 * Puts back the per-day cycles that a daily-cycle submit set aside.
	 */
	private void restoreWeekCycles() {
		// Clearing weekCycles after the restore lets the next daily submit stash the list again.
		if (weekCycles != null) {
			requestBean.cycleV = weekCycles;
			weekCycles = null;
		}
	}

	/**
	 * Gives a day the 09:00–10:00 cycle unless cycleV already holds one for it, so repeated calls
	 * add at most one entry per day.
	 */
	public void addDefaultCycle(int day) {
		boolean existed = false;
		for (int i = 0; i < requestBean.cycleV.size(); i++) {
			if (requestBean.cycleV.get(i).v == day) {
				existed = true;
				break;
			}
		}
		if (!existed) {
			requestBean.addCycle(day, "09:00", "10:00");
		}
	}

	/**
	 * Copies the current startCourse and endCourse times into the first cycle whose v matches day;
	 * if there is none, nothing changes.
	 */
	public void updateCycleTimes(int day) {
		for (int i = 0; i < requestBean.cycleV.size(); i++) {
			Json80001Bean.Cycle cycle = requestBean.cycleV.get(i);
			if (cycle.v == day) {
				cycle.sT = startCourse.getTimeStr();
				cycle.eT = endCourse.getTimeStr();
				break;
			}
		}
	}

	/**
	 * Branches on timePicker.getMode() and on getViewId() against the view ids passed to setViewId()
	 * before showing. For a day layout, the getMode() == 1 pass clears it and adds the start label; the other pass appends
	 * the end label and only then writes both times into the day's cycle. startCourse and
	 * endCourse are shared by every target, so that write must follow the end pick.
	 */
	@Override
	public void onTimeSet(RadialPickerLayout view, int hour, int minute) {
		if(this.timePicker.getMode() > 0){
			if(this.timePicker.getMode() == 1){
				// Each start pick schedules AddUserTimerTask 100 ms later on a new Timer, which
				// replaces the timer field.
				timer = new Timer();
				timer.schedule(new AddUserTimerTask(this), 100);
				startCourse.addCourseTime(hour, minute);
				if(this.timePicker.getViewId() == R.id.tv_start_time){
					this.startTimeView.setText(startCourse.getTimeStr());
				}else{
					this.currentLayout.removeAllViews();
					this.currentLayout.addView(this.createTimeLabel(startCourse.getTimeStr()));
				}
			} else {
				endCourse.addCourseTime(hour, minute);
				// When the target was tv_start_time, this second pass fills the end-time view, so
				// the start field alone yields both times.
				if(this.timePicker.getViewId() == R.id.tv_start_time){
					this.endTimeView.setText(endCourse.getTimeStr());;
				}else{
					this.currentLayout.addView(this.createTimeLabel(endCourse.getTimeStr()));
					this.updateCycleTimes(currentIndex);
				}
			}
		}else{
			// Mode 0 or below writes one value straight to the view named by getViewId and touches
			// no day cycle.
			if(this.timePicker.getViewId() == R.id.tv_start_time){
				this.startCourse.addCourseTime(hour, minute);
				this.startTimeView.setText(startCourse.getTimeStr());
			}else if(this.timePicker.getViewId() == R.id.tv_end_time){
				this.endCourse.addCourseTime(hour, minute);
				this.endTimeView.setText(endCourse.getTimeStr());;
			}
		}
	}

	@Override
	public void onDateSet(WeekdayDatePickerDialog dialog, int year, int month, int day, int weekDay) {
		// weekDay indexes getWeekdays() like a Calendar day constant, and month arrives 0-based,
		// so one is added before storing.
		String weekdayName = new DateFormatSymbols().getWeekdays()[weekDay].toUpperCase(Locale.getDefault());
		startCourse.addCourseDate(year, month + 1, day, weekdayName);
		this.startDateView.setText(startCourse.getDateStr());
	}

	/**
	 * Fills the name, the cleaned phone and the fee fields; a cfee of 0 or less leaves the fee
	 * field as it was.
	 */
	public void fillForm(String name, String phoneStr, int cfee) {
		String cPhone = CommonUtils.cleanNumber(phoneStr);
		nameEdit.setText(name);
		phoneEdit.setText(cPhone);
		if (cfee > 0) {
			feeEdit.setText(String.valueOf(cfee));
		}
	}

	/**
	 * Starts class1 in a new task with a type extra of 1.
	 */
	public void openActivity(Class<?> class1) {
		Bundle bundle = new	Bundle();
		Intent intent = new Intent(this, class1);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);				
		bundle.putInt("type", 1);
		intent.putExtras(bundle);
		this.startActivity(intent);
	}
}
