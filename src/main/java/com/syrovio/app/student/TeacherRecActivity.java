/*
 * Shows recommended users as round heads in up to 14 fixed slots and lets the user add them as
 * friends. onCreate builds the views, computes the slots and requests recommendations with code
 * 2010. showRecommendations fills the static recommendUsers table and either places the heads at
 * once or first slides the old ones out. Tapping a head opens an ImageHeadView menu whose add item
 * sends request 2001, marks the user added, copies the head into one of eight fixed picture views
 * and records the id in the static selectedIds. Pulling down on the refresh image past a threshold
 * and releasing sends request 2010 again.
 */
package com.syrovio.app.student;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.syrovio.app.student.bean.FriendRecommendBean;
import com.syrovio.app.student.bean.Point;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.jsonBean.Json2010Bean;
import com.syrovio.app.student.jsonBean.JsonFriend;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util.CommonUtils;
import com.syrovio.app.student.util2.ActivityManager2;
import com.syrovio.app.student.util2.BitmapUtil;
import com.syrovio.app.student.view.CircularImage;
import com.syrovio.app.student.view.ImageDeal;
import com.syrovio.app.student.view.ImageHeadView;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * 加老师页面。 （用户好友推荐页面
 * 
 */
public class TeacherRecActivity extends BaseActivity implements OnClickListener, OnTouchListener {
	/**
	 * 用户选中的好友id
	 */
	public static List<Integer> selectedIds;

	/**
	 * Keyed by user id and refilled by each showRecommendations; the head click listener looks
	 * users up here, so a tap on a head whose id is no longer present does nothing.
	 */
	public static Hashtable<Integer, RecommendUser> recommendUsers; // 存储从服务器请求得到的好友推荐

	/**
	 * Eight fixed picture views that receive snapshots of added users in order; their count also
	 * caps how many users addSelectedFriend will add.
	 */
	public static int[] friendViewIds = { R.id.friend1, R.id.friend2, R.id.friend3, R.id.friend4, R.id.friend5,
			R.id.friend6, R.id.friend7, R.id.friend8 };

	ImageButton backButton, searchButton;

	private String logTag = "TeacherRecActivity";

	private int topOffset;

	RelativeLayout friendNamesLayout, friendsLayout, refreshLayout;

	ImageView refreshImage;

	TextView refreshLeftText, refreshRightText;

	/**
	 * Even indices lie in the left-hand columns and odd ones in the right-hand columns, so
	 * addFriendViews alternates sides.
	 */
	public Point[] slotPositions = new Point[14]; // 画面上可以容纳最多14个头像.

	private int itemWidth, itemHeight; // 好友图片的宽度和高度

	private int screenWidth, screenHeight; // 屏幕宽度和高度

	/**
	 * 下拉刷新变量
	 */
	PointF touchStart = new PointF();
	/**
	 * True once a press on the refresh image has moved more than 10 px down; only then does the
	 * refresh bar follow the finger.
	 */
	private boolean dragging;
	/**
	 * Set when the pull passes refreshThreshold; on release it decides whether request 2010 is
	 * sent again.
	 */
	private boolean refreshReady;
	private int refreshThreshold;

	PointF headOffset = new PointF();

	Matrix matrix = new Matrix();
	ImageView selectedView;

	int count;

	RecommendUser selectedUser; // 用户选中的好友

	ImageHeadView headMenu; // 弹出菜单

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_rec);
		dragging = false;
		count = 0;
		initViews();
		initSlotPositions();
		refreshThreshold = CommonUtils.dpToPx(this, 120);
		new ActionLoader(this, 2010, new Json2010Bean(1), null).showProgress(getString(R.string.loading));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 显示好友推荐。
	 * 
	 * @param beans
	 */
	public void showRecommendations(List<FriendRecommendBean> beans) {
		recommendUsers.clear();
		this.count = 0;
		for (FriendRecommendBean b : beans) {
			RecommendUser user = new RecommendUser();
			user.setUserId(b.getId());
			user.setName(b.getName());
			user.praise = b.getPraise();
			user.active = b.getActive();
			user.friends = b.getFriends();
			user.setIcon(b.getIcon());
			// A user added before this refresh stays added.
			user.setAdded(selectedIds.contains(b.getId()));
			recommendUsers.put(user.getUserId(), user);
		}
		// 更新页面
		if (friendNamesLayout.getChildCount() > 0) {
			slideOutLayouts();
		} else {
			addFriendViews();
		}
	}

	/**
	 * 初始化页面控件。
	 */
	private void initViews() {
		recommendUsers = new Hashtable<Integer, RecommendUser>();
		selectedIds = new ArrayList<Integer>();

		backButton = (ImageButton) findViewById(R.id.teacher_rec_back);
		backButton.setOnClickListener(this);

		searchButton = (ImageButton) findViewById(R.id.teacher_rec_search);
		searchButton.setOnClickListener(this);

		CircularImage headView = (CircularImage) findViewById(R.id.my_img_head);
		headView.setFocusable(false);
		headView.setOnClickListener(this);

		// 显示当前用户信息
		ServiceManager.getInstance().getImageLoader()
				.display(headView, AppStore.getMyInfo().getIcon(), R.drawable.img_defult_head);

		headOffset.set(0, topOffset);

		friendsLayout = (RelativeLayout) findViewById(R.id.recFriendsLayout);
		friendNamesLayout = (RelativeLayout) findViewById(R.id.recFriendsNameLayout);

		refreshLayout = (RelativeLayout) findViewById(R.id.refreshLayout);
		refreshLeftText = (TextView) findViewById(R.id.refreshLeftText);
		refreshRightText = (TextView) findViewById(R.id.refreshRightText);

		refreshImage = (ImageView) findViewById(R.id.refresh);
		refreshImage.setOnTouchListener(this);
		selectedIds.clear();
	}

	/**
	 * 头像和名称滑出屏幕
	 */
	private void slideOutLayouts() {
		// A single animation object moves both layouts down one full screen height in 500 ms, so
		// they finish together.
		TranslateAnimation trans = new TranslateAnimation(0, 0, 0, screenHeight);
		trans.setDuration(500);
		trans.setAnimationListener(new TeacherRecAnimationListener(this));
		friendsLayout.startAnimation(trans);
		friendNamesLayout.startAnimation(trans);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		float dY = y - touchStart.y;
		// touchStart is reset to (0,0) after each release, so a y of 0 means no press has been
		// recorded; the 10 px slack keeps small jitters from starting a drag.
		if (!dragging && touchStart.y > 0 && dY > 10) {
			dragging = true;
			refreshRightText.setVisibility(View.INVISIBLE);
			refreshLeftText.setVisibility(View.INVISIBLE);
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStart.set(x, y);
			break;
		case MotionEvent.ACTION_UP:
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
			// dY now holds the margin the bar was pulled to. The margin snaps to 0, and the
			// translate below starts the bar at that old offset and slides it back over 500 ms.
			dY = params.topMargin;
			params.topMargin = 0;
			refreshLayout.setLayoutParams(params);

			if (refreshReady) { // 如果下来足够距离，请求服务器刷新用户推荐
				ServiceManager.getInstance().getSender().send(2010, new Json2010Bean(1));
			}
			refreshReady = false;
			dragging = false;
			touchStart = new PointF();

			TranslateAnimation translate = new TranslateAnimation(0, 0, dY, 0);
			translate.setDuration(500);
			refreshLayout.startAnimation(translate);
			dY = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				if (!refreshReady) {
					// Crossing the threshold arms the refresh once and starts the refresh image
					// spinning about its centre, one turn per second, repeating without end.
					if (dY > refreshThreshold) {
						refreshReady = true;

						RotateAnimation rotate = new RotateAnimation(0, -359, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
								RotateAnimation.RELATIVE_TO_SELF, 0.5f);
						LinearInterpolator lin = new LinearInterpolator();
						rotate.setInterpolator(lin);
						rotate.setDuration(1000);
						rotate.setRepeatCount(Animation.INFINITE);
						rotate.setFillAfter(true);
						refreshImage.startAnimation(rotate);
					}
					break;
				}
				// Once armed, the pull is capped at the threshold, so the bar stops at half of
				// refreshThreshold.
				dY = refreshThreshold;
			}
			break;
		}

		if (dragging) {
			// An upward move gives a negative dY, which is treated as 0, so the bar never rises
			// above its rest position.
			int top = (int) ((dY < 0 ? 0 : dY) / 2);
			RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
			params1.topMargin = top;
			refreshLayout.setLayoutParams(params1);
		}
		return true;
	}

	/**
	 * 用户推荐结果添加到页面. <br/>
	 */
	final void addFriendViews() {
		Iterator<Integer> keys = recommendUsers.keySet().iterator();
		int index = 0;
		while (keys.hasNext()) {
			RecommendUser user = recommendUsers.get(keys.next());
			int userId = user.getUserId();
			int sx = -itemWidth;
			// Indices 1, 3, 5 and so on fill right-hand slots and start just past the right edge;
			// even indices start one head width off the left edge.
			if ((index + 1) % 2 == 0) {
				sx = screenWidth;
			}

			CircularImage friendView = new CircularImage(this);
			friendView.setId(userId);
			friendView.setTag(user.getUserId());
			friendView.setClickable(true);
			friendView.setFocusable(false);
			friendView.setOnClickListener(new FriendClickListener());

			ServiceManager.getInstance().getImageLoader()
					.display(friendView, user.getIcon(), R.drawable.img_defult_head);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
			params.leftMargin = slotPositions[index].x;
			params.topMargin = slotPositions[index].y;
			user.setSlotX(slotPositions[index].x);
			user.setSlotY(slotPositions[index].y);

			friendView.setLayoutParams(params);
			AnimationSet aSet = new AnimationSet(true);
			// The offset is relative to the final margin. For slot 0 at x = itemWidth + 10, the
			// head starts 2 x itemWidth + 10 px to the left and reaches its place after 500 ms.
			TranslateAnimation translate = new TranslateAnimation(sx - slotPositions[index].x, 0, 0, 0);
			translate.setDuration(500);
			translate.setAnimationListener(new FriendSlideInListener(this));
			aSet.addAnimation(translate);
			aSet.setFillAfter(true);
			friendView.startAnimation(aSet);

			this.friendsLayout.addView(friendView);

			index++;
		}
	}

	/**
	 * 刷新赞数。 跟随服务器最新信息来设置。
	 * 
	 * @param praiseCount
	 *            服务器中记录的赞数
	 */
	public void updatePraise(int praiseCount) {
		// A praise count that arrives while no menu is showing is dropped.
		if (headMenu != null && headMenu.isShowing()) {
			headMenu.refreshPraise(praiseCount);
		}
	}

	/**
	 * 横向移动好友推荐头像。
	 * 
	 * @param dX
	 *            头像在x方向上的位移
	 */
	private void moveFriendViews(float dX) {
		Iterator<Integer> keys = recommendUsers.keySet().iterator();
		while (keys.hasNext()) {
			RecommendUser user = recommendUsers.get(keys.next());
			ImageView view = (ImageView) findViewById(user.getUserId());
			LayoutParams params = (LayoutParams) view.getLayoutParams();
			// 若头像在屏幕的左半部分，则位移值取负。
			params.leftMargin = (int) ((params != null && params.leftMargin < screenWidth / 2 ? -dX : dX)
					+ params.leftMargin);
			view.setLayoutParams(params);
		}
	}

	/**
	 * 添加头像姓名。
	 */
	final void addFriendNames() {
		Iterator<Integer> keys = recommendUsers.keySet().iterator();
		while (keys.hasNext()) {
			RecommendUser user = recommendUsers.get(keys.next());
			RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(itemWidth,
					LayoutParams.WRAP_CONTENT);
			// 名称位于头像下方
			nameParams.setMargins(user.getSlotX(), user.getSlotY() + itemHeight, 0, 0);

			RelativeLayout layout = new RelativeLayout(this);
			layout.setLayoutParams(nameParams);

			TextView nameView = new TextView(this);
			nameView.setText(user.getName());
			nameView.setTextSize(14);
			nameView.setSingleLine(true);
			nameView.setTextColor(getResources().getColor(R.color.textColor1));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			nameView.setLayoutParams(params);

			layout.addView(nameView);
			this.friendNamesLayout.addView(layout);
		}

		AlphaAnimation alpha = new AlphaAnimation(0, 1);
		alpha.setDuration(500);
		alpha.setFillAfter(true);
		friendNamesLayout.startAnimation(alpha);
	}

	// --------------------------------------------------------
	// Events
	// --------------------------------------------------------

	public class FriendClickListener implements OnClickListener {

		/**
		 * Already added users are ignored. The chosen user and view are kept in fields because
		 * addSelectedFriend, reached later through the menu, works on them. The activity's onClick
		 * recognises the add item by comparing the clicked view's id with
		 * R.drawable.btn_add_friend.
		 */
		@Override
		public void onClick(View v) {
			Integer userId = (Integer) v.getTag();
			RecommendUser user = recommendUsers.get(userId);
			if (user == null || user.isAdded()) {
				return;
			}

			// 弹出用户信息菜单
			selectedUser = user;
			selectedView = (ImageView) v;
			headMenu = new ImageHeadView(TeacherRecActivity.this, v, true);
			headMenu.setMenu(new int[] { R.drawable.btn_user_home, R.drawable.btn_add_friend, R.drawable.btn_fri_circle });
			headMenu.setUserInfo(user.getUserId(), user.getName(), user.getActive(), user.getPraise(),
					user.getFriends());
			headMenu.setOnClickListener(TeacherRecActivity.this);

			headMenu.showAtLocation((View) findViewById(R.id.friend_recommend), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
					0, 0);
		}
	}

	@Override
	public void onClick(View v) {
		Log.i(logTag, v.getTag() + ":id=" + v.getId());
		switch (v.getId()) {
		// 添加老师
		case R.drawable.btn_add_friend:
			addSelectedFriend(v);
			break;

		case R.id.teacher_rec_back: // 返回
			exitActivity();
			break;

		// 跳转到老师主页
		case R.id.my_img_head:
			openTeacherPage();
			break;

		case 10000:
			Log.i(logTag, "x1==" + v.getScrollX() + "y1=" + v.getScrollY());
			return;
		}
	}

	/**
	 * 打开当前登录用户的主页。
	 */
	private void openTeacherPage() {
		Intent intent = new Intent(this, TeacherActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putInt("userid", AppStore.getMyInfo().getId());
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
		ActivityManager2.getInstance().removeActivity(this);
	}

	/**
	 * 增加一个选中的好友用户。
	 * 
	 * @param v
	 *            被点击的菜单视图
	 */
	private void addSelectedFriend(View v) {
		int size = TeacherRecActivity.selectedIds.size();
		if (size < friendViewIds.length) {
			// 发送添加好友请求
			ServiceManager.getInstance().getSender().send(2001, new JsonFriend(selectedUser.getUserId()));
			TeacherFriendsActivity.needRefresh = true;
			selectedUser.setAdded(true); // 设置已添加标识

			// 设置已添加好友标识
			ImageView imgView = new ImageView(this);
			imgView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_select));
			RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) selectedView.getLayoutParams();
			RelativeLayout.LayoutParams selectedParams = new RelativeLayout.LayoutParams(selectedView.getWidth(),
					selectedView.getHeight());
			selectedParams.leftMargin = params1.leftMargin;
			selectedParams.topMargin = params1.topMargin;
			imgView.setLayoutParams(selectedParams);
			friendNamesLayout.addView(imgView);

			ImageView view = (ImageView) findViewById(friendViewIds[size]);
			// The drawing cache is switched on only to take the snapshot, which is scaled to the
			// target view's size, and is switched off again afterwards.
			selectedView.setDrawingCacheEnabled(true);
			Bitmap bmp = BitmapUtil.scaleBitmap(selectedView.getDrawingCache(), view.getWidth(), view.getHeight());
			view.setImageBitmap(bmp);
			selectedView.setDrawingCacheEnabled(false);
			addSelectedId(selectedUser.getUserId());
		}
	}

	/**
	 * 初始化所有头像可能的位置
	 */
	public void initSlotPositions() {
		WindowManager manager = getWindowManager();
		screenWidth = manager.getDefaultDisplay().getWidth();
		screenHeight = manager.getDefaultDisplay().getHeight();
		topOffset = CommonUtils.dpToPx(this, 100);
		itemWidth = itemHeight = (screenHeight - topOffset) / 7;
		// The height the rows share. The mixed int and float
		// math below truncates some positions and keeps a half pixel on others.
		int areaHeight = screenHeight - topOffset;
		float offsetX = 10;
		float radius = itemHeight / 2;
		float diff = itemHeight;

		// 第一圈有两个图标
		slotPositions[0] = new Point(itemWidth + offsetX, (areaHeight - itemHeight) / 2 - itemHeight / 2);
		slotPositions[1] = new Point(screenWidth - itemWidth * 2 - offsetX, (areaHeight - itemHeight) / 2 - itemHeight / 2);

		// 第二圈有两个图标
		slotPositions[2] = new Point(itemWidth + offsetX, areaHeight / 2 - diff - radius - diff);
		slotPositions[3] = new Point(screenWidth - itemWidth * 2 - offsetX, areaHeight / 2 - diff - radius - diff);

		// 第三圈两个图标
		slotPositions[4] = new Point(itemWidth + offsetX, areaHeight / 2 + radius);
		slotPositions[5] = new Point(screenWidth - itemWidth * 2 - offsetX, areaHeight / 2 + radius);

		// 第四圈两个图标
		slotPositions[6] = new Point(offsetX, (areaHeight - radius - diff) / 2 - diff * 2 - radius);
		slotPositions[7] = new Point(screenWidth - itemWidth - offsetX, (areaHeight - radius - diff) / 2 - diff * 2 - radius);

		// 第五圈有两个图标
		slotPositions[8] = new Point(offsetX, (areaHeight - radius - diff) / 2 - diff);
		slotPositions[9] = new Point(screenWidth - itemWidth - offsetX, (areaHeight - radius - diff) / 2 - diff);

		// 第六圈有两个图标
		slotPositions[10] = new Point(offsetX, (areaHeight + radius - diff) / 2);
		slotPositions[11] = new Point(screenWidth - itemWidth - offsetX, (areaHeight + radius - diff) / 2);

		// 第七圈有两个图标
		slotPositions[12] = new Point(offsetX, radius + (areaHeight + radius - diff) / 2 + diff);
		slotPositions[13] = new Point(screenWidth - itemWidth - offsetX, radius + (areaHeight + radius - diff) / 2 + diff);
	}

	/**
	 * 保存选中的好友id。
	 * 
	 * @param id
	 *            用户id
	 */
	public static void addSelectedId(Integer id) {
		selectedIds.add(id);
	}

	/**
	 * 推荐用户实体。
	 * 
	 */
	class RecommendUser {
		private int userId, praise, active, friends;
		/**
		 * 用户名
		 */
		private String name;
		/**
		 * 用户头像
		 */
		private String icon;
		private int sortOrder, slotX, slotY;
		/**
		 * 是否已添加
		 */
		private boolean added;

		/**
		 * @return the added
		 */
		public boolean isAdded() {
			return added;
		}

		/**
		 * @param added
		 *            the added to set
		 */
		public void setAdded(boolean added) {
			this.added = added;
		}

		public int getSortOrder() {
			return sortOrder;
		}

		public void setSortOrder(int sortOrder) {
			this.sortOrder = sortOrder;
		}

		public int getSlotX() {
			return slotX;
		}

		public void setSlotX(int slotX) {
			this.slotX = slotX;
		}

		public int getSlotY() {
			return slotY;
		}

		public void setSlotY(int slotY) {
			this.slotY = slotY;
		}

		public int getUserId() {
			return userId;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public int getPraise() {
			return praise;
		}

		public void setPraise(int praise) {
			this.praise = praise;
		}

		public int getActive() {
			return active;
		}

		public void setActive(int active) {
			this.active = active;
		}

		public int getFriends() {
			return friends;
		}

		public void setFriends(int friends) {
			this.friends = friends;
		}

	}
}
