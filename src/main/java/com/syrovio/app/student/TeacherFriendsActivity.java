/*
 * Shows a user's friend circle: the page owner's icon surrounded by friend icons, connecting lines
 * and name labels, with extra add and remove animations when the viewer owns the page. Profile
 * data comes from the signed-in user's info, the data cache, or a request with code 2000.
 * setTeacher then rebuilds state, creates one FriendNode per person in the nodes table and asks
 * AppStore for a position list and link groups sized to the node count; when these are absent it
 * requests them with code 1500 and resumes through onPositionsReady. Each node claims a free Pos
 * of its type, icons fade in in position-list order, and finishLayout draws lines and names.
 * Removing a friend fades its icon, reloads positions for the smaller count and slides the
 * remaining icons to their new slots.
 */
package com.syrovio.app.student;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.app.student.bean.Friend;
import com.syrovio.app.student.bean.Pos;
import com.syrovio.app.student.bean.TeacherInfo;
import com.syrovio.app.student.cache.DataCache;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.jsonBean.Json1500Bean;
import com.syrovio.app.student.jsonBean.Json2000Bean;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util.CommonUtils;
import com.syrovio.app.student.util2.ActivityManager2;
import com.syrovio.app.student.util2.BitmapUtil;
import com.syrovio.app.student.view.CircularImage;
import com.syrovio.app.student.view.ImageHeadView;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class TeacherFriendsActivity extends Activity implements View.OnClickListener {

	/**
	 * Static flag read in onResume; when another screen sets it, the whole page is rebuilt through
	 * loadTeacher, and initViews clears it again.
	 */
	public static boolean needRefresh = false;
	// 返回按钮
	ImageView backView;

	// 主页头像
	CircularImage headerImage;
	// 添加好友节点
	FriendNode selfNode;
	// 弹出的好友头像窗口
	ImageHeadView headPopup;
	// 被移除的头像
	ImageView removedView;
	// 添加好友的图标
	Bitmap addFriendIcon;

	// 老师主页信息
	TeacherInfo teacherInfo;
	// 被点击的好友头像
	FriendNode selectedNode;
	// 新添加的好友JsonBean
	List<Friend> newFriends;
	// 坐标管理器
	List<Pos> positions;
	// 连线分组
	int[][] linkGroups;
	// 当前访问页面主人ID
	int userId;
	// 好友实体hash表
	private Hashtable<Integer, FriendNode> nodes;
	// 坐标加载完成后要执行的布局模式
	private int pendingMode;

	// 整个布局
	private RelativeLayout rootLayout = null;
	/**
	 * Icons, the line bitmap and name labels live in three separate layers, so clearLines can drop
	 * lines and labels without touching the icon views.
	 */
	private RelativeLayout iconLayout = null;
	private RelativeLayout lineLayout = null;
	private RelativeLayout nameLayout = null;

	// 当前排列的图标索引
	int nextIndex = 0;
	// 节点数量
	int nodeCount = 0;

	/**
	 * 节点头像正常尺寸列表 第一个维度：节点数小于7、小于12、12及以上 第二个维度：具体尺寸
	 */
	int[][][] iconSizes = { { { 60, 60 }, { 70, 70 }, { 80, 80 } },
			{ { 50, 50 }, { 60, 60 }, { 70, 70 } },
			{ { 40, 40 }, { 50, 50 }, { 60, 60 } }, };

	/**
	 * 中心"老师"头像正常尺寸列表 第一个维度：节点数小于7、小于12、12及以上 第二个维度：具体尺寸
	 */
	int[][] teacherSizes = { { 90, 90 }, { 80, 80 }, { 70, 70 } };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers with the shared activity tracker; goBack removes it again.
		ActivityManager2.getInstance().addActivity(this);
		Intent i = getIntent();
		// Owner of the page to show; 0 when the extra is absent.
		userId = i.getIntExtra("userid", 0);

		loadTeacher();
	}

	public void loadTeacher() {
		// The layout is inflated again on each reload, so initViews binds fresh views and earlier
		// icons, lines and labels are discarded.
		this.setContentView(R.layout.teacher_friends);
		// The signed-in user's own info wins, then the cache; otherwise a code-2000 request with a
		// progress dialog is issued and nothing is drawn here.
		if (AppStore.getMyInfo() != null && userId == AppStore.getMyInfo().getId()) {
			setTeacher(AppStore.getMyInfo());
		} else if (DataCache.getTeacher(userId) != null) {
			setTeacher(DataCache.getTeacher(userId));
		} else {
			new ActionLoader(this, 2000, new Json2000Bean(userId), null)
					.showProgress(getString(R.string.loading));
		}
	}

	public void setTeacher(TeacherInfo teacherInfo) {
		this.teacherInfo = teacherInfo;
		// initViews must run before addFriendNodes because it replaces the nodes table and resets
		// the counters that placement reads.
		this.initViews();
		addFriendNodes();
	}

	private void initViews() {
		// Resets all per-layout state so a reload after onResume starts from an empty circle.
		needRefresh = false;
		selfNode = null;
		nextIndex = 0;
		nodeCount = 0;
		headPopup = null;
		selectedNode = null;
		newFriends = null;
		// 清空好友管理器
		positions = null;
		linkGroups = null;

		nodes = new Hashtable<Integer, FriendNode>();
		headerImage = (CircularImage) findViewById(R.id.clickHeaderImage);
		headerImage.setOnClickListener(this);

		backView = (ImageView) findViewById(R.id.teacher_friends_back);
		backView.setOnClickListener(this);
		// 画好友圈布局
		rootLayout = (RelativeLayout) findViewById(R.id.teacher_friends_layout);
		// 图标独立布局
		iconLayout = (RelativeLayout) findViewById(R.id.teacher_friends_icon_layout);
		// 连线独立布局
		lineLayout = (RelativeLayout) findViewById(R.id.teacher_friends_line_layout);
		// 昵称独立布局
		nameLayout = (RelativeLayout) findViewById(R.id.teacher_friends_name_layout);
		// 添加好友图标实例
		addFriendIcon = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_addfriend);
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.v("xueyi", "TeacherFriendsActivity onResume...");
		if (needRefresh) {
			loadTeacher();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true with no items added leaves the options menu empty.
		return true;
	}

	/**
	 * Immutable holder for a single count value.
	 */
	public class RetryArgs {
		private int count;

		public RetryArgs(int count) {
			this.count = count;
		}

		public int getCount() {
			return count;
		}
	}

	/**
	 * Resumes the layout that loadPositions deferred: mode 0 stops loadPositions from issuing
	 * another request, and pendingMode, saved just before the request, chooses initial placement
	 * (1) or post-removal relayout (2).
	 */
	public void onPositionsReady() {
		if (loadPositions(0)) {
			if (pendingMode == 1) {
				placeNodes();
			} else if (pendingMode == 2) {
				relayoutNodes();
			}
		}
	}

	/**
	 * 加载主页头像周围的好友头像
	 */
	private void addFriendNodes() {
		List<Friend> friends = teacherInfo.getFriend();
		Log.v("xueyi", "loadFriendsDate:" + teacherInfo.getFriend().size());
		for (Friend friend : friends) {
			// Friends flagged as newly added are not placed with the others; they wait in
			// newFriends for the add animation, and the flag is cleared so a later rebuild treats
			// them as ordinary friends.
			if (friend.isNewAdd) {
				if (newFriends == null) {
					newFriends = new ArrayList<Friend>();
				}
				newFriends.add(friend);
				friend.isNewAdd = false;
			} else {
				// 生成新的节点
				createNode(friend.id, 0, friend.name, friend.icon,
						friend.active, friend.praise, friend.friends);
			}
		}

		// 老师的节点
		createNode(teacherInfo.getId(), 2, teacherInfo.getName(),
				teacherInfo.getIcon(), teacherInfo.getActive(),
				teacherInfo.getPraise(), teacherInfo.getFriends());

		// 添加好友按钮
		if (AppStore.getMyInfo() != null) {
			// The add-friend node (type 1, key 1) exists only when the viewer owns the page;
			// loadPositions applies the same test to release the matching slot.
			if (userId == AppStore.getMyInfo().getId()) {
				createNode(1, 1, "", "", 0, 0, 0);
			}
		}

		// With mode 1, a missing position list triggers a request and placement continues later in
		// onPositionsReady.
		if (loadPositions(1)) {
			placeNodes();
		}
	}

	/**
	 * Gives each node a slot and a pixel size, then starts the fade-in sequence. The size row
	 * follows node count: fewer than 7 nodes uses row 0, fewer than 12 row 1, otherwise row 2. For
	 * example, 9 nodes give friends a random 50, 60 or 70 dp, the center icon 80 dp, and the
	 * add-friend icon the row's first, smallest size.
	 */
	private void placeNodes() {
		Random rand = new Random();
		Iterator<Integer> iter = nodes.keySet().iterator();
		while (iter.hasNext()) {

			FriendNode sn = nodes.get(iter.next());

			// Slot coordinates are in dp and become pixel margins; allocatePos also stamps the
			// node id on the slot, which animateNextNode and drawConnections use to get from slot
			// to node.
			Pos pos = allocatePos(sn.type, sn.userId);
			sn.x = CommonUtils.dpToPxAdjusted(TeacherFriendsActivity.this,
					pos.x);
			sn.y = CommonUtils.dpToPxAdjusted(TeacherFriendsActivity.this,
					pos.y);

			int index = 0;
			if (nodes.size() < 7) {
				index = 0;
			} else if (nodes.size() < 12) {
				index = 1;
			} else {
				index = 2;
			}
			int i = rand.nextInt(iconSizes[index].length);

			int[] size = iconSizes[index][i];
			// 添加好友图标不需要随机
			if (sn.type == 1) {
				size = iconSizes[index][0];
			} else if (sn.type == 2) {
				if (nodes.size() < 7) {
					size = teacherSizes[0];
				} else if (nodes.size() < 12) {
					size = teacherSizes[1];
				} else {
					size = teacherSizes[2];
				}
			}

			sn.width = CommonUtils.dpToPx(TeacherFriendsActivity.this, size[0]);
			sn.height = CommonUtils
					.dpToPx(TeacherFriendsActivity.this, size[1]);
			sn.iconView.setOnClickListener(new IconClickListener());
		}
		animateNextNode();
	}

	/**
	 * 从节点库里移除我的朋友
	 * 
	 * @param id
	 * @return
	 */
	private FriendNode removeNode(int id) {
		// nodeCount is refreshed so the next loadPositions asks for the smaller circle's layout;
		// the view is kept in removedView until its fade-out ends.
		FriendNode node = nodes.remove(id);
		nodeCount = nodes.size();
		removedView = node.iconView;
		return node;
	}

	/**
	 * 往hash表中载入新的好友实体对象
	 * 
	 * @param id
	 * @param type
	 * @param name
	 * @param imgUrl
	 * @return
	 */
	private FriendNode createNode(int id, int type, String name, String imgUrl,
			int active, int praise, int frinds) {
		// The user id doubles as view id and tag: IconClickListener looks the node up by tag, and
		// slideView recognises the add-friend icon by id.
		FriendNode node = new FriendNode();
		node.name = name;
		node.iconUrl = imgUrl;
		node.userId = id;
		node.type = type;
		node.active = active;
		node.praise = praise;
		node.friendCount = frinds;
		node.iconView = new CircularImage(TeacherFriendsActivity.this);
		node.iconView.setId(node.userId);
		node.iconView.setTag(Integer.valueOf(node.userId));
		// Type 1 shows the local add-friend bitmap and is remembered as selfNode; other types load
		// their icon remotely, with the default head as placeholder.
		if (node.type == 1) {
			node.iconView.setImageBitmap(addFriendIcon);
			selfNode = node;
		} else {
			ServiceManager
					.getInstance()
					.getImageLoader()
					.display(node.iconView, node.iconUrl, R.drawable.img_defult_head);
		}
		// A second node with an existing id replaces the earlier entry, so nodeCount counts
		// distinct ids.
		nodes.put(node.userId, node);
		nodeCount = nodes.size();
		return node;
	}

	/**
	 * 加载坐标管理器
	 * 
	 * @param mode
	 * @return
	 */
	private boolean loadPositions(int mode) {
		// Position list and link groups are fetched for the current node count; the list is null
		// or empty when it is not yet available.
		positions = AppStore.getPositions(nodeCount);
		linkGroups = AppStore.getPosMatrix(nodeCount);
		Log.v("xueyi", "initPos=" + positions);
		// 如果获取的坐标管理数目遗失
		if (positions == null || positions.size() == 0) {
			// 如果不是初始化动作
			if (mode != 0) {
				// Only modes 1 and 2 request missing data; mode 0, used by onPositionsReady, just
				// reports failure so it cannot loop into another request.
				pendingMode = mode;
				new ActionLoader(this, 1500, new Json1500Bean(nodeCount), null)
						.showProgress(getString(R.string.loading));
			}
			return false;
		}

		// 如果没有"添加好友"图标,那么禁用第一个添加好友坐标
		if (AppStore.getMyInfo() == null
				|| userId != AppStore.getMyInfo().getId()) {
			// Without an add-friend node, the first type-1 slot becomes a friend slot (type 0) so
			// the extra friend still finds a place; only one slot is changed.
			Iterator<Pos> iter = positions.iterator();
			while (iter.hasNext()) {
				Pos pos = iter.next();
				if (pos.type == 1) {
					pos.type = 0;
					break;
				}
			}
		}
		return true;
	}

	/**
	 * 判断指定rank的坐标信息
	 * 
	 * @param rank
	 * @return
	 */
	private Pos findPosByRank(int rank) {
		// Linear search of the current positions for a rank used in link groups; null when no slot
		// has it.
		Iterator<Pos> iter = positions.iterator();
		while (iter.hasNext()) {
			Pos pos = iter.next();
			if (pos.rank == rank) {
				return pos;
			}
		}
		return null;
	}

	// 第一次布局
	final void animateNextNode() {
		// Places at most one node per call, in position-list order; nextIndex counts slots
		// consumed, and once it reaches the node count finishLayout draws lines and names.
		if (nodes.size() > nextIndex) {
			// 动画时间
			int duration = 200 - nodeCount * 10;
			if (duration < 100) {
				duration = 100;
			}
			// 取出ID
			int posId = positions.get(nextIndex++).id;
			FriendNode node = nodes.get(posId);
			if (node != null) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						node.width, node.height);
				params.leftMargin = node.x;
				params.topMargin = node.y;
				iconLayout.addView(node.iconView, params);
				// 创建一个AlphaAnimation对象，参数从透明度0-100%
				AlphaAnimation alpha = new AlphaAnimation(0, 1);
				alpha.setDuration(duration);
				alpha.setAnimationListener(new NodeFadeInListener(this));
				alpha.setFillAfter(true);
				node.iconView.startAnimation(alpha);
			}
		} else {
			// 当全部头像添加完毕，执行布局收尾操作
			finishLayout();
		}
	}

	public void addNewFriends(List<Friend> friendList) {
		// Lines are cleared because they are redrawn for the larger set. The add-friend icon fades
		// out while each new friend appears at its spot and current pixel size, so selfNode must
		// exist and already be laid out.
		if (friendList != null && friendList.size() != 0) {
			// 1>清除所有节点的连线
			clearLines();
			// 2>添加好友图标渐渐消失
			AlphaAnimation alpha = new AlphaAnimation(1.0f, 0f);
			alpha.setDuration(1000);
			alpha.setFillAfter(true);
			selfNode.iconView.startAnimation(alpha);

			// 3>新加入的好友在添加好友图标的位置渐渐显现
			for (int i = 0; i < friendList.size(); i++) {
				Friend friend = friendList.get(i);
				FriendNode sn = createNode(friend.id, 0, friend.name,
						friend.icon, friend.active, friend.praise,
						friend.friends);
				// 生成新节点
				sn.x = selfNode.x;
				sn.y = selfNode.y;
				sn.width = selfNode.iconView.getWidth();
				sn.height = selfNode.iconView.getHeight();
				sn.iconView.setOnClickListener(new IconClickListener());
				// 将新的头像加入布局
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sn.width,
						sn.height);
				params.leftMargin = sn.x;
				params.topMargin = sn.y;
				iconLayout.addView(sn.iconView, params);

				// 创建一个AlphaAnimation对象，参数从透明度0-100%
				alpha = new AlphaAnimation(0, 1);
				alpha.setDuration(1000);
				// Only the first new icon gets the listener, so the follow-up runs once for the
				// whole batch rather than once per friend.
				if (i == 0) {
					alpha.setAnimationListener(new NewFriendsFadeInListener(this));
				}
				alpha.setFillAfter(true);
				sn.iconView.startAnimation(alpha);
			}
		}
	}

	public void removeFriend(int id) {
		// Ids not in the table are ignored.
		if (nodes.containsKey(id)) {
			// 淡出被移除的头像
			fadeOut(removeNode(id).iconView);
			// 重新排列
			relayoutAfterRemove();
		}
	}

	public void updatePraise(int praise) {
		// Only an open popup is updated; the stored node's praise value is left unchanged.
		if (headPopup != null && headPopup.isShowing()) {
			headPopup.refreshPraise(praise);
		}
	}

	final void relayoutAfterRemove() {
		// With mode 2, relayoutNodes waits for onPositionsReady when the smaller layout must first
		// be fetched.
		if (loadPositions(2)) {
			// 重新排列
			relayoutNodes();
		}
	}

	/**
	 * Each icon moves to its new slot at once through its margins, then a translation starting at
	 * old minus new offset animates back to zero, so it seems to slide from its old spot. For
	 * example, old x 300 and new x 200 start the animation at +100 px, which is the old place.
	 */
	private void relayoutNodes() {
		// 1>清除所有节点的连线
		clearLines();

		// 2>重新计算所有节点的坐标
		Iterator<Integer> iter = nodes.keySet().iterator();
		while (iter.hasNext()) {
			FriendNode sn = nodes.get(iter.next());
			Pos pos = allocatePos(sn.type, sn.userId);

			int oldx = sn.x;
			int oldy = sn.y;
			sn.x = CommonUtils.dpToPxAdjusted(TeacherFriendsActivity.this,
					pos.x);
			sn.y = CommonUtils.dpToPxAdjusted(TeacherFriendsActivity.this,
					pos.y);

			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sn.iconView.getLayoutParams();
			params.leftMargin = sn.x;
			params.topMargin = sn.y;
			sn.iconView.setLayoutParams(params);
			slideView(sn.iconView, oldx - sn.x, oldy - sn.y);
		}
	}

	/**
	 * 分配坐标
	 * 
	 * @param type
	 * @param id
	 * @return
	 */
	public Pos allocatePos(int type, int id) {
		// First fit: takes the first slot of the requested type whose s flag is 0, marks it used
		// and stamps it with the node id; returns null when every matching slot is taken.
		Iterator<Pos> iter = positions.iterator();
		while (iter.hasNext()) {
			Pos pos = iter.next();
			if (pos.type == type && pos.s == 0) {
				Log.v("xueyi", "ptype=" + pos.type + "  type=" + type
						+ "  id=" + id);
				pos.s = 1;
				pos.id = id;
				return pos;
			}
		}
		return null;
	}

	/**
	 * 渐渐透明动画
	 * 
	 * @param view
	 */
	private void fadeOut(ImageView view) {
		// The listener removes the view held in removedView, not the animated view, so removedView
		// must be set before this runs, as removeNode does.
		AlphaAnimation alpha = new AlphaAnimation(1, 0);
		alpha.setDuration(1000);
		alpha.setAnimationListener(new TeacherFriendsActivity.RemoveViewListener());
		alpha.setFillAfter(true);
		view.startAnimation(alpha);
	}

	/**
	 * 滑动动画
	 * 
	 * @param view
	 * @param dx
	 * @param dy
	 */
	private void slideView(ImageView view, int dx, int dy) {
		// Starts at offset (dx, dy) and ends at zero offset; fill-after keeps the final position.
		TranslateAnimation upMove = new TranslateAnimation(dx, 0, dy, 0);
		upMove.setDuration(1000);
		upMove.setFillAfter(true);
		// Only the add-friend icon's slide triggers finishLayout, so lines and names are redrawn
		// once, after that icon settles; selfNode is read here unconditionally.
		if (view.getId() == selfNode.iconView.getId()) {
			upMove.setAnimationListener(new TeacherFriendsActivity.RefreshListener());
		}
		view.startAnimation(upMove);
	}

	/**
	 * 移除连线
	 */
	private void clearLines() {
		// Lines and names are dropped together because both depend on node positions.
		lineLayout.setBackgroundDrawable(null);
		lineLayout.invalidate();
		nameLayout.removeAllViews();
		nameLayout.invalidate();
	}

	@SuppressLint("NewApi")
	class RefreshListener implements Animation.AnimationListener {

		@Override
		public void onAnimationEnd(Animation arg0) {
			// 剩余节点布局收尾操作
			finishLayout();
		}

		@Override
		public void onAnimationRepeat(Animation arg0) {
		}

		@Override
		public void onAnimationStart(Animation arg0) {
		}
	}

	class RemoveViewListener implements Animation.AnimationListener {

		@Override
		public void onAnimationEnd(Animation arg0) {
			// 当头像渐渐消散后，从布局中处理
			if (removedView != null) {
				// Clearing the field after removal makes a repeated end callback do nothing.
				iconLayout.removeView(removedView);
				removedView = null;
			}
		}

		@Override
		public void onAnimationRepeat(Animation arg0) {
		}

		@Override
		public void onAnimationStart(Animation arg0) {
		}
	}

	/**
	 * 头像点击监听
	 */
	class IconClickListener implements View.OnClickListener {

		public IconClickListener() {
		}

		@Override
		public void onClick(View v) {
			Log.i("IconImageClickListener", String.valueOf(v.getId()));
			// The tag holds the boxed user id set in createNode; unknown tags are ignored.
			FriendNode node = nodes.get((Integer) v.getTag());
			// 显示好友头像窗口
			if (node != null) {
				selectedNode = node;
				// 0 opens the friend popup, 1 the add-friend popup, and 2 (the center icon) opens
				// the owner's full page.
				switch (node.type) {
				case 0:
					showFriendPopup(v, node);
					break;
				case 1:
					showStrangerPopup(v, node);
					break;
				case 2:
					openTeacherPage();
					break;
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		Log.v("xueyi", "TeacherFriendsActivity onClick Id:" + v.getId());
		// Only the back button id has a case here.
		switch (v.getId()) {
		case R.id.teacher_friends_back:
			goBack();
			break;
		}
	}

	private void goBack() {
		// Unregisters from the activity tracker before the default back handling finishes the
		// screen.
		ActivityManager2.getInstance().removeActivity(this);
		this.onBackPressed();
	}

	private void openTeacherPage() {
		Intent intent = new Intent(TeacherFriendsActivity.this,
				TeacherActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		// Passes the page owner's id under the same "userid" key this screen reads in onCreate.
		bundle.putInt("userid", userId);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 显示好友PopupWindow
	 * 
	 * @param view
	 * @param node
	 */
	private void showFriendPopup(View view, FriendNode node) {
		headPopup = new ImageHeadView(TeacherFriendsActivity.this, view, true);
		// Page owners get a delete button before the home and friend-circle buttons; visitors get
		// only the latter two.
		if (AppStore.getMyInfo() != null && userId == AppStore.getMyInfo().getId()) {
			headPopup.setMenu(new int[] { R.drawable.btn_del_friend,
					R.drawable.btn_user_home, R.drawable.btn_fri_circle });
		} else {
			headPopup.setMenu(new int[] { R.drawable.btn_user_home,
					R.drawable.btn_fri_circle });
		}
		headPopup.setUserInfo(node.userId, node.name, node.active, node.praise,
				node.friendCount);
		headPopup.showAtLocation(iconLayout, Gravity.LEFT | Gravity.TOP, 0, 0);
	}

	/**
	 * 显示添加好友popupWindow
	 * 
	 * @param view
	 * @param node
	 */
	private void showStrangerPopup(View view, FriendNode node) {
		// No user info is set, since this popup belongs to the add-friend icon rather than a
		// person.
		headPopup = new ImageHeadView(TeacherFriendsActivity.this, view, false);
		headPopup.setMenu(new int[] { R.drawable.btn_phone, R.drawable.btn_share,
				R.drawable.btn_reconmmend });
		headPopup.showAtLocation(iconLayout, Gravity.LEFT | Gravity.TOP, 0, 0);
	}

	// 布局的收尾
	private void finishLayout() {
		// 如果布局完毕
		drawConnections();
		// Names are added right after the lines start; neither step waits for the line fade to
		// end.
		addNameLabels();
	}

	// 画连接空间
	private void drawConnections() {
		// 如果有线的定义
		if (linkGroups != null) {
			// 显示线
			int screenWidth = rootLayout.getWidth();
			int screenHeight = rootLayout.getHeight();
			Bitmap newb = BitmapUtil.createBitmap(screenWidth, screenHeight, 0);
			Canvas canvas = new Canvas(newb);
			Paint paint = new Paint();
			paint.setStrokeWidth(6);
			paint.setARGB(255, 181, 181, 181);
			paint.setAntiAlias(true);

			for (int i = 0; i < linkGroups.length; i++) {
				int[] group = linkGroups[i];
				for (int j = 0; j < group.length - 1; j++) {
					Pos pos1 = findPosByRank(group[j]);
					Pos pos2 = findPosByRank(group[j + 1]);
					FriendNode ivw1 = nodes.get(pos1.id);
					FriendNode ivw2 = nodes.get(pos2.id);
					canvas.drawLine(ivw1.x + ivw1.iconView.getWidth() / 2,
							ivw1.y + ivw1.iconView.getHeight() / 2, ivw2.x
									+ ivw2.iconView.getWidth() / 2, ivw2.y
									+ ivw2.iconView.getHeight() / 2, paint);
				}
			}
			BitmapDrawable bgds = new BitmapDrawable(this.getResources(), newb);
			lineLayout.setBackgroundDrawable(bgds);

			// 线
			lineLayout.invalidate();
			AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
			alpha.setDuration(700);
			alpha.setFillAfter(true);

			// This later setDuration replaces the 700 ms set above, so the fade lasts 1000 ms.
			alpha.setDuration(1000);
			alpha.setAnimationListener(new LinesFadeInListener(this));
			lineLayout.startAnimation(alpha);
		} else {
			// Without link groups, pending new friends are shown right away, and the list is
			// cleared so they are added only once.
			if (newFriends != null && newFriends.size() > 0) {
				addNewFriends(newFriends);
				newFriends = null;
			}
		}
	}

	/**
	 * Each label sits in a wrapper as wide as its icon, placed just below it, with single-line
	 * text centered inside, and fades in over 500 ms. It reads view sizes, so icons must already
	 * be laid out.
	 */
	public void addNameLabels() {
		// 添加所有节点的名称
		Iterator<Integer> iter = nodes.keySet().iterator();
		while (iter.hasNext()) {
			FriendNode sn = nodes.get(iter.next());
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					sn.iconView.getWidth(),
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(sn.x, sn.y + sn.iconView.getHeight(), 0, 0);
			RelativeLayout nodeLayout = new RelativeLayout(
					TeacherFriendsActivity.this);
			nodeLayout.setLayoutParams(params);
			TextView nameview = new TextView(TeacherFriendsActivity.this);

			nameview.setText(sn.name);
			nameview.setTextSize(12);
			nameview.setSingleLine(true);

			nameview.setTextColor(getResources().getColor(R.color.textColor1));
			RelativeLayout.LayoutParams nameparams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			nameparams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			nameview.setLayoutParams(nameparams);
			nodeLayout.addView(nameview);
			AlphaAnimation alpha2 = new AlphaAnimation(0, 1);
			alpha2.setDuration(500);
			alpha2.setFillAfter(true);
			nodeLayout.startAnimation(alpha2);
			nameLayout.addView(nodeLayout);
		}
	}
	
	
	/**
	 * One person or the add-friend button: type 0 is a friend, 1 the add-friend button, 2 the page
	 * owner. x and y are pixel margins in the icon layer, and width and height are pixel sizes.
	 */
	class FriendNode {
		int type;
		int x;
		int y;
		int width;
		int height;
		String name;
		String iconUrl;
		int userId;
		int rank;
		int praise;
		int active;
		int friendCount;
		ImageView iconView;
	}
}
