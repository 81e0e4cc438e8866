/*
 * Lists units as swipeable pages and starts the one the user picks. onCreate reads the unit list
 * from the "unit" intent extra and installs MyPagerAdapter, which inflates one page per unit
 * showing its name. The download helpers check for a unit's exercise file in local storage or
 * start a ResourceLoader to fetch it or its resources. startUnit then loads the parsed unit from
 * the cache or the file, resets the counters and opens its first exercise through the inherited
 * openUnit.
 */
package com.syrovio.app.student;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.app.student.bean.Exercise;
import com.syrovio.app.student.bean.Unit;
import com.syrovio.app.student.cache.DataCache;
import com.syrovio.app.student.jsonBean.JsonUnitBean;
import com.syrovio.app.student.state.ResourceLoader;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util.UnitJsonParser;
import com.syrovio.app.student.util2.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class ListerTrainUnitActivity extends TrainUnitActivity {

	@Bind(R.id.rl_pager)
	RelativeLayout pagerLayout;
	@Bind(R.id.pager)
	ViewPager viewPager;

	private List<View> pageViews;
	/**
	 * This value is shared by every instance and tells the pager how many pages to keep alive on
	 * each side of the current one.
	 */
	private static int offscreenPageLimit = 3;

	private int pageIndex = 0;
	private JsonUnitBean bean;

	private String jsonText;
	List<Unit> units;
	Unit currentUnit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.listen_train_unit_main);
		ButterKnife.bind(this);

		// This is an unchecked cast of the extra. If the extra is missing, no adapter or touch
		// listener is installed and the pager stays empty.
		this.units = (List<Unit>) this.getIntent().getSerializableExtra("unit");
		if (this.units != null) {
			if (pageViews == null) {
				pageViews = new ArrayList<View>();
			}

			viewPager.setAdapter(new MyPagerAdapter());
			// 设置缓存页面数量
			viewPager.setOffscreenPageLimit(offscreenPageLimit);

			// 设置页面间距
			viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin1));
			// 添加触摸监听事件
			pagerLayout.setOnTouchListener(new ListerTrainUnitTouchListener(this));
		}

	}

	/**
	 * Returns true only when the unit's text file already exists. Otherwise it starts a type-1
	 * loader with a progress message and returns false at once, so the download finishes after
	 * this method has returned.
	 */
	final boolean downloadExercise(String url) {
		boolean result = false;

		FileUtil fu = new FileUtil();
		String path = AppStore.getUnitTxtPath() + url;
		if (!fu.fileExists(path)) {
			ResourceLoader loader = new ResourceLoader(this, 1, url);
			loader.showProgress("下载题目中..");
		} else {
			result = true;
		}
		return result;
	}

	public void downloadResources(String url) {
		String path = AppStore.getUnitTxtPath() + url;
		String text = FileUtil.readText(path);
		// Empty or unreadable text starts nothing. Otherwise the parsed unit's file field decides
		// what the type-2 loader downloads.
		if (text != null && !text.equals("")) {
			JsonUnitBean jsonUnitBean = UnitJsonParser.parseUnitJson(text);
			ResourceLoader loader = new ResourceLoader(this, 2,
					jsonUnitBean.file);
			loader.showProgress("正在下载资源");
		}
	}

	@Override
	public void startUnit() {
		// The cached unit is tried first, and the text file is parsed only when the cache returns
		// null. currentUnit must be set before this runs.
		bean = DataCache.getUnitBean(1, currentUnit.getId());
		if (bean == null) {
			jsonText = FileUtil.readText(AppStore.getUnitTxtPath()
					+ currentUnit.getFileUrl());
			bean = UnitJsonParser.parseUnitJson(jsonText);
		}

		// When the unit has no exercises, nothing is opened and the counters from the previous
		// unit are left as they were.
		if (bean == null || bean.exercises.size() == 0)
			return;

		bean.name = currentUnit.getName();

		Exercise exercise = bean.exercises.get(0);

		if (exercise != null) {
			// 重置统计数据
			correctCount = 0;
			wrongCount = 0;

			this.setClassId(currentUnit.getId());
			this.openUnit(exercise);
		}
	}

	@OnClick(R.id.iv_back)
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			// 返回
			this.goBack();
			break;
		default:
			break;
		}
	}

	class MyPagerAdapter extends PagerAdapter {
		ListerTrainUnitActivity activity = ListerTrainUnitActivity.this;

		@Override
		public int getCount() {
			return units.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as the key, so an identity comparison
			// is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			LayoutInflater inflater = (LayoutInflater) ListerTrainUnitActivity.this
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.listen_train_unit_item,
					container, false);
			// The tag records the page's position as a string.
			view.setTag(String.valueOf(position));
			// Rebinding the adapter's fields for each page means that only lesson_num is filled
			// here, and the other three fields follow whichever page was inflated last.
			ButterKnife.bind(MyPagerAdapter.this, view);
			lesson_num.setText(units.get(position).getName());
			view.setOnClickListener(new MyPagerAdapterClickListener(MyPagerAdapter.this));
			((ViewPager) container).addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object view) {
			((ViewPager) container).removeView((View) view);
		}

		@Bind(R.id.tv_lesson_num)
		TextView lesson_num;
		@Bind(R.id.tv_anwser_right)
		TextView anwser_right;
		@Bind(R.id.tv_anwser_num)
		TextView anwser_num;
		@Bind(R.id.tv_anwser_error)
		TextView anwser_error;

	}

}
