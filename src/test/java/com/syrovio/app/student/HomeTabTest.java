/*
 * Checks the home tab of IndexActivity logged out and logged in. Logged out, its three rows open
 * login, login and add-user screens, the avatar opens login, and the one banner page opens
 * WebViewAcitvity titled "示例课堂" on the server's /share.jsp. Logged in with one synced lesson, the
 * tab has two rows: row 1 opens LessonInfoActivity for that lesson, row 0 switches to the
 * find-teacher tab, and the avatar opens MyInfoActivity.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.syrovio.app.student.ShellSteps.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;

import com.syrovio.app.student.db.LessonRepository;
import com.syrovio.app.student.util.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Job 3: the home tab's rows, avatar and banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends AppTest {

    @Test
    public void loggedOutRowsAndAvatarOpenTheirScreensAndTheBannerOpensItsAd() {
        // The ads are loaded before the index screen starts, so the banner is built with its page.
        startApp();
        waitFor("the ads", new Callable<Boolean>() {
            public Boolean call() {
                return AppStore.getAdInfoList() != null;
            }
        });
        IndexActivity index = start(IndexActivity.class);
        ListView rows = (ListView) index.findViewById(R.id.lv_homepage);
        assertEquals(3, rows.getCount());
        String[] screens = { ".LoginActivity", ".LoginActivity", ".AddUserActivity" };
        for (int i = 0; i < 3; i++) {
            // Each row click passes no view, and nextScreen gives the short class name of the
            // screen started.
            rows.performItemClick(null, i, i);
            assertEquals(screens[i], nextScreen());
        }
        click(index, R.id.index_myicon);
        assertEquals(".LoginActivity", nextScreen());

        ViewPager banner = (ViewPager) index.findViewById(R.id.viewPager);
        assertEquals(1, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        WebViewAcitvity web = (WebViewAcitvity) followScreen(".WebViewAcitvity");
        assertEquals("示例课堂", text(web, R.id.tv_title));
        // The banner loads a URL built from the server's base address.
        assertEquals(server.baseUrl() + "/share.jsp", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void loggedInALessonRowOpensTheLessonTheFindTeacherRowItsTabAndTheAvatarMyInfo() throws Exception {
        String phone = newAccount("abc123");
        // The lesson is added through the session taken from the login answer, before the app logs
        // in.
        addLesson(login(phone, "abc123").getString("sid"));
        IndexActivity index = logIn(phone, "abc123");
        waitFor("the synced lesson", new Callable<Boolean>() {
            public Boolean call() {
                return LessonRepository.getLessons(0).size() == 1;
            }
        });
        // the sync flags the home tab: built again when shown again
        click(index, R.id.lv_mine);
        click(index, R.id.lv_homePage);
        ListView rows = (ListView) index.findViewById(R.id.lv_homepage);
        assertEquals(2, rows.getCount());
        rows.performItemClick(null, 1, 1);
        Intent lesson = shadowOf(index).getNextStartedActivity();
        assertEquals(".LessonInfoActivity", lesson.getComponent().getShortClassName());
        // The row starts the lesson screen with the stored lesson's id under "lessonId".
        assertEquals(LessonRepository.getLessons(0).get(0).getId(), lesson.getLongExtra("lessonId", 0));
        click(index, R.id.index_myicon);
        assertEquals(".MyInfoActivity", nextScreen());
        rows.performItemClick(null, 0, 0);
        // Row 0 opens no new screen; it shows the find-teacher list inside the index screen.
        assertTrue(index.findViewById(R.id.find_teacher_detail).isShown());
    }
}
