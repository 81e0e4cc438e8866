/*
 * Activity for a training unit in which each exercise opens on its own screen. startUnit loads the
 * unit from DataCache, resets the shared answer counts and opens the first exercise. Each answer
 * goes through onAnswered, which counts it and, after a delay, has ExerciseLoader open the next
 * exercise or the result dialog. openUnit picks the screen from the exercise's stype and passes
 * the exercise and unit details as extras. The exit and result dialogs hand their buttons to small
 * listener classes, which dismiss the dialog and then call exitUnit or startUnit.
 */
package com.syrovio.app.student;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.syrovio.app.student.bean.Exercise;
import com.syrovio.app.student.cache.DataCache;
import com.syrovio.app.student.jsonBean.JsonUnitBean;
import com.syrovio.app.student.state.ConfirmDialog.ConfirmDialogBuilder;
import com.syrovio.app.student.util.CommonUtils;
import com.syrovio.app.student.util2.ActivityManager2;
import com.syrovio.app.student.view.UnitAnwserBtn;

public class TrainUnitActivity extends Activity{
	public LinearLayout.LayoutParams rowParams;
	public LinearLayout.LayoutParams iconParams;
	public LinearLayout.LayoutParams buttonParams;
	/**
	 * Static, so the counts carry over from one exercise's activity to the next; startUnit sets
	 * them back to zero.
	 */
	public static int correctCount;
	public static int wrongCount;
	private static final long DELAY_MS = 1000;
	protected static final long ANIMATION_DURATION = 300;
	/**
	 * Parsed in onCreate from the string extra "classId"; it stays 0 when that extra is absent.
	 */
	int classId;
	/**
	 * Unit data from DataCache under key 1 and classId. startUnit and ExerciseLoader reload it,
	 * and openUnit fetches it when it is still null.
	 */
	JsonUnitBean unitBean;
	public int itemHeight;
	/**
	 * Releases a unit's audio player once its sound has played.
	 */
	static final MediaPlayer.OnCompletionListener releasePlayer = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			mp.release();
		}
	};
	public TrainUnitActivity() {
		rowParams = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.MATCH_PARENT,CommonUtils.dpToPx(this,60));
		iconParams = new LinearLayout.LayoutParams(CommonUtils.dpToPx(this,45),CommonUtils.dpToPx(this,45));
		buttonParams = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT,CommonUtils.dpToPx(this,45));
	}
	public void createRowLayout () {
		LinearLayout rowLayout = new LinearLayout (this);
		rowLayout.setGravity(Gravity.CENTER);
		rowLayout.setLayoutParams(rowParams);
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers with ActivityManager2; openUnit, exitUnit, goBack and onKeyDown deregister the
		// activity again.
		ActivityManager2.getInstance().addActivity(this);
		Intent intent = getIntent();
		String classIdStr = null;
		try{
			classIdStr = intent.getStringExtra("classId");
		}catch(Exception e){
			
		}
		if(classIdStr!=null){
			classId = Integer.parseInt(classIdStr);
		}
		itemHeight = CommonUtils.dpToPx(this, 100);
	}
	/**
	 * Counts the answer in the static totals. It then posts an ExerciseLoader for the answer after
	 * DELAY_MS (1000 ms) on a new Handler bound to the calling thread's looper.
	 */
	public void onAnswered(Exercise exercise,boolean correct){
		if(correct){
			correctCount++;
		}else{
			wrongCount++;
		}
		Handler myHandler = new Handler();
		ExerciseLoader exLoader = new ExerciseLoader(this,exercise);
		myHandler.postDelayed(exLoader, DELAY_MS);
	}
	protected void openUnit(Exercise exercise){
		Intent intent= null;
		// stype values 1 to 7 each map to one ListerTrainUnit activity. Any other value leaves
		// intent null, and nothing is started.
		switch(exercise.stype){
		case 1:intent = new Intent(this, ListerTrainUnit1Activity.class);break;
		case 2:intent = new Intent(this, ListerTrainUnit2Activity.class);break;
		case 3:intent = new Intent(this, ListerTrainUnit3Activity.class);break;
		case 4:intent = new Intent(this, ListerTrainUnit4Activity.class);break;
		case 5:intent = new Intent(this, ListerTrainUnit5Activity.class);break;
		case 6:intent = new Intent(this, ListerTrainUnit6Activity.class);break;
		case 7:intent = new Intent(this, ListerTrainUnit7Activity.class);break;
		default:break;
		}
		if(intent!=null){
			if(unitBean==null){
				unitBean = DataCache.getUnitBean(1,classId);
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle b = new Bundle();
			b.putSerializable("exercise", exercise);
			// The unit's count and name go through String.valueOf, so the next screen receives
			// them as strings next to the serialized exercise.
			b.putString("count", String.valueOf(unitBean.count));
			b.putString("name", String.valueOf(unitBean.name));
			b.putString("classId", String.valueOf(classId));
			intent.putExtras(b);
			startActivity(intent);
			ActivityManager2.getInstance().removeActivity(this);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandle = false;
		// For ListerTrainUnitActivity instances, any key deregisters the activity and goes back.
		// Other instances ask for confirmation on a back press-down and leave other keys to the
		// default handling.
		if(this instanceof ListerTrainUnitActivity){
			ActivityManager2.getInstance().removeActivity(this);
			this.onBackPressed();
			isHandle = true;
		}else if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
			showExitDialog();
			isHandle = true;
		}else{
			isHandle = super.onKeyDown(keyCode, event);
		}
		return isHandle;
	}
	
	/**
	 * The negative button leaves through ExitConfirmListener; the positive one only closes the
	 * dialog through CancelDialogListener.
	 */
	public void showExitDialog(){
		ConfirmDialogBuilder builder = new ConfirmDialogBuilder(this);
		builder.setMessage("此单元所有进度将丢失");
		builder.setTitle("你确定退出吗？");
		builder.setNegativeButton("退出", new ExitConfirmListener(this));
		builder.setPositiveButton("取消",
				new CancelDialogListener(this));
		builder.create().show();
	}

	/**
	 * Shows the running counts. The negative button leaves through NextLessonListener, and the
	 * positive one restarts through RetryListener.
	 */
	public void showResultDialog(){
		ConfirmDialogBuilder builder = new ConfirmDialogBuilder(this);
		builder.setMessage("回答正确："+correctCount+" 错误:"+wrongCount);
		builder.setTitle("你要继续答题吗？");
		builder.setNegativeButton("进入下一课", new NextLessonListener(this));
		builder.setPositiveButton("重新答题", new RetryListener(this));
		builder.create().show();
	}
	/**
	 * Reloads the unit, resets both counts and opens exercise 0; if the unit is not cached,
	 * nothing happens.
	 */
	public void startUnit() {
		unitBean = DataCache.getUnitBean(1,classId);
		if (unitBean != null) {
			Exercise exercise = unitBean.exercises.get(0);
			if(exercise!=null){
				correctCount = 0;
				wrongCount = 0;
				setClassId(classId);
		 		openUnit(exercise);
			}
		}
	}
	void exitUnit(){
		ActivityManager2.getInstance().removeActivity(this);
	}
	public void goBack(){
		onBackPressed();
		ActivityManager2.getInstance().removeActivity(this);
	}
	/**
	 * Fades the button from half to full opacity while sliding it from the offset (fromX, fromY)
	 * back to its own place over 300 ms. fillAfter keeps the final state once the set ends.
	 */
	public void animateButton(UnitAnwserBtn button, float fromX,
			float fromY) {
		android.view.animation.AnimationSet animationSet = new android.view.animation.AnimationSet(
				true);
		android.view.animation.AlphaAnimation animationAlpha = new android.view.animation.AlphaAnimation(
				0.5f, 1.0f);
		animationAlpha.setDuration(ANIMATION_DURATION);
		animationAlpha.setStartOffset(0);
		animationSet.addAnimation(animationAlpha);
		android.view.animation.TranslateAnimation translateAnimation = new android.view.animation.TranslateAnimation(
				fromX, 0f, fromY, 0f);
		translateAnimation.setDuration(ANIMATION_DURATION);
		animationSet.addAnimation(translateAnimation);
		animationSet.setFillAfter(true);
		button.startAnimation(animationSet);
	}
	public int getClassId() {
		return classId;
	}
	public void setClassId(int classId) {
		this.classId = classId;
	}
	
}
