/*
 * Draws the home feed as a list of alternating rows built from HomePageItem values.
 */
package com.syrovio.app.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrovio.app.student.R;
import com.syrovio.app.student.bean.HomePageItem;

import java.util.List;

/**
 * Home rows (home_page_item): the box with rect_msg and name sits left on even rows and right on
 * odd ones, msg on the other side.
 */
public class HomePageAdapter extends BaseAdapter {

	private Context context;
	private List<HomePageItem> items;

	public HomePageAdapter(Context context, List<HomePageItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled between even and odd positions. That is why all four visibilities are
		// set on each call, not only the ones for this side.
		if (convertView == null) {
			// The parent is passed with attachToRoot false, so the row keeps the layout params of
			// its root.
			convertView = LayoutInflater.from(context).inflate(R.layout.home_page_item, parent, false);
		}
		HomePageItem item = items.get(position);
		// Example: row 0 shows the left box with rect_msg and name and puts msg in tv_right. Row 1
		// shows the right box and puts msg in tv_left.
		boolean left = position % 2 == 0;
		convertView.findViewById(R.id.ll_rect_left).setVisibility(left ? View.VISIBLE : View.GONE);
		convertView.findViewById(R.id.tv_left).setVisibility(left ? View.GONE : View.VISIBLE);
		convertView.findViewById(R.id.ll_rect_right).setVisibility(left ? View.GONE : View.VISIBLE);
		convertView.findViewById(R.id.tv_right).setVisibility(left ? View.VISIBLE : View.GONE);
		((TextView) convertView.findViewById(left ? R.id.tv_rect_left : R.id.tv_rect_right)).setText(item.rect_msg);
		((TextView) convertView.findViewById(left ? R.id.tv_left_name : R.id.tv_right_name)).setText(item.name);
		((TextView) convertView.findViewById(left ? R.id.tv_right : R.id.tv_left)).setText(item.msg);
		return convertView;
	}
}
