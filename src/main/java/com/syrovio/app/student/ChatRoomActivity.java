/*
 * Runs a one-to-one chat with the partner named in the intent extras. When a user is logged in,
 * onCreate calls initViews and then loadData. loadData copies the stored history into msgList,
 * marks the partner's messages read and restores any unsent draft. sendMessage builds a ChatMsg
 * and hands it to addMessage, which shows it, sends it through ServiceManager's sender and stores
 * it in AppStore. receiveMessage shows messages from the open partner and counts messages from
 * anyone else as unread. The draft is saved on pause and again on finish. For
 * AppStore.systemUserId the room is read-only and its list fills from the top.
 */
package com.syrovio.app.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.syrovio.app.student.adapter.ChatMsgAdapter;
import com.syrovio.app.student.bean.ChatMsg;
import com.syrovio.app.student.bean.MyChatUser;
import com.syrovio.app.student.bean.WantToSendMsg;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.view.CustomListView;
import com.syrovio.app.student.view.ImageHeadView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatRoomActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

	private CustomListView listView;// 数据列表
	String userName;
	int userId;
	String icon;
	private Button sendButton;
	private EditText inputEdit;
	private ImageView backButton;
	ChatMsgAdapter adapter;
	private List<ChatMsg> msgList;// 消息记录数据
	private ServiceManager chatService = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_room);
		chatService = ServiceManager.getInstance();
		Intent intent = getIntent();
		userName = intent.getStringExtra("userName");
		icon = intent.getStringExtra("icon");
		// If the "userId" extra is missing, the id defaults to 0.
		userId = intent.getIntExtra("userId", 0);

		if (AppStore.isLoggedIn()) {
			initViews();
			loadData();
		} else {
			finish();
		}
	}

	public void initViews() {
		listView = (CustomListView) findViewById(R.id.chat_detail);
		// Messages from the system user fill the list from the top instead of sticking to the
		// bottom.
		if(userId==AppStore.systemUserId){
			listView.setStackFromBottom(false);
		}
		listView.setLoadEnable(false);

		inputEdit = (EditText) findViewById(R.id.et_content);
		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);
		backButton = (ImageView) findViewById(R.id.chatroom_back);
		backButton.setOnClickListener(this);

		msgList = new ArrayList<ChatMsg>();
		adapter = new ChatMsgAdapter(this, msgList);
		listView.setAdapter(adapter);
		listView.setSelection(adapter.getCount() - 1);
		ChatItemListener itemListener = new ChatItemListener(this);
		listView.setOnItemClickListener(itemListener);
		listView.setOnItemLongClickListener(itemListener);
		
		// Hiding the bottom input bar leaves the system user's room without any way to reply.
		if(userId==AppStore.systemUserId){
			findViewById(R.id.rl_bottom).setVisibility(View.GONE);
		}
	}

	public void loadData() {
		((TextView) findViewById(R.id.chat_username)).setText(userName);
		// A null result means there is no stored history, and the list stays empty. addAll copies
		// the element references into this screen's own list, so new messages reach AppStore only
		// through AppStore.addChatMsg.
		List<ChatMsg> msgs = AppStore.getChatMsgs(userId);
		if (msgs != null) {
			msgList.clear();
			msgList.addAll(msgs);
			adapter.notifyDataSetChanged();
			listView.setSelection(adapter.getCount() - 1);
		}

		// Opening the room resets a known partner's unread counter. An unknown partner is
		// registered so that it appears in the chat list.
		MyChatUser mu = AppStore.findChatUser(userId);
		if (mu != null) {
			mu.clearNewMsgC();
		} else {
			AppStore.addChatUser(userId, userName, icon);
		}

		// Drafts are keyed by the partner id as a string, the same key that onPause and finish
		// write under.
		String oldTemp = AppStore.getEditMsg(String.valueOf(userId));
		if (oldTemp != null) {
			inputEdit.setText(oldTemp);
		}
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the soft keyboard. Returning true consumes the touch event.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}

		return true;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.chatroom_back:
			exitActivity();
			break;
		case R.id.btn_send:
			sendMessage();
			break;
		}
	}

	public void sendMessage() {
		String contString = inputEdit.getText().toString();
		// Empty input is ignored, so pressing send with an empty box does nothing.
		if (contString != null && contString.length() != 0) {
			ChatMsg entity = new ChatMsg();
			entity.setTime(System.currentTimeMillis());
			entity.setMessage(contString);
			// Outgoing messages get status 1 and type 1, while shown incoming ones get status 0.
			// The id is taken from the clock, like the timestamp.
			entity.setMsgStatus(1);
			entity.setToUserId(userId);
			entity.setId(System.currentTimeMillis());
			entity.setType(1);
			addMessage(entity);
		}
	}

	private void addMessage(ChatMsg entity) {
		if (entity != null) {
			// Each outgoing message is stamped with the user's own icon so the adapter can draw
			// it.
			entity.setIcon(AppStore.getMyInfo().getIcon());
			msgList.add(entity);
			adapter.notifyDataSetChanged();
			// The box is cleared after the message is added, so the draft that onPause saves does
			// not hold text that was already sent.
			inputEdit.setText("");// 清空编辑框数据
			listView.setSelection(listView.getCount() - 1);// 发送一条消息时，ListView显示选择最后一项
			// Only type 1 entries are passed to the sender, wrapped in a WantToSendMsg with code
			// 1100. Every message is still stored locally below.
			if (entity.getType() == 1) {
				WantToSendMsg send = new WantToSendMsg(entity.getId(), entity.getTime(), entity.getToUserId(), entity.getType(), entity.getMessage());
				chatService.getSender().send(1100, send);
			}

			AppStore.addChatMsg(userId, entity, false);
		}
	}

	public void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onResume() {
		Log.v("my_activity_init", "ChatRoomActivity onResume...");
		super.onResume();

	}

	@Override
	public void onRestart() {
		Log.v("my_activity_init", "ChatRoomActivity onRestart...");
		super.onRestart();
	}

	@Override
	public void onPause() {
		Log.v("my_activity_init", "ChatRoomActivity onPause...");
		super.onPause();

		// finish nulls inputEdit, and initViews never runs when no user is logged in, so this
		// guard keeps a later onPause from failing.
		if (inputEdit != null) {
			Editable ed = inputEdit.getText();
			if (ed != null) {
				AppStore.setEditMsg(String.valueOf(userId), ed.toString());
			} else {
				AppStore.setEditMsg(String.valueOf(userId), "");
			}
		}
	}

	@Override
	public void finish() {
		Log.v("my_activity_init", "ChatRoomActivity finish...");
		super.finish();

		if (inputEdit != null) {
			Editable ed = inputEdit.getText();
			if (ed != null) {
				AppStore.setEditMsg(String.valueOf(userId), ed.toString());
			} else {
				AppStore.setEditMsg(String.valueOf(userId), "");
			}
		}
		// These references are cleared only after the draft has been saved above, so the save
		// still reads the edit box.
		msgList = null;
		adapter = null;
		listView = null;
		inputEdit = null;
		backButton = null;
		sendButton = null;
	}

	public void showToast(String status) {
		Toast.makeText(this, status, Toast.LENGTH_LONG).show();
	}

	/**
	 * Formats the current time as hours and minutes, for example "14:05".
	 */
	public static String currentTime() {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(new Date());
	}

	public void receiveMessage(ChatMsg msg) {
		// Messages from other users count as unread. Shown incoming messages get status 0.
		if (msg.getFromUserId() == userId) {
			msg.setMsgStatus(0);
			msgList.add(msg);
			adapter.notifyDataSetChanged();
			listView.setSelection(listView.getCount() - 1);
		} else {
			AppStore.findChatUser(msg.getFromUserId()).incNewMsgC();
		}
	}

	class ChatItemListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
		Activity activity;
		int index;

		public ChatItemListener(Activity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The tapped position is one ahead of the msgList index, so position 1 reads
			// msgList.get(0).
			ChatMsg info = ChatRoomActivity.this.msgList.get(position - 1);
			// Only clickable type 4 messages open the user popup. Their value is a string array
			// whose entries 0, 3, 4 and 5 must parse as integers, or parseInt throws.
			if (info.getType() == 4 && info.clickAble()) {
				View parentView = findViewById(android.R.id.content);
				View mainView = ((ViewGroup) parentView).getChildAt(0);
				String[] args = (String[]) info.getObjectV();

				ImageHeadView head = new ImageHeadView(ChatRoomActivity.this, view.findViewById(R.id.apply_friend_icon), true);
				int[] menus = new int[] { R.drawable.btn_user_home };
				head.setMenu(menus);
				head.setUserInfo(Integer.parseInt(args[0]), args[1], Integer.parseInt(args[3]), Integer.parseInt(args[4]), Integer.parseInt(args[5]));
				head.showConfirm(true);
				head.showAtLocation(mainView, Gravity.LEFT | Gravity.TOP, 0, 0);
				// The popup's click handler receives this listener and the tapped message.
				head.setOnClickListener(new MessageReplyClickListener(this, info));
			}
		}

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

			return false;
		}

	}
}
