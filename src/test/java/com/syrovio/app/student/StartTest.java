/*
 * Robolectric tests of the app's start-up path: the guide pager on first run and the timed splash
 * on later runs, the index screen's tab bar, and the return to login when the server no longer
 * knows the app's session. The first test relies on state its own first run leaves behind, since
 * the second MainActivity in the same test gets no pager adapter. The session test starts a fresh
 * backend and points the app at it. It then checks the login screen in two cases: a tap on an open
 * screen, and a chat sent just before every screen is closed.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.syrovio.app.student.ShellSteps.*;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.app.student.backend.BackendServer;
import com.syrovio.app.student.util2.ActivityManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Jobs 1, 2 and 12: the start, the five tabs and an ended session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void firstRunShowsTheGuideALaterRunTheSplash() {
        MainActivity main = start(MainActivity.class);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        View enter = main.findViewById(R.id.rl_enter_app);
        // The guide has three pages, and the enter control shows only on the last one (index 2);
        // moving back to page 1 hides it again.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.INVISIBLE, enter.getVisibility());
        pager.setCurrentItem(2);
        click(main, R.id.iv_enter_app);
        assertEquals(".IndexActivity", nextScreen());

        // A second start in the same test takes the later-run path: no adapter is set, and the
        // index screen follows once the main looper idles for 2000 ms.
        MainActivity later = start(MainActivity.class);
        assertNull(((ViewPager) later.findViewById(R.id.viewpager)).getAdapter());
        // Advances the main looper's clock, so the splash's delayed step runs without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
        assertEquals(".IndexActivity", nextScreen());
    }

    @Test
    public void tabsSwapIconAndLabelAndFindTeacherNeedsAnAccount() {
        startApp();
        IndexActivity index = start(IndexActivity.class);
        int on = index.getResources().getColor(R.color.textColor);
        int off = index.getResources().getColor(R.color.textColor_black3);
        TextView home = (TextView) index.findViewById(R.id.tv_homePage);
        assertEquals(on, home.getCurrentTextColor());
        assertTrue(index.findViewById(R.id.lv_homepage).isShown());

        // Each row holds the tab to click, its label, and a view that must be shown once that tab
        // is picked.
        int[][] tabs = { { R.id.lv_courseSteward, R.id.tv_courseSteward, R.id.lv_classes },
                { R.id.lv_listerUnit, R.id.tv_listerUnit, R.id.ll_exercise },
                { R.id.lv_mine, R.id.tv_mine, R.id.rl_my_set } };
        for (int[] tab : tabs) {
            click(index, tab[0]);
            assertEquals(on, ((TextView) index.findViewById(tab[1])).getCurrentTextColor());
            assertTrue(index.findViewById(tab[2]).isShown());
        }
        // After the loop, the mine tab is the last one picked, so the home label uses the off
        // colour and each icon holds the drawable checked below.
        assertEquals(off, home.getCurrentTextColor());
        // Drawables are compared by constant state, because two getDrawable calls return separate
        // objects for the same resource.
        assertEquals(index.getResources().getDrawable(R.drawable.btn_mine_g).getConstantState(),
                ((ImageView) index.findViewById(R.id.iv_mine)).getDrawable().getConstantState());
        assertEquals(index.getResources().getDrawable(R.drawable.btn_home_page_w).getConstantState(),
                ((ImageView) index.findViewById(R.id.iv_homePage)).getDrawable().getConstantState());

        // No one is logged in in this test, so the tap opens login and the mine tab's view stays
        // shown behind it.
        click(index, R.id.lv_findTeacher);
        assertEquals(".LoginActivity", nextScreen());
        assertTrue(index.findViewById(R.id.rl_my_set).isShown());
    }

    @Test
    public void anEndedSessionOpensLoginAlsoWithNoScreenOpen() {
        String phone = newAccount("abc123");
        IndexActivity index = logIn(phone, "abc123");
        // the server restarts: the session is gone, the next request gets reply 1001
        server = BackendServer.start();
        server.pointAppAt();
        click(index, R.id.lv_findTeacher);
        waitForScreen(".LoginActivity");

        // again, once the earlier replies are in: a chat sent just before the app's screens close
        final long settled = System.currentTimeMillis() + 1500;
        // Waits a fixed 1.5 s by the wall clock, so replies to earlier requests can land before
        // the intent list is drained.
        waitFor("the earlier replies", new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() > settled;
            }
        });
        // Drains every started intent, so the later waitForScreen can only match a login started
        // after the chat.
        while (nextScreen() != null) {
        }
        ChatRoomActivity room = ChatTest.openRoom(1);
        type(room, R.id.et_content, "在吗");
        click(room, R.id.btn_send);
        // Closes every screen right after the send, so the reply to the chat arrives while no
        // screen is open.
        ActivityManager2.getInstance().finishAllActivities();
        waitForScreen(".LoginActivity");
    }
}
