/*
 * initData rebuilds the banner from AppStore's ad list: one centre-cropped ImageView page and one
 * dot per ad, or a single default page. It then sets a new GuidePagerAdapter and schedules run().
 * run() moves to the next page, wraps to the first and posts itself again. onPageSelected
 * recolours the dots on every page change, whether swiped or timed. The view is itself the
 * Runnable posted to its own queue, so removeCallbacks(this) in initData and onDetachedFromWindow
 * stops the cycle.
 */
package com.syrovio.app.student.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syrovio.app.student.R;
import com.syrovio.app.student.WebViewAcitvity;
import com.syrovio.app.student.adapter.GuidePagerAdapter;
import com.syrovio.app.student.bean.ADImage;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.util.AppStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Home banner (layout scrollpicshow): one page per stored ad of reply 1701, a dot per page, the
 * next page every 4 s. Tapping an ad opens its tourl in WebViewAcitvity. With no ads one plain
 * banner page shows.
 */
public class ScrollPicShowView extends FrameLayout implements ViewPager.OnPageChangeListener,
		View.OnClickListener, Runnable {

	/**
	 * The delay between pages, in milliseconds.
	 */
	private static final long PAGE_DELAY = 4000;
	private ViewPager viewPager;
	private LinearLayout dotLayout;
	/**
	 * Rebuilt on each initData; run() uses its size to wrap.
	 */
	private ArrayList<View> pages = new ArrayList<View>();

	public ScrollPicShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.scrollpicshow, this);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
	}

	public void initData() {
		// Stops the cycle from an earlier call, so two timers never run at once.
		removeCallbacks(this);
		pages.clear();
		dotLayout.removeAllViews();
		List<ADImage> ads = AppStore.getAdInfoList();
		if (ads != null) {
			// 8 dp in pixels, e.g. 16 px at density 2. Each dot is a square of that size with half
			// of it as its left margin.
			int size = (int) (8 * getResources().getDisplayMetrics().density);
			for (ADImage ad : ads) {
				ImageView image = newPage();
				ServiceManager.getInstance().getImageLoader().displayLocal(image, ad.getPicurl(), R.drawable.bg_banner);
				// The ad rides on its page as the tag that onClick reads.
				image.setTag(ad);
				image.setOnClickListener(this);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
				params.leftMargin = size / 2;
				// A dot has no look of its own until onPageSelected sets its background.
				dotLayout.addView(new View(getContext()), params);
			}
		}
		// No ads, or a null list, leave one plain page with no dot and no click handler.
		if (pages.isEmpty()) {
			newPage().setImageResource(R.drawable.bg_banner);
		}
		viewPager.setAdapter(new GuidePagerAdapter(pages));
		viewPager.setOnPageChangeListener(this);
		// Colours the dots for the first page, because setAdapter does not call the page listener.
		onPageSelected(0);
		// A single page is never cycled.
		if (pages.size() > 1) {
			postDelayed(this, PAGE_DELAY);
		}
	}

	private ImageView newPage() {
		ImageView image = new ImageView(getContext());
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		pages.add(image);
		return image;
	}

	@Override
	public void run() {
		// With 3 pages the order is 0, 1, 2, 0; the modulo wraps from the last page to the first.
		viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
		// The repost keeps the cycle going; a manual swipe does not reset the timer.
		postDelayed(this, PAGE_DELAY);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the cycle when the view leaves its window; only another initData starts it again.
		removeCallbacks(this);
		super.onDetachedFromWindow();
	}

	@Override
	public void onClick(View v) {
		// Only ad pages have this listener, so the tag is always an ADImage.
		ADImage ad = (ADImage) v.getTag();
		Intent intent = new Intent(getContext(), WebViewAcitvity.class);
		// NEW_TASK because getContext() need not be an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("url", ad.getTourl());
		intent.putExtra("title", ad.getTitle());
		getContext().startActivity(intent);
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < dotLayout.getChildCount(); i++) {
			dotLayout.getChildAt(i).setBackgroundResource(i == position ? R.drawable.dot_focus : R.drawable.dot_blur);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
