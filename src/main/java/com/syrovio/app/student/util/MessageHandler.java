/*
 * Routes background results to the UI by message code (msg.what), acting on the activity that
 * ActivityManager2 reports as current. Each case casts msg.obj to the payload type that code
 * expects; a payload of another type throws ClassCastException here. When the screen a message is
 * meant for is in front, its methods are called directly. Otherwise the result is kept in AppStore
 * or in static flags such as IndexActivity.setTabFlag, ActionLoader.resultFlag and the
 * needsRefresh fields, for the screen to read later. Some codes close the current screen and then
 * act on whichever activity becomes current next.
 */
package com.syrovio.app.student.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.syrovio.app.student.AddUserActivity;
import com.syrovio.app.student.ChatListActivity;
import com.syrovio.app.student.ChatRoomActivity;
import com.syrovio.app.student.ChoiseActivity;
import com.syrovio.app.student.ClassNotesActivity;
import com.syrovio.app.student.CourseManageActivity;
import com.syrovio.app.student.CourseUpdateTimeActivity;
import com.syrovio.app.student.IndexActivity;
import com.syrovio.app.student.LessonInfoActivity;
import com.syrovio.app.student.LoginActivity;
import com.syrovio.app.student.MyInfoActivity;
import com.syrovio.app.student.RegisterActivity;
import com.syrovio.app.student.TeacherActivity;
import com.syrovio.app.student.TeacherFriendsActivity;
import com.syrovio.app.student.TeacherRecActivity;
import com.syrovio.app.student.UserInfoActivity;
import com.syrovio.app.student.UsersActivity;
import com.syrovio.app.student.bean.Address;
import com.syrovio.app.student.bean.ChatMsg;
import com.syrovio.app.student.bean.FriendRecommendBean;
import com.syrovio.app.student.bean.Lesson;
import com.syrovio.app.student.bean.LessonPayLog;
import com.syrovio.app.student.bean.Notice;
import com.syrovio.app.student.bean.TeacherInfo;
import com.syrovio.app.student.bean.User;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.jsonBean.Json20010Bean;
import com.syrovio.app.student.main.MainTabsView;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.util2.ActivityManager2;
import com.syrovio.app.student.util2.AppUpdater;
import com.syrovio.app.student.util2.BitmapUtil;
import com.syrovio.app.student.view.ImageDeal;
import com.syrovio.app.student.view.NoticeMesssage;

import java.util.List;

public class MessageHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {

		// The current activity is read once, before the switch, and every case tests this
		// snapshot; only codes 80001 and 80002 read it again, after removing a screen.
		Activity current = ActivityManager2.getInstance()
				.getCurrentActivity();
		super.handleMessage(msg);
		switch (msg.what) {
		// A chat message is always stored under its sender id; the third argument is false only
		// when a chat room is in front, which also receives the message directly.
		case 1200:
			ChatMsg chatMsgRoom = (ChatMsg) msg.obj;
			if (current != null && current instanceof ChatRoomActivity) {
				AppStore.addChatMsg(chatMsgRoom.getFromUserId(), chatMsgRoom,
						false);
				((ChatRoomActivity) current).receiveMessage(chatMsgRoom);
			} else if (current != null && current instanceof IndexActivity) {
				AppStore.addChatMsg(chatMsgRoom.getFromUserId(), chatMsgRoom,
						true);
				((IndexActivity) current).updateNewBadge();
				((IndexActivity) current).refreshTab(4);
			} else if (current != null && current instanceof ChatListActivity) {
				AppStore.addChatMsg(chatMsgRoom.getFromUserId(), chatMsgRoom,
						true);
				((ChatListActivity) current).refreshList();
				// No IndexActivity instance is at hand here, so tab 4 is only flagged rather than
				// refreshed.
				IndexActivity.setTabFlag(4);
			} else {
				AppStore.addChatMsg(chatMsgRoom.getFromUserId(), chatMsgRoom,
						true);
				IndexActivity.setTabFlag(4);
			}
			break;
		case 1201:
			// The payload must hold at least three strings, parsed as int, long and int in that
			// order; a shorter array throws ArrayIndexOutOfBoundsException.
			String chatStatus[] = (String[]) msg.obj;
			AppStore.setMsgStatus(CommonUtils.parseInt(chatStatus[0]),
					CommonUtils.parseLong(chatStatus[1]),
					CommonUtils.parseInt(chatStatus[2]));
			if (current != null && current instanceof ChatRoomActivity) {
				((ChatRoomActivity) current).refreshAdapter();
			}
			break;
		// Only the first Notice of the list is used, and an empty list throws
		// IndexOutOfBoundsException; the inner switch chooses on the notice id, and a status n.s
		// of 1 is treated as success in several of its cases.
		case 1000:
			if (current != null) {
				@SuppressWarnings("unchecked")
				List<Notice> ns = (List<Notice>) msg.obj;
				Notice n = ns.get(0);
				switch (n.id) {
				case 1:
					ActionLoader.resultFlag = n.s;
					NoticeHelper.showToast(n.msg, current);
					break;
				case 7:
					if (n.s != 1 && current != null
							&& current instanceof RegisterActivity) {
						((RegisterActivity) current).countingDown = false;
					}
					NoticeHelper.showToast(n.msg, current);
					break;
				// Example: a notice with s == 1 sets resultFlag to 1 silently, while s == 0 sets
				// it to 0 and also shows the message.
				case 8:
					ActionLoader.resultFlag = n.s;
					if (n.s != 1) {
						NoticeHelper.showToast(n.msg, current);
					}
					break;
				case 5:
					// This id forces resultFlag to 2 whatever status the notice carries.
					ActionLoader.resultFlag = 2;
					NoticeHelper.showToast(n.msg, current);
					break;
				case 10007:
					IndexActivity.setTabFlag(0);
					NoticeHelper.showToast(n.msg, current);
					break;
				case 20001:
					ActionLoader.resultFlag = 2;
					NoticeHelper.showAlert(n.msg, current);
					break;
				case 30003:
				case 30002:
					ActionLoader.resultFlag = n.s;
					// On success with MyInfoActivity in front, saveInfo is called and no message
					// is shown; on failure only the message is shown.
					if (n.s == 1) {
						if (current != null && current instanceof MyInfoActivity) {
							((MyInfoActivity) current).saveInfo();
						}
					} else {
						NoticeHelper.showToast(n.msg, current);
					}
					break;
				case 30005:
					IndexActivity.setTabFlag(0);
					IndexActivity.setTabFlag(4);
					break;
				case 60001:
					ActionLoader.resultFlag = 1;
					NoticeHelper.showAlert("提交成功", current);
					break;
				case 5007:
				case 5008:
				case 5009:
					// These ids are notice ids, distinct from the outer message codes 5007 to
					// 5009; success shows an alert and failure a toast.
					if (n.s == 1) {
						NoticeHelper.showAlert(n.msg, current);
					} else {
						NoticeHelper.showToast(n.msg, current);
					}
					break;
				default:
					NoticeHelper.showToast(n.msg, current);
					break;
				}
			}

			break;
		case 50001:
			if (current != null && current instanceof IndexActivity) {
				List units = (List) msg.obj;
				((IndexActivity) current).setUnits(units);
				((IndexActivity) current).refreshTab(3);
			}
			break;
		case 20010:
			if (current != null && current instanceof UsersActivity) {
				// The user with the bean's id is dropped from the list, tab 0 is marked pending in
				// MainTabsView, and tabs 2 and 0 are flagged on the index screen.
				Json20010Bean jb = (Json20010Bean) msg.obj;
				((UsersActivity) current).removeUser(jb.id);
				MainTabsView.markPending(0);
				IndexActivity.setTabFlag(2);
				IndexActivity.setTabFlag(0);
			}
			break;
		case 5005:
			if (current != null
					&& current instanceof CourseUpdateTimeActivity) {
				// FLAG_ACTIVITY_NEW_TASK is added before the index screen starts; afterwards the
				// time-update screen is removed from the manager.
				Intent intent = new Intent(current, IndexActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				current.startActivity(intent);
				ActivityManager2.getInstance().removeActivity(current);
			}
			break;
		case 80002:
			if (current != null
					&& current instanceof CourseUpdateTimeActivity) {
				// The order matters: removing the update screen first makes getCurrentActivity
				// return the screen beneath it, which is then refreshed.
				ActivityManager2.getInstance().removeActivity(current);
				Activity pr = ActivityManager2.getInstance()
						.getCurrentActivity();
				if (pr != null) {
					if (pr instanceof CourseManageActivity) {
						((CourseManageActivity) pr).reloadLessons();
						IndexActivity.setTabFlag(0);
					} else if (pr instanceof LessonInfoActivity) {
						// The payload is cast to Lesson only on this branch, so a course-manage
						// parent needs no Lesson payload.
						Lesson lesson = (Lesson) msg.obj;
						MainTabsView.markPending(0);
						((LessonInfoActivity) pr).setLessonTimes(
								lesson.getLessonDate(), lesson.getsTime(),
								lesson.geteTime());
						IndexActivity.setTabFlag(0);
					}
				}
			}
			break;
		case 80001:
			if (current != null && current instanceof AddUserActivity) {
				// As with 80002, removing the add-user screen first exposes its parent as the
				// current activity.
				ActivityManager2.getInstance().removeActivity(
						current);
				Activity parent = ActivityManager2.getInstance()
						.getCurrentActivity();
				if (parent != null) {
					if (parent instanceof UsersActivity) {
						// The list is reloaded only when the static UsersActivity.type is 1, but
						// tabs 0 and 2 are flagged in either case.
						if (UsersActivity.type == 1) {
							((UsersActivity) parent).reloadUsers();
						}
						IndexActivity.setTabFlag(0);
						IndexActivity.setTabFlag(2);
					} else if (parent instanceof IndexActivity) {
						MainTabsView.markPending(0);
						((IndexActivity) parent)
								.refreshTab(2);
						((IndexActivity) parent)
								.refreshTab(0);
					}
				}
			}
			break;
		case 30003:
			ActionLoader.resultFlag = 1;
			if (current != null) {
				NoticeHelper.showToast("密码修改成功", current);
				// After the toast, a back press leaves the password screen.
				current.onBackPressed();
			}
			break;
		case 1001:
			// With no screen open, the login screen is started from the application context.
			Context context = current != null ? current : ActivityManager2.getInstance().getContext();
			Intent intent = new Intent(context, LoginActivity.class);
			// Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
			// not an activity, which is the case when no screen is open.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			break;

		case 5007:
			// The payload depends on the screen: the notes screen ignores msg.obj, while the
			// lesson screen expects an HTML string.
			if (current != null) {
				if (current instanceof ClassNotesActivity) {
					// Setting reloadRequested before the notes screen is removed lets the lesson
					// screen beneath know it must reload.
					LessonInfoActivity.reloadRequested = true;
					NoticeHelper.showToast("笔记保存成功", current);
					ActivityManager2.getInstance().removeActivity(current);
				} else if (current instanceof LessonInfoActivity) {
					String html = (String) msg.obj;
					((LessonInfoActivity) current).showNotes(html);
				}
			}
			break;
		case 5008:
			if (current != null) {
				if (current instanceof LessonInfoActivity) {
					((LessonInfoActivity) current).setLessonStatus(1);
					((LessonInfoActivity) current).showLessonDetails();
					IndexActivity.setTabFlag(2);
					MainTabsView.markPending(0);
				}
			}
			break;

		case 5009:
			if (current != null) {
				if (current instanceof LessonInfoActivity) {
					List scores = (List) msg.obj;
					((LessonInfoActivity) current).updateScores(scores);
				}
			}
			break;

		case 1600:
			if (current != null) {
				if (current instanceof IndexActivity) {
					List ts = (List) msg.obj;
					((IndexActivity) current).setFindTeachers(ts);
					((IndexActivity) current).refreshTab(1);
				}
			}
			break;
		case 2000:
			if (current != null) {
				// The cast happens before the screen is checked, so a wrong payload fails even for
				// IndexActivity, which ignores the teacher and only refreshes tabs 4 and 0.
				TeacherInfo teacher = (TeacherInfo) msg.obj;
				if (current instanceof TeacherActivity) {
					((TeacherActivity) current).setTeacherInfo(teacher);
				} else if (current instanceof TeacherFriendsActivity) {
					((TeacherFriendsActivity) current).setTeacher(teacher);
				} else if (current instanceof MyInfoActivity) {
					((MyInfoActivity) current).showTeacherInfo(teacher);
				} else if (current instanceof IndexActivity) {
					((IndexActivity) current).refreshTab(4);
					((IndexActivity) current).refreshTab(0);
				}
			}
			break;
		case 2005:
			if (current != null) {
				if (current instanceof TeacherActivity) {
					((TeacherActivity) current).addPraise((Integer) msg.obj);
				} else if (current instanceof TeacherFriendsActivity) {
					((TeacherFriendsActivity) current)
							.updatePraise((Integer) msg.obj);
				} else if (current instanceof TeacherRecActivity) {
					((TeacherRecActivity) current).updatePraise((Integer) msg.obj);
				}
			}
			break;
		case 2006:
			if (current != null) {
				if (current instanceof TeacherActivity) {
					((TeacherActivity) current).updateAttention((Integer) msg.obj);
				}
			}
			break;
		case 2008:
			// Unboxing a null payload throws NullPointerException; ids of zero or below remove
			// nothing.
			int removeId = (Integer) msg.obj;
			if (removeId > 0) {
				if (current != null && current instanceof IndexActivity) {
					AppStore.removeFriend(removeId);
				} else {
					AppStore.removeFriend(removeId);
				}
			}
			break;
		case 2012:
			if (current != null) {
				NoticeHelper.showAlert((String) msg.obj, current);
			}
			break;
		case 2011:
			List fbs = (List) msg.obj;
			// Friends are added with false only while the recommendation screen is in front, which
			// also sets IndexActivity.needsRefresh; elsewhere they are added with true.
			if (current != null && current instanceof TeacherRecActivity) {
				AppStore.addFriends(fbs, false);
				IndexActivity.needsRefresh = true;
			} else {
				AppStore.addFriends(fbs, true);
			}
			break;
		case 2001:
			if (current != null) {
				// 显示推送
				FriendRecommendBean rs = (FriendRecommendBean) msg.obj;
				// The icon comes from a base64 string and is scaled to a 50 dp square only when
				// decoding succeeds; otherwise a null bitmap goes to addMessage.
				Bitmap b = ImageDeal.stringtoBitmap(rs.getIconBase64());
				if (b != null) {
					int w = CommonUtils.dpToPx(current.getApplicationContext(),
							50.0F);
					b = BitmapUtil.scaleBitmap(b, w, w);
				}
				ServiceManager
						.getInstance()
						.getNoticeView()
						.addMessage(2, b, rs.getMsg(), rs.getId(),
								rs.getName(), rs.getActive(), rs.getPraise(),
								rs.getFriends());
				// The recommendation is stored as strings in the order id, name, icon, active,
				// praise, friends, and sent as a system message of type 4; it uses the icon field,
				// not the base64 one used for the bitmap.
				String recommend[] = { String.valueOf(rs.getId()), rs.getName(),
						rs.getIcon(), String.valueOf(rs.getActive()),
						String.valueOf(rs.getPraise()),
						String.valueOf(rs.getFriends()) };
				AppStore.sendSystemMsg(rs.getMsg(),
						4, recommend);
			}

			break;
		case 1500:
			if (current != null && current instanceof IndexActivity) {
			}

			if (current != null && current instanceof TeacherFriendsActivity) {
				((TeacherFriendsActivity) current).onPositionsReady();
			}
			break;
		case 1700:
			if (current != null) {
				// 检查更新
				String d[] = (String[]) msg.obj;
				// The payload needs at least three strings, which are passed in order to the
				// update dialog.
				AppUpdater.showUpdateDialog(current, d[0],
						d[1], d[2]);
			}
			break;
		case 500:
			// This code does not depend on any current activity; the notice view shows the payload
			// directly.
			ServiceManager.getInstance().getNoticeView()
					.show((NoticeMesssage.Message) msg.obj);
			break;
		case 80020:
			if (current != null) {
				if (current instanceof CourseManageActivity) {
					@SuppressWarnings("unchecked")
					List<LessonPayLog> lessons = (List<LessonPayLog>) msg.obj;
					((CourseManageActivity) current).showLessons(lessons);
				}
			}
			break;
		case 2010:
			if (current != null && current instanceof TeacherRecActivity) {
				((TeacherRecActivity) current).showRecommendations((List) msg.obj);
			}
			break;
		// Both codes refresh the user list: at once if UsersActivity is in front, or later through
		// its needsRefresh flag if the user-info screen is in front.
		case 5006:
		case 20002:
			if (current != null) {
				if (current instanceof UserInfoActivity) {
					UsersActivity.needsRefresh = true;
				} else if (current instanceof UsersActivity) {
					((UsersActivity) current).reloadUsers();
				}
			}
			break;
		case 10008:
		case 10009:
			// Both codes hand their list to the choice screen and are ignored when another screen
			// is in front.
			if (current != null && current instanceof ChoiseActivity) {
				List items = (List) msg.obj;
				((ChoiseActivity) current).setItems(items);
			}
			break;
		case 30000:
			if (current != null && current instanceof ChoiseActivity) {
				// The address is added to the choice screen only while that screen is in front;
				// otherwise the message is dropped.
				Address address = (Address) msg.obj;
				((ChoiseActivity) current).addAddress(address);
			}
			break;
		default:
			break;
		}
	}

	private void checkAddUserActivity(User user) {
		Activity current = ActivityManager2.getInstance().getCurrentActivity();
		if (current != null && current instanceof AddUserActivity) {
		}
	}
}
