/*
 * Checks the mine tab and the screens reached from it, using the ShellSteps helpers imported
 * statically. While logged out, every account row must lead to the login screen. After a second
 * account sends a chat message through the server portal and this account logs in, the same rows
 * must lead to the account's own screens, and the unread count must show. The other tests check
 * the settings, feedback, about and share flows, including the feedback character counter, the
 * call confirmation and the share chooser intent. Screens are compared by the short names that
 * nextScreen yields.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.syrovio.app.student.ShellSteps.*;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.util.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Jobs 7, 8, 9 and 11: the mine tab, settings and feedback, about, share. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends AppTest {

    static IndexActivity mineTab(IndexActivity index) {
        // Switching tabs keeps the same activity, so the index screen is returned for chaining.
        click(index, R.id.lv_mine);
        return index;
    }

    @Test
    public void mineRowsOpenTheirScreensShowUnreadMessagesAndLogOut() throws Exception {
        startApp();
        IndexActivity index = mineTab(start(IndexActivity.class));
        assertEquals("登录", text(index, R.id.tv_state));
        int[] rows = { R.id.ll_user_info, R.id.rl_my_students, R.id.rl_my_msg, R.id.rl_logon, R.id.rl_my_set, R.id.rl_about_our };
        // screens[i] is the screen that rows[i] must open, so the two arrays must keep the same
        // length and order.
        String[] screens = { ".LoginActivity", ".LoginActivity", ".LoginActivity", ".LoginActivity", ".SetActivity", ".AboutOurActivity" };
        for (int i = 0; i < rows.length; i++) {
            click(index, rows[i]);
            assertEquals(screens[i], nextScreen());
        }

        String phone = newAccount("abc123"), friend = newAccount("abc123");
        // The friend's session sends message request 1100 with tid set to the id of phone's
        // account, so phone has one unread message waiting when it logs in. The inner login is
        // used only to get that id.
        server.portal(login(friend, "abc123").getString("sid"), "{\"1100\":{\"tid\":" + login(phone, "abc123").getInt("id") + ",\"msg\":\"你好\",\"time\":1,\"id\":1,\"type\":0}}");
        index = logIn(phone, "abc123");
        // The message reaches the app some time after log-in, so the tab is opened only once
        // AppStore reports it.
        waitFor("the message", new Callable<Boolean>() {
            public Boolean call() {
                return AppStore.hasUnreadMsgs();
            }
        });
        mineTab(index);
        assertEquals(View.VISIBLE, index.findViewById(R.id.main_tab_four_new_tv).getVisibility());
        assertEquals("1", text(index, R.id.tv_msg));
        assertEquals(phone, text(index, R.id.tv_my_name));
        rows = new int[] { R.id.ll_user_info, R.id.rl_my_students, R.id.rl_my_msg };
        screens = new String[] { ".MyInfoActivity", ".UsersActivity", ".ChatListActivity" };
        for (int i = 0; i < rows.length; i++) {
            click(index, rows[i]);
            assertEquals(screens[i], nextScreen());
        }
        // Logging out happens on the index screen itself, and it must open no screen.
        click(index, R.id.rl_logon);
        assertFalse(AppStore.isLoggedIn());
        assertEquals("登录", text(index, R.id.tv_state));
        assertNull(nextScreen());
    }

    @Test
    public void settingsOpenChangePasswordAndFeedbackCountsDownAndSends() {
        startApp();
        SetActivity set = start(SetActivity.class);
        click(set, R.id.rl_update_pas);
        assertEquals(".UpdatePassActivity", nextScreen());
        click(set, R.id.rl_feedback);
        FeedBackActivity feedback = (FeedBackActivity) followScreen(".FeedBackActivity");
        TextView left = (TextView) feedback.findViewById(R.id.tv_char);
        // The counter starts at 200 and drops by one for each character, so the six characters
        // typed next leave 194.
        assertTrue(left.getText().toString().contains("200"));
        type(feedback, R.id.et_content, "很好用的应用");
        assertTrue(left.getText().toString().contains("194"));
        // %0201d formats 0 as 201 digits, one over the limit, so the counter must show -1 in red.
        type(feedback, R.id.et_content, String.format("%0201d", 0));
        assertEquals("-1", left.getText().toString());
        assertEquals(Color.RED, left.getCurrentTextColor());
        // Over the limit, OK sends nothing and shows no dialog.
        click(feedback, R.id.tv_ok);
        assertNull(ShadowDialog.getLatestDialog());

        type(feedback, R.id.et_content, "很好用");
        click(feedback, R.id.tv_ok);
        // A text within the limit is sent and answered with the success dialog.
        assertEquals("提交成功", dialogText(R.id.message));
    }

    @Test
    public void aboutShowsTheContentAndCallsUsAfterConfirming() {
        AboutOurActivity about = start(AboutOurActivity.class);
        click(about, R.id.ll_about_uux);
        assertEquals(".AboutOurContentActivity", nextScreen());
        click(about, R.id.ll_tel_our);
        assertEquals(AppConfig.servicePhone, dialogText(R.id.message));
        // The call is requested only after the confirm button is pressed in the dialog that shows
        // the service number.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveB).performClick();
        Intent call = peek();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + AppConfig.servicePhone, call.getDataString());
    }

    @Test
    public void shareHandsTheTextToTheSystemAndClosesThePopup() {
        startApp();
        IndexActivity index = mineTab(start(IndexActivity.class));
        click(index, R.id.rl_share);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.wechat).performClick();
        Intent chooser = peek();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, and that intent's text must
        // contain the share url.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(AppConfig.shareUrl));
        assertFalse(popup.isShowing());
    }
}
