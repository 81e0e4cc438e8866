/*
 * Feeds a chat conversation into a list view and picks one of three row layouts for each ChatMsg:
 * a friend request row, a left row for received messages or a right row for all others. Each
 * getView call inflates a fresh row, so no row carries state over from another message. The
 * avatar, time and text are then filled through a ViewHolder built on the spot.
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
import com.syrovio.app.student.bean.ChatMsg;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.util.CommonUtils;

import java.util.List;

public class ChatMsgAdapter extends BaseAdapter {

	private List<ChatMsg> messages;
	private LayoutInflater inflater;
	
	public class ViewHolder {
		public int type;
		public String fileName;
		public ImageView friendIcon;
		public TextView timeText;
		public TextView contentText;
		public ImageView extraIcon;
		
	}
	
	public ChatMsgAdapter(Context ctx, List<ChatMsg> datas) {
		super();
		this.messages = datas;
		this.inflater = LayoutInflater.from(ctx);
	}
	
	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		ChatMsg msg = messages.get(position);
		
		// Type 4 is a friend request row; every other type is a text row.
		if(msg.getType() == 4) {
			convertView = inflater.inflate(R.layout.chatroom_item_applyaddfriendview, null);
			ImageView FIcon = (ImageView) convertView.findViewById(R.id.apply_friend_icon);
			TextView fname = (TextView) convertView.findViewById(R.id.apply_friend_name);
			
			// For a friend request the payload is a String array. Index 1 is the shown name and
			// index 2 is the avatar handed to the image loader, so the array needs at least three
			// entries.
			String[] values = (String[])msg.getObjectV();
			fname.setText(values[1]);
			ServiceManager.getInstance().getImageLoader().display(FIcon, values[2], R.drawable.img_defult_head);
		} else {
			// Status 0 marks a received message. Its icon is overwritten on the message object
			// itself with the sender id plus .png, so sender 7 gives 7.png, before the shared code
			// below loads it.
			if(msg.getMsgStatus() == 0) {
				convertView = inflater.inflate(R.layout.chatroom_item_left, null);
				msg.setIcon(msg.getFromUserId()+".png");
			} else { 
				convertView = inflater.inflate(R.layout.chatroom_item_right, null);
			}
		}
		holder = new ViewHolder();
		holder.friendIcon  = (ImageView) convertView.findViewById(R.id.iv_user_image);
		holder.timeText    = (TextView) convertView.findViewById(R.id.tv_time);
		holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
		holder.fileName = msg.getFileName();
		holder.type		= msg.getType();
		ServiceManager.getInstance().getImageLoader().display(holder.friendIcon, msg.getIcon(), R.drawable.img_defult_head);
		holder.timeText.setText(CommonUtils.formatMillis(msg.getTime(), "HH:mm"));
		// The holder is stored as the tag, though this method never reads it back because it
		// always inflates a new row.
		convertView.setTag(holder);
		
		holder.contentText.setText(msg.getMessage());
		return convertView;
	}
	
}
