/*
 * Base screen that the other activities extend. It registers each instance with the
 * ActivityManager2 singleton on creation and unregisters it on destroy, so that registry only
 * holds screens that are still alive. It also provides helpers that start other screens and pass
 * their arguments as Bundle extras under fixed keys, and it turns the back key into finishing the
 * screen.
 */
package com.syrovio.app.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.syrovio.app.student.bean.TeacherInfo;
import com.syrovio.app.student.bean.UserBean;
import com.syrovio.app.student.util2.ActivityManager2;

public class BaseActivity extends Activity{
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with removeActivity in onDestroy (also called on exitActivity and the back key).
		ActivityManager2.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		ActivityManager2.getInstance().removeActivity(this);
		super.onDestroy();
	}
	
	
	
	/**
	 * 
	 * 功能描述：打开活动页面
	 * 
	 * @param cls
	 */
	public void openActivity(Class<?> cls) {
		Intent intent = new Intent(this, cls);
		// Every helper in this class adds FLAG_ACTIVITY_NEW_TASK before starting the target
		// screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	/**
	 * 功能描述：关闭活动页面
	 */
	public void exitActivity() {
		// Back handling runs first, then the screen is removed from the registry; onDestroy later
		// removes it again.
		this.onBackPressed();
		ActivityManager2.getInstance().removeActivity(this);
	}
	public void openUserInfo(UserBean user){
		Bundle bundle=new Bundle();
		// The whole UserBean travels as a Serializable extra under "user", so it must be
		// serializable.
		bundle.putSerializable("user", user);	
		Intent intent=new Intent(this,UserInfoActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	public void openAddUser(String name,String phone,String money){
		Bundle bundle=new Bundle();
		bundle.putString("name", name);
		bundle.putString("phone", phone);
		// The money argument is stored under the key "cfee", not "money", so the receiving screen
		// must read that key.
		bundle.putString("cfee", money);	
		Intent intent=new Intent(this,AddUserActivity.class);
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
	public void openChatRoom(long userid,String userName,String icon){
		Intent intent=new Intent(this,ChatRoomActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle=new Bundle();
		// The id is cast to int and stored as an int extra, so the receiving screen must read it
		// with getInt.
		bundle.putInt("userId", (int) userid);
		bundle.putString("userName", userName);
		bundle.putString("icon", icon);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	
	public void openTeacherFriends(TeacherInfo teacher){
		Intent intent=new Intent(this,TeacherFriendsActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle=new Bundle();
		// Only the teacher's id is passed, under the lowercase key "userid", which differs from
		// the "userId" key used for the chat room.
		bundle.putInt("userid", teacher.getId());
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean state=false;
		// Back finishes the screen, drops it from the registry and reports the key as handled;
		// every other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ActivityManager2.getInstance().removeActivity(this);
			super.onBackPressed();
			state=true;
		}
		else	
			state=super.onKeyDown(keyCode, event);
		return state;
	}
	
}
