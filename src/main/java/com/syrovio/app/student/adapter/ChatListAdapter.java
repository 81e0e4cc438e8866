/*
 * Feeds a list of chat partners into a list view, one row per MyChatUser showing avatar, name,
 * last message, time and an unread marker. The adapter keeps the caller's list by reference and
 * reads it on every getCount and getView call, so edits to that list show once the list view
 * refreshes. Rows are recycled through a ViewHolder kept in each row's tag.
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
import com.syrovio.app.student.bean.MyChatUser;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.util.CommonUtils;

import java.util.List;

public class ChatListAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private List<MyChatUser> users = null;
	
	/**
	 * Holds one row's child views as the row's tag so that a recycled row skips the findViewById
	 * lookups. userId and icon are filled only when the row is first inflated, so on a reused row
	 * they still hold the first user's values.
	 */
	public class ViewHolder {
		public int userId;
		public String icon;
		public ImageView newMsgFlag;
		public ImageView friendIcon;
		public TextView timeText;
		public TextView nameText;
		public TextView lastMsgText;
	}
	
	public ChatListAdapter(Context ctx, List<MyChatUser> users) {
		super();
		this.users = users;
		this.inflater = LayoutInflater.from(ctx);
	}
	
	@Override
	public int getCount() {
		return this.users.size();
	}

	@Override
	public Object getItem(int position) {
		return this.users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		MyChatUser user = this.users.get(position);
		
		if(convertView == null) {
			convertView = this.inflater.inflate(R.layout.chatlist_item_view, parent, false);
			holder = new ViewHolder();
			holder.userId   = user.getId();
			holder.icon		= user.getIcon();
			holder.newMsgFlag = (ImageView) convertView.findViewById(R.id.chatlist_view_newmsg_flag);
			holder.friendIcon = (ImageView) convertView.findViewById(R.id.chat_view_friend_icon);
			holder.timeText	  = (TextView)	convertView.findViewById(R.id.chat_view_friend_time);
			holder.nameText	  = (TextView)	convertView.findViewById(R.id.chat_view_friend_name);
			holder.lastMsgText= (TextView)	convertView.findViewById(R.id.chat_view_friend_lastmsg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag(); 
		}
		
		// The avatar is looked up by user id plus .png, so id 42 gives 42.png, with
		// img_defult_head passed as the placeholder image.
		ServiceManager.getInstance().getImageLoader().display(holder.friendIcon, 
													   user.getId()+".png", 
													   R.drawable.img_defult_head);
		holder.nameText.setText(user.getName());
		holder.lastMsgText.setText(user.getLastMsg());
		holder.timeText.setText(CommonUtils.formatMillis(user.getLastTime(), "HH:mm"));
		// Any positive unread count shows the marker. INVISIBLE rather than GONE keeps the
		// marker's space, so the row layout does not shift.
		if(user.getNewMsgC() > 0) {
			holder.newMsgFlag.setVisibility(View.VISIBLE);
		} else {
			holder.newMsgFlag.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}

}
