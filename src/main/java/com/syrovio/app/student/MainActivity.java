/*
 * Chooses at startup between a three-image guide and a timed splash. onCreate compares the stored
 * "first_run" value with the installed versionCode. On a mismatch (first install or any version
 * change) it stores the new code and builds the guide pages; otherwise it posts
 * MainActivityRefreshTask with this activity after splashDelay. On the guide, only the last page
 * shows the enter row, whose button calls goToIndex. refreshData starts ServiceManager
 * initialization on both paths.
 */
package com.syrovio.app.student;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syrovio.app.student.adapter.GuidePagerAdapter;
import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.util2.ActivityManager2;

import java.util.ArrayList;

/**
 * 应用程序启动类： 显示欢迎界面并跳转到主界面
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener{

	private ViewPager viewPager; // 页卡内容
	private ImageView qygIcon;
	private RelativeLayout enterLayout;
	private ImageView enterButton;
	private SharedPreferences prefs;
	/**
	 * Stays -1 if the package lookup fails. A missing "first_run" also reads as -1 (the getInt
	 * default), so in that case -1 != -1 is false and the guide is skipped.
	 */
	private int versionCode = -1;

	private boolean isFirstRun = false;
	/**
	 * Milliseconds; onCreate always overwrites it with 0 or 2000.
	 */
	private long splashDelay = 2000;
	private Handler splashHandler = new Handler();
	
	private ImageView[] dots; // 引导导航dot图片
	private int currentIndex; // 当前页的 index
	private static final int[] guideImages = new int[] { R.drawable.main_bg1,
		R.drawable.main_bg2, R.drawable.main_bg3 };
	private ArrayList<View> pageViews; // 用来放置界面内容的链表
	private GuidePagerAdapter pagerAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		// An already initialized ServiceManager removes the wait, so the posted task runs on the
		// next pass of the message queue.
		if (ServiceManager.getInstance().initialized) {
			splashDelay = 0; 
		} else {
			splashDelay = 2000;
		}
		PackageInfo packageInfo = null;
		try {
			packageInfo = getPackageManager().getPackageInfo(
					this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("", "package info not found.");
		}
		if (packageInfo != null) {
			versionCode = packageInfo.versionCode;
		}
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Example: stored 3 and installed 4 gives true, so the guide is shown once again after
		// each version change.
		isFirstRun = (prefs.getInt("first_run", -1) != versionCode);

		AppConfig.screenWidth = getWindowManager().getDefaultDisplay().getWidth();

		if (isFirstRun) {

			// The new code is written before the guide is built, so leaving the guide early still
			// counts as having seen it for this versionCode; commit writes synchronously.
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("first_run", versionCode);
			editor.commit();

			// Order matters: initViews creates pageViews, viewPager and pagerAdapter, which
			// initGuidePages fills and attaches.
			initViews();
			initGuidePages();
		} else {

			// The handler was created with the activity, so the task runs on the main thread
			// unless onDestroy removes it first.
			splashHandler.postDelayed(new MainActivityRefreshTask(this), splashDelay);
		}
		refreshData();
	}

	@Override
	protected void onDestroy() {
		// Leaving during the splash delay drops the pending switch to the index screen.
		splashHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public void refreshData() {
		ServiceManager.getInstance().init();
	}
	    
    private void initViews() {
    	enterLayout = (RelativeLayout) findViewById(R.id.rl_enter_app);
    	enterButton = (ImageView) findViewById(R.id.iv_enter_app);
    	qygIcon = (ImageView) findViewById(R.id.ic_qyg);
    	qygIcon.setVisibility(View.GONE);
    	
    	pageViews = new ArrayList<View>();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
	    // The adapter is built over the still-empty list and is attached to viewPager only after
	    // initGuidePages has filled it.
	    pagerAdapter = new GuidePagerAdapter(pageViews);
	    enterButton.setOnClickListener(this);
    }
    
    private void initGuidePages() {
		
    	// One params object is shared by every page; with FIT_XY each image is stretched to fill
    	// the whole page, ignoring its aspect ratio.
    	LinearLayout.LayoutParams manParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	    for (int i = 0; i < guideImages.length; i++) {
	    	ImageView imageView = new ImageView(this);
	      	imageView.setLayoutParams(manParam);
	      	imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	      	imageView.setImageResource(guideImages[i]);
	      
	      	pageViews.add(imageView);
	    }
	    
	    viewPager.setAdapter(pagerAdapter);
	    viewPager.setOnPageChangeListener(this);
	    onPagesReady();
	}
	
	private void onPagesReady() {
		//do nothing
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		
		// With three images only position 2 shows the enter row; INVISIBLE on other pages keeps
		// the row's space in the layout.
		if(position == guideImages.length - 1){
			
			enterLayout.setVisibility(View.VISIBLE);
			
		} else {
			
			enterLayout.setVisibility(View.INVISIBLE);
			
		}
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
			case R.id.iv_enter_app:
				goToIndex();
				break;
			default:
				break;
		}
	}
	
	final void goToIndex() {

		Intent intent = new Intent(this, IndexActivity.class);
		// The new screen is started before this activity is dropped from ActivityManager2's
		// tracking.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		ActivityManager2.getInstance().removeActivity(this);
	}
	
	/**
	 * 这只当前要显示的界面
	 * @param position
	 */
	private void setCurrentPage(int position) {
	    // Out-of-range positions are ignored; with three images, -1 and 3 both return without
	    // moving the pager.
	    if (position < 0 || position >= guideImages.length) {
	    	return;
	    }

	    viewPager.setCurrentItem(position);
	}
	
	/**
	 * 这只当前引导小点的选中
	 * @param positon
	 */
	private void setDotSelected(int positon) {
		// Returns early on an out-of-range index or when that dot is already current. A disabled
		// dot marks the selected page, and the previous dot is re-enabled before currentIndex
		// moves.
		if (positon < 0 || positon > guideImages.length-1 || currentIndex == positon) {
			return;
		}
		
		dots[positon].setEnabled(false);
		dots[currentIndex].setEnabled(true);
		currentIndex = positon;
	}
}
