/*
 * Loads teachers page by page through request 1600 and shows them in a paging list; tapping a row
 * opens that teacher's screen. page holds the number of the next page to request: loadTeachers
 * sends it and then advances it. onTeachersLoaded reads page to tell the first reply, which builds
 * a fresh list and adapter, from later replies, which append. An empty reply steps page back, so
 * the next load asks for the same page again. The inner listener connects list taps and load-more
 * events to these methods.
 */
package com.syrovio.app.student.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.syrovio.app.student.LoginActivity;
import com.syrovio.app.student.R;
import com.syrovio.app.student.TeacherActivity;
import com.syrovio.app.student.adapter.FindTeacherAdapter;
import com.syrovio.app.student.bean.FindTeacherBean;
import com.syrovio.app.student.jsonBean.Json1600Bean;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.view.CustomListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 找老师
 */
public class FindTeacherPresenter {
	private Context context;
	private CustomListView listView;
	private View rootView;
	// 教师列表
	private List<FindTeacherBean> teachers;
	// 页数
	private int page = 0;
	// 每页条目数
	private int pageSize = 10;
	private FindTeacherAdapter adapter;

	public Context getContext() {
		return this.context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * The list view exists before the first request, but its adapter is set only when the first
	 * page's reply arrives.
	 */
	public FindTeacherPresenter(View view, Context context) {
		this.context = context;
		this.rootView = view;
		initListView();
		loadTeachers(context.getString(R.string.loading));
	}

	public void initListView() {
		teachers = new ArrayList<FindTeacherBean>();
		listView = (CustomListView) rootView.findViewById(R.id.find_teacher_detail);
		TeacherListListener listener = new TeacherListListener();
		listView.setOnItemClickListener(listener);
		listView.setOnItemLongClickListener(listener);
		listView.setOnLoadListener(listener);
	}

	public void setupAdapter() {
		teachers = new ArrayList<FindTeacherBean>();
		adapter = new FindTeacherAdapter(context);
		adapter.setTeachers(teachers);
		listView.setAdapter(adapter);
		listView.setCacheColorHint(0);
		listView.setPageSize(pageSize);
	}

	public void loadTeachers(String loadingMessage) {
		Json1600Bean request = new Json1600Bean();
		// Sends the current page and then advances it: the first call requests page 0 and leaves
		// page at 1.
		request.setP(page++);
		request.setPn(pageSize);
		new ActionLoader(context, 1600, request, null).showProgress(loadingMessage);
	}

	public void onTeachersLoaded(List<FindTeacherBean> result) {
		// page is 1 only right after the request for page 0, so that reply replaces the list and
		// adapter and any earlier entries are dropped.
		if (page == 1) {
			setupAdapter();
		}
		if (result.size() == 0) {
			// Example: with pages 0 and 1 shown, page is 2; requesting page 2 raises it to 3, and
			// an empty reply sets it back to 2, so the next load asks for page 2 again.
			page--;
		} else {
			if (result != null && result.size() > 0) {
				this.teachers.addAll(result);
			}

			adapter.setTeachers(teachers);
			adapter.notifyDataSetChanged();
		}
		listView.onLoadComplete();
	}

	public void openLogin() {
		Intent loginIntent = new Intent(context, LoginActivity.class);
		loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(loginIntent);
	}

	class TeacherListListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, CustomListView.OnLoadListener, CustomListView.OnRefreshListener {
		int position;

		@Override
		public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
			// List position p reads teachers entry p - 1, so position 1 opens the first teacher.
			FindTeacherBean teacherBens=teachers.get(paramInt-1);
			if(teacherBens!=null){
				Intent intent = new Intent(context,TeacherActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle=new Bundle();
				bundle.putInt("userid", teacherBens.getId());
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		}

		@Override
		public boolean onItemLongClick(AdapterView<?> adapterView, View view,
				int index, long paramLong) {
			return false;
		}

		@Override
		public void onRefresh() {
			// Refresh starts again from the first page, whose reply replaces the list.
			page = 0;
			loadTeachers(null);
		}

		@Override
		public void onLoad() {
			loadTeachers(null);
		}
	}
}
