/*
 * Shows the logged-in user's chat partners from AppStore's chat user list in a swipeable list,
 * with a "no messages" panel when that list is empty. onCreate builds the views only when a user
 * is logged in and otherwise closes the screen. onResume and every swipe deletion call
 * refreshList, which sets the empty panel's visibility and redraws the adapter. Tapping a row
 * opens ChatRoomActivity for that partner, passing the partner's id, name and icon.
 */
package com.syrovio.app.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.syrovio.app.student.adapter.ChatListAdapter;
import com.syrovio.app.student.bean.MyChatUser;
import com.syrovio.app.student.util.AppStore;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

public class ChatListActivity extends BaseActivity implements View.OnClickListener {

	SwipeMenuListView chatList;
	ChatListAdapter adapter;
	ImageButton backButton;
	private RelativeLayout emptyView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_list);
		if (AppStore.isLoggedIn()) {
			initViews();
		} else {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshList();
	}

	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.chatlist_back);
		backButton.setOnClickListener(this);
		
		chatList = (SwipeMenuListView) findViewById(R.id.my_chatview_lab);
		// The adapter is built from AppStore's chat user list, so a row position is also an index
		// into that list; both listeners below depend on this.
		adapter = new ChatListAdapter(this, AppStore.getChatUsers());
		chatList.setAdapter(adapter);
		// A cache colour hint of 0 makes it transparent, so rows keep the layout's background
		// while the list scrolls.
		chatList.setCacheColorHint(0);
		emptyView = (RelativeLayout) findViewById(R.id.chatlist_nomsg);

		ChatListMenuCreator creator = new ChatListMenuCreator(this);
		// set creator
		chatList.setMenuCreator(creator);
		// listen for menu item clicks
		chatList.setOnMenuItemClickListener(new MenuItemListener());

		ChatItemListener itemListener = new ChatItemListener(this);
		chatList.setOnItemClickListener(itemListener);
		chatList.setOnItemLongClickListener(itemListener);
		refreshList();
	}

	public void refreshList() {
		// With zero chat users the panel is shown. With one or more it is made INVISIBLE, which
		// hides it but still keeps its space in the layout.
		if (0 != AppStore.getChatUsers().size()) {
			emptyView.setVisibility(View.INVISIBLE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();
	}

	class MenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {

		@Override
		public void onMenuItemClick(int position, SwipeMenu menu, int index) {
			// Position is the row index in AppStore's chat user list.
			AppStore.removeChatUser(position);
			// The refresh redraws the shifted rows and brings back the empty panel once the last
			// partner is deleted.
			refreshList();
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
			// open a new chat activity
			MyChatUser mu = AppStore.getChatUsers().get(position);
			Intent intent = new Intent(activity, ChatRoomActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// pass the user information to the chat room
			Bundle bundle = new Bundle();
			// These keys must match the extras ChatRoomActivity reads in onCreate. A missing
			// "userId" would be read there as 0.
			bundle.putInt("userId", mu.getId());
			bundle.putString("userName", mu.getName());
			bundle.putString("icon", mu.getIcon());
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

			// Returning false leaves the long press unconsumed, so a long press does nothing here.
			return false;
		}

	}

	@Override
	public void onClick(View view) {
		// Only the back button is registered with this listener.
		switch (view.getId()) {
		case R.id.chatlist_back:
			exitActivity();
			break;
		}
	}
}
