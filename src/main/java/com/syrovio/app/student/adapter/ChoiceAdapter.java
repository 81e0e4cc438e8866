/*
 * Shows a list of BaseBean choices; each row has the bean's name and a green or gray check image
 * chosen by its ischeck flag. The list must be supplied through setItems or refreshItems before
 * the view asks for a count, and only refreshItems also tells the list view to redraw.
 */
package com.syrovio.app.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.app.student.R;
import com.syrovio.app.student.bean.BaseBean;

import java.util.List;

public class ChoiceAdapter extends BaseAdapter {

	private List<BaseBean> items;
	private Context context;
	
	ImageView icon;

	/**
	 * Swaps in the new list without notifying, so the view keeps showing the old rows until
	 * something triggers a refresh.
	 */
	public void setItems(List<BaseBean> items) {
		this.items = items;
	}

	@Override
	public Object getItem(int position) {
		return getBean(position);
	}

	public ChoiceAdapter(Context context) {
		this.context = context;
	}

	public void refreshItems(List<BaseBean> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public BaseBean getBean(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseBean obj = items.get(position);
		ViewHolder holder;
		// A new row is inflated only when no recycled one is offered. Otherwise the row's holder
		// comes from the tag that is set here.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.choise_item, null);

			holder.nameText = (TextView) convertView.findViewById(R.id.tv_remind);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_check);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.nameText.setText(obj.name);
			
		if(obj.ischeck){
			holder.checkIcon.setImageResource(R.drawable.btn_hightedchose_green);
		}else{
			holder.checkIcon.setImageResource(R.drawable.btn_normalchose_gray1);
		}

		return convertView;
	}

	static final class ViewHolder {

		TextView nameText;
		ImageView checkIcon;
	}

	
}
