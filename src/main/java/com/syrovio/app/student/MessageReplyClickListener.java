package com.syrovio.app.student;

import android.view.View;

import com.syrovio.app.student.bean.ChatMsg;

/**
 * Click handler for the two reply buttons on a chat message. It reads the view's tag as a number,
 * rewrites the message text for tag 0 or 1, redraws the chat list and then blocks further clicks
 * on that message.
 */
class MessageReplyClickListener implements View.OnClickListener {
	final ChatRoomActivity.ChatItemListener adapter;
	private final ChatMsg message;

	MessageReplyClickListener(ChatRoomActivity.ChatItemListener adapter,
			ChatMsg message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		// The tag must be a String holding an integer; any other tag makes the cast or the parse
		// throw.
		int flag = Integer.parseInt((String) v.getTag());
		switch (flag) {
		case 0:
			message.setMessage("\u60a8\u5df2\u62d2\u7edd\u5bf9\u65b9\u52a0\u5165\u5708\u5b50");
			break;
		case 1:
			message.setMessage("\u60a8\u5df2\u540c\u610f\u5bf9\u65b9\u52a0\u5165\u5708\u5b50");
			break;
		// Tags other than 0 and 1 leave the text unchanged, but the list is still redrawn and the
		// message is still made unclickable.
		default:
			break;
		}
		((ChatRoomActivity) adapter.activity).adapter.notifyDataSetChanged();
		message.setClickAble(false);
	}
}
