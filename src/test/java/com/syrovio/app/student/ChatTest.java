/*
 * Tests chat end to end against the server. Other accounts, made through PeopleSteps, send
 * messages and friend requests. The app's conversation list, unread badge, chat room,
 * friend-request popup and drafts are then checked as the pushes arrive. AppStore holds the
 * conversations and messages the screens show, so tests wait on it before opening a screen.
 * swipeDelete and lastRow turn list positions into the right child views.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrovio.app.student.bean.ChatMsg;
import com.syrovio.app.student.util.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends PeopleSteps {

    @Test
    public void chatListShowsDeletesAndOpensConversationsAndTheRoomSendsAndReceives() throws Exception {
        String phone = newAccount("abc123");
        final int me = idOf(phone, "abc123");
        final String[] b = other("张老师");
        String[] c = other("李老师");
        final int bId = Integer.parseInt(b[2]);
        final IndexActivity index = logIn(phone, "abc123");
        say(b, me, "你好");
        say(c, me, "打扰了");
        waitFor("two unread conversations and the badge", new Callable<Boolean>() {
            public Boolean call() {
                return AppStore.getChatUsers().size() == 2 && index.findViewById(R.id.main_tab_four_new_tv).getVisibility() == View.VISIBLE;
            }
        });

        click(index, R.id.lv_mine);
        click(index, R.id.rl_my_msg);
        ChatListActivity chats = (ChatListActivity) follow();
        ListView list = (ListView) chats.findViewById(R.id.my_chatview_lab);
        // Each conversation is one row. The first row holds the first message with its new-message
        // mark and a two-digit hour:minute time.
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("你好", text(row, R.id.chat_view_friend_lastmsg));
        assertEquals(View.VISIBLE, row.findViewById(R.id.chatlist_view_newmsg_flag).getVisibility());
        assertTrue(text(row, R.id.chat_view_friend_time).matches("\\d\\d:\\d\\d"));

        // Deleting the second conversation removes it from AppStore as well as from the list.
        swipeDelete(list, 1);
        assertEquals(1, AppStore.getChatUsers().size());
        assertEquals(1, list.getChildCount());

        // Opening the remaining conversation reads it, so no unread messages are left.
        list.performItemClick(list.getChildAt(0), 0, 0);
        final ChatRoomActivity room = (ChatRoomActivity) follow();
        final ListView msgs = (ListView) room.findViewById(R.id.chat_detail);
        assertEquals("你好", lastRow(msgs));
        assertFalse(AppStore.hasUnreadMsgs());

        ((EditText) room.findViewById(R.id.et_content)).setText("收到");
        click(room, R.id.btn_send);
        assertEquals("收到", lastRow(msgs));
        // The sent message is second in b's conversation, after the received one, and starts with
        // status 1.
        final ChatMsg sent = AppStore.getChatMsgs(bId).get(1);
        assertEquals(1, sent.getMsgStatus());
        // The private status field is read by reflection. The wait ends when it holds 1 after the
        // server has answered.
        final Field status = ChatMsg.class.getDeclaredField("status");
        status.setAccessible(true);
        waitFor("the server's delivery status (1201)", new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return status.getInt(sent) == 1;
            }
        });
        // The server's answer to a portal call with b's second element contains the sent text in
        // escaped JSON form.
        assertTrue(server.portal(b[1], "{}").contains("\\u6536\\u5230"));

        say(b, me, "再见");
        // A message pushed while the room is open appears as the fourth row, and nothing is left
        // unread.
        waitFor("the pushed message in the room", new Callable<Boolean>() {
            public Boolean call() {
                return msgs.getAdapter().getCount() == 4 && "再见".equals(lastRow(msgs));
            }
        });
        assertFalse(AppStore.hasUnreadMsgs());
    }

    @Test
    public void aFriendRequestShowsItsAcceptRefusePopupOnce() throws Exception {
        String phone = newAccount("abc123");
        int me = idOf(phone, "abc123");
        String[] c = other("赵老师");
        logIn(phone, "abc123");
        // The other account sends request 2001 naming this account's id. It reaches the app as a
        // message in the system conversation.
        server.portal(c[1], "{\"2001\":{\"id\":" + me + "}}");
        waitFor("the request in the system chat", new Callable<Boolean>() {
            public Boolean call() {
                return AppStore.getChatMsgs(AppStore.systemUserId) != null;
            }
        });
        ChatRoomActivity room = openRoom(AppStore.systemUserId);
        // The system conversation has no input bar.
        assertEquals(View.GONE, room.findViewById(R.id.rl_bottom).getVisibility());
        ListView msgs = (ListView) room.findViewById(R.id.chat_detail);
        // Row 1 is the request. Its text is saved so the test can see it change once accepted.
        View row = msgs.getChildAt(1);
        assertEquals("赵老师", text(row, R.id.apply_friend_name));
        String before = text(row, R.id.tv_content);

        msgs.performItemClick(row, 1, 0);
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        assertEquals("赵老师", text(popup.getContentView(), R.id.headview_usesname));
        // Accepting closes the popup and changes the request row's text.
        popup.getContentView().findViewById(R.id.agree_img_layout).performClick();
        idle(0);
        assertFalse(popup.isShowing());
        assertNotEquals(before, lastRow(msgs));

        // Tapping the answered request again opens no new popup, so popup() still returns the
        // earlier one.
        msgs.performItemClick(msgs.getChildAt(1), 1, 0);
        assertEquals(popup, popup());
    }

    @Test
    public void inARoomAMessageFromAnotherIsUnreadEmptyTextIsNotSentAndTheDraftIsKept() throws Exception {
        String phone = newAccount("abc123");
        int me = idOf(phone, "abc123");
        String[] b = other("张老师");
        String[] c = other("李老师");
        logIn(phone, "abc123");
        ChatRoomActivity room = openRoom(Integer.parseInt(b[2]));
        // A message from a third account arriving while b's room is open counts as unread, because
        // it is not for the open room.
        say(c, me, "在吗");
        waitFor("the other conversation, unread", new Callable<Boolean>() {
            public Boolean call() {
                return AppStore.hasUnreadMsgs();
            }
        });
        ListView msgs = (ListView) room.findViewById(R.id.chat_detail);
        // Sending with an empty field adds no row.
        click(room, R.id.btn_send);
        assertEquals(1, msgs.getAdapter().getCount());

        ((EditText) room.findViewById(R.id.et_content)).setText("草稿");
        // Leaving the room and opening it again must show the kept draft.
        click(room, R.id.chatroom_back);
        room = openRoom(Integer.parseInt(b[2]));
        assertEquals("草稿", ((EditText) room.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void deletingTheLastConversationShowsTheEmptyView() throws Exception {
        String phone = newAccount("abc123");
        String[] b = other("张老师");
        logIn(phone, "abc123");
        say(b, idOf(phone, "abc123"), "你好");
        waitFor("the conversation", new Callable<Boolean>() {
            public Boolean call() {
                return AppStore.getChatUsers().size() == 1;
            }
        });
        ChatListActivity chats = start(ChatListActivity.class);
        // With one conversation the empty view is hidden, and deleting that conversation shows it.
        assertEquals(View.INVISIBLE, chats.findViewById(R.id.chatlist_nomsg).getVisibility());
        swipeDelete((ListView) chats.findViewById(R.id.my_chatview_lab), 0);
        assertEquals(View.VISIBLE, chats.findViewById(R.id.chatlist_nomsg).getVisibility());
    }

    @Test
    public void aMessageOfAnotherTypeShowsAsATextRow() throws Exception {
        String phone = newAccount("abc123");
        String[] b = other("张老师");
        final int bId = Integer.parseInt(b[2]);
        logIn(phone, "abc123");
        // Pushes a message of type 2, which the room must show as plain text like any other
        // message.
        server.portal(b[1], "{\"1100\":{\"id\":1,\"time\":" + System.currentTimeMillis() + ",\"tid\":"
                + idOf(phone, "abc123") + ",\"type\":2,\"msg\":\"[图片]\"}}");
        waitFor("the message", new Callable<Boolean>() {
            public Boolean call() {
                return AppStore.getChatMsgs(bId) != null;
            }
        });
        ChatRoomActivity room = openRoom(bId);
        assertEquals("[图片]", lastRow((ListView) room.findViewById(R.id.chat_detail)));
    }

    /** Opens the room as the chat list does. */
    static ChatRoomActivity openRoom(int userId) {
        return start(ChatRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class)
                .putExtra("userId", userId).putExtra("userName", "张老师").putExtra("icon", ""));
    }

    /** Drags a row of the swipe list to the left and taps the delete button it shows. */
    static void swipeDelete(ListView list, int child) {
        View row = list.getChildAt(child);
        // Touches go through the middle of the row's height.
        int y = row.getTop() + row.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        // Down at x 300, moves to 200 and 20, then up: a 280-pixel drag left in 60 ms, which must
        // leave the row scrolled to show its buttons.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 20, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 20, y, 0));
        assertTrue(row.getScrollX() > 0);
        ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0).performClick();
        idle(0);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the last message row shown. */
    static String lastRow(ListView list) {
        idle(0);
        // Subtracting the first visible position turns an adapter position into a child index. For
        // example, with 4 items and position 2 shown first, the last row is child 1.
        return text(list.getChildAt(list.getAdapter().getCount() - 1 - list.getFirstVisiblePosition()), R.id.tv_content);
    }
}
