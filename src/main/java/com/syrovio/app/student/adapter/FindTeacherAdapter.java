/*
 * Shows a list of teachers, one FindTeacherBean per row with an avatar, a name and the school,
 * edu, intro, pro and exp texts. The list is supplied through setTeachers, which does not notify
 * the view, and it must be set before getCount is called. Rows are recycled through a ViewHolder
 * kept in each row's tag.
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
import com.syrovio.app.student.bean.FindTeacherBean;
import com.syrovio.app.student.image.ServiceManager;

import java.util.List;

public class FindTeacherAdapter extends BaseAdapter {

	private List<FindTeacherBean> teachers = null;
	private LayoutInflater inflater = null;
	
	/**
	 * Holds one row's views so that reuse skips findViewById. teacherId is filled only at first
	 * inflation and keeps that teacher's id when the row is recycled.
	 */
	public class ViewHolder {

		public int teacherId;
		
		public ImageView iconView;
		
		public TextView nameText;
		public TextView schoolText;
		public TextView eduText;
		public TextView introText;
		public TextView proText;
		public TextView expText;
	}
	
	public FindTeacherAdapter(Context ctx) {
		this.inflater = LayoutInflater.from(ctx);
	}
	
	public void setTeachers(List<FindTeacherBean> teachers) {
		this.teachers = teachers;
	}
	
	@Override
	public int getCount() {
		return this.teachers.size();
	}

	@Override
	public Object getItem(int position) {
		return teachers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		FindTeacherBean teacher = this.teachers.get(position);
		
		if(null == convertView) {
			// Inflating with the parent and false applies the list's layout params without
			// attaching the row, since the list view attaches it itself.
			convertView = this.inflater.inflate(R.layout.findteacher_item_view, parent, false);
			holder = new ViewHolder();
			holder.teacherId   = teacher.getId();
			holder.iconView = (ImageView) convertView.findViewById(R.id.find_teacher_icon);
			holder.nameText = (TextView)  convertView.findViewById(R.id.findteacher_name);
			holder.schoolText = (TextView)  convertView.findViewById(R.id.findteacher_school_text);
			holder.eduText = (TextView)  convertView.findViewById(R.id.findteacher_edu_text);
			holder.expText = (TextView)  convertView.findViewById(R.id.findteacher_exp_text);
			holder.introText = (TextView) convertView.findViewById(R.id.findteacher_intro);
			holder.proText = (TextView)   convertView.findViewById(R.id.findteacher_pro_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Unlike the chat list rows, the avatar is passed to the image loader exactly as the bean
		// returns it, with the default head as the placeholder.
		ServiceManager.getInstance().getImageLoader().display(holder.iconView, 
				   teacher.getIcon(), 
				   R.drawable.img_defult_head);
		holder.nameText.setText(teacher.getName());
		holder.schoolText.setText(teacher.getSchool());
		holder.eduText.setText(teacher.getEdu());
		holder.expText.setText(teacher.getExp());
		holder.introText.setText(teacher.getIntro());
		holder.proText.setText(teacher.getPro());
		return convertView;
	}

}
