/*
 * Feeds a two-level course list to an ExpandableListView. Each CourseGroupParent is a group row
 * showing its date, fee info, number of lessons not yet taken and an expand arrow, and its
 * children are the lessons stored for it in childrenMap. Both setters must be called before the
 * view asks for counts. childrenMap needs a key for every parent, because a missing key returns
 * null and the following get or size call throws. Rows reuse convertView but look up their text
 * views again on every call.
 */
package com.syrovio.app.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.app.student.R;
import com.syrovio.app.student.bean.CourseGroupChildren;
import com.syrovio.app.student.bean.CourseGroupParent;

import java.util.List;
import java.util.Map;

/**
 * <p>学生课程管理 ExpandableListView Adapter<p>
 */
public class CourseExpandableAdapter extends BaseExpandableListAdapter {

	private List<CourseGroupParent> parents = null;
	private Map<CourseGroupParent,List<CourseGroupChildren>> childrenMap = null;
	private Context context = null;
	
	public CourseExpandableAdapter(Context context) {
		this.context = context;
	}
	
	public void setParents(List<CourseGroupParent> parents) {
		this.parents = parents;
	}

	public void setChildrenMap(Map<CourseGroupParent, List<CourseGroupChildren>> childrenMap) {
		this.childrenMap = childrenMap;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		CourseGroupParent parent = parents.get(groupPosition);
		// The map is looked up by the parent object itself, so the key must equal the list entry
		// under that type's equals and hashCode.
		return childrenMap.get(parent).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		CourseGroupParent groupParent = parents.get(groupPosition);
		CourseGroupChildren groupChildren = childrenMap.get(groupParent).get(childPosition);
		if(null == convertView) {
			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.course_group_children, null);
		}
		
		TextView date = (TextView) convertView.findViewById(R.id.tv_class_date);
		date.setText(groupChildren.date);
		
		TextView count = (TextView) convertView.findViewById(R.id.tv_count);
		// The lesson number is wrapped as 第N节课, so count 4 gives 第4节课.
		count.setText("第"+groupChildren.count+"节课");
		
		TextView state = (TextView) convertView.findViewById(R.id.tv_state);
		// State 1 reads 已上; every other value, including 0, reads 未上.
		state.setText(groupChildren.state==1?"已上":"未上");
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		CourseGroupParent parent = parents.get(groupPosition);
		return childrenMap.get(parent).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return parents.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return parents.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if(null == convertView) {
			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.course_group_parent, null);
		}
		
		CourseGroupParent groupParent = parents.get(groupPosition);
		TextView date = (TextView) convertView.findViewById(R.id.tv_class_date);
		date.setText(groupParent.date);
		
		TextView count = (TextView) convertView.findViewById(R.id.tv_count);
		count.setText(groupParent.getCfeeInfo());

		// 未上节数
		TextView ws = (TextView) convertView.findViewById(R.id.tv_ws);
		ws.setText(""+groupParent.class_ws+"节未上");
		
		ImageView developImg = (ImageView) convertView.findViewById(R.id.iv_develop);
		// The arrow shows the shrink image while the group is open and the develop image while it
		// is closed.
		if(isExpanded) {
			developImg.setImageResource(R.drawable.btn_shrink);
		} else {
			developImg.setImageResource(R.drawable.btn_develop);
		}
		
		TextView state = (TextView) convertView.findViewById(R.id.tv_ws);
		state.setText(groupParent.class_ws+"节未上");
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
