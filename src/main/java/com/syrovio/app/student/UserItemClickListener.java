/*
 * Row click listener for UsersActivity. In select mode it calls setCheck on every other checked
 * user and then on the tapped one; otherwise it opens the tapped user's details.
 */
package com.syrovio.app.student;

import android.view.View;
import android.widget.AdapterView;

import com.syrovio.app.student.bean.UserBean;

class UserItemClickListener implements AdapterView.OnItemClickListener{
	final UsersActivity activity;
	UserItemClickListener(UsersActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		if(activity.adapter.selectMode){
			for(UserBean dataBean:activity.adapter.getUsers()){
				// Users are matched by id, so any entry sharing the tapped user's id is skipped in
				// this loop.
				if(dataBean.id==activity.adapter.getUser(position).id){
					continue;
				}
				if(dataBean.isCheck){
					dataBean.setCheck();
				}
			}
			activity.adapter.getUser(position).setCheck();
			activity.adapter.notifyDataSetChanged();
		}else{
			UserBean bean = activity.adapter.getUser(position);
			activity.openUserInfo(bean);
		}
	}
}
