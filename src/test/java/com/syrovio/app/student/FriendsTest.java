/*
 * Tests the friend circle screen (TeacherFriendsActivity) and the recommendation screen
 * (TeacherRecActivity) against a backend. Friendships are made through server.portal by other
 * accounts before the app logs in, and each test waits for the synced friend count in AppStore
 * before opening a circle. Node layouts are stored per node count and read with
 * AppStore.getPositions. Node views are found by id: each friend by their user id, and the add
 * node of one's own circle by 1. drawn, menu and assertOpened wrap the wait for drawing, the tap
 * of a popup button, and the check of the next started intent.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syrovio.app.student.backend.BackendServer;
import com.syrovio.app.student.util.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends PeopleSteps {

    @Test
    public void ownCircleLaysOutFriendsAndItsMenusOpenRemoveAndRecommend() throws Exception {
        String phone = newAccount("abc123");
        int me = idOf(phone, "abc123");
        // Each helper array is used with [1] as that account's session and [2] as its user id.
        // Four accounts each send the same request naming me, and a keeps the first of them.
        String[] a = null;
        for (int i = 0; i < 4; i++) {
            String[] f = other("老师" + i);
            server.portal(f[1], "{\"2001\":{\"id\":" + me + "}}");
            a = a == null ? f : a;
        }
        logIn(phone, "abc123");
        waitFor("the synced friends", new Callable<Boolean>() {
            public Boolean call() {
                return AppStore.getMyInfo().getFriends() == 4;
            }
        });

        // Six nodes (teacher, add node, four friends) have no stored layout: request 1500 brings one.
        assertEquals(0, AppStore.getPositions(6).size());
        final TeacherFriendsActivity circle = openCircle(me);
        drawn(circle, 6);
        // Opening the circle stores a layout for six nodes where there was none.
        assertEquals(6, AppStore.getPositions(6).size());

        int aId = Integer.parseInt(a[2]);
        menu(circle, aId, R.drawable.btn_user_home);
        assertOpened(TeacherActivity.class, aId);
        menu(circle, aId, R.drawable.btn_fri_circle);
        assertOpened(TeacherFriendsActivity.class, aId);
        menu(circle, aId, R.drawable.btn_del_friend);
        // Deleting the friend lowers the count to 3, and the circle redraws with five nodes.
        assertEquals(3, AppStore.getMyInfo().getFriends());
        drawn(circle, 5);

        menu(circle, 1, R.drawable.btn_reconmmend);
        // The recommend button on the add node opens the recommendation screen, whose "userid"
        // extra reads 0.
        assertOpened(TeacherRecActivity.class, 0);
    }

    @Test
    public void recommendationsShowTheServersOnlyRefreshOnPullAndAnAddedTeacherJoinsTheCircle() throws Exception {
        // a server of its own, with one teacher to recommend
        server = BackendServer.start();
        server.pointAppAt();
        String[] t = other("丙老师");
        final int tId = Integer.parseInt(t[2]);
        logIn(newAccount("abc123"), "abc123");
        final TeacherRecActivity rec = start(TeacherRecActivity.class);
        final ViewGroup avatars = (ViewGroup) rec.findViewById(R.id.recFriendsLayout);
        final ViewGroup names = (ViewGroup) rec.findViewById(R.id.recFriendsNameLayout);
        waitFor("the avatar and name", new Callable<Boolean>() {
            public Boolean call() {
                // idle(100) runs on each check so the screen can advance while the test waits.
                idle(100);
                return names.getChildCount() == 1;
            }
        });
        assertEquals(1, avatars.getChildCount());
        // The current avatar view is kept so a later check can tell whether the refresh replaced
        // it.
        final View before = rec.findViewById(tId);

        View pull = rec.findViewById(R.id.refresh);
        long t0 = SystemClock.uptimeMillis();
        // This is a synthetic drag down on the refresh view, from y 20 to y 900 over 150 ms: one
        // down, two moves and one up.
        pull.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 50, MotionEvent.ACTION_MOVE, 20, 60, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 100, MotionEvent.ACTION_MOVE, 20, 900, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 150, MotionEvent.ACTION_UP, 20, 900, 0));
        waitFor("the avatars of the new answer", new Callable<Boolean>() {
            public Boolean call() {
                idle(100);
                View now = rec.findViewById(tId);
                // A different view object under the same id, with still one name, shows that the
                // refresh rebuilt the avatars instead of adding to them.
                return now != null && now != before && names.getChildCount() == 1;
            }
        });

        rec.findViewById(tId).performClick();
        popup().getContentView().findViewById(R.drawable.btn_add_friend).performClick();
        // The first friend slot shows an image right after the tap, before the friendship has
        // synced.
        assertNotNull(((ImageView) rec.findViewById(R.id.friend1)).getDrawable());
        waitFor("the friendship", new Callable<Boolean>() {
            public Boolean call() {
                return AppStore.getMyInfo().getFriends() == 1 && AppStore.getMyInfo().getFriend().get(0).id == tId;
            }
        });
        TeacherFriendsActivity circle = openCircle(AppStore.getMyInfo().getId());
        // Three nodes are drawn: the teacher, the add node and the new friend.
        drawn(circle, 3);
        assertNotNull(circle.findViewById(tId));
    }

    @Test
    public void anotherTeachersCircleHasNoAddNodeNorDeleteAndItsTeacherNodeOpensThePage() throws Exception {
        String[] t = other("王老师");
        int tId = Integer.parseInt(t[2]);
        String[] a = other("甲老师");
        server.portal(a[1], "{\"2001\":{\"id\":" + tId + "}}");
        // Two accounts befriend the other teacher, so that circle holds the teacher and two
        // friends.
        server.portal(other("乙老师")[1], "{\"2001\":{\"id\":" + tId + "}}");
        logIn(newAccount("abc123"), "abc123");
        TeacherFriendsActivity circle = openCircle(tId);
        drawn(circle, 3);
        // Another teacher's circle has no add node with id 1.
        assertNull(circle.findViewById(R.id.teacher_friends_icon_layout).findViewById(1));
        menu(circle, Integer.parseInt(a[2]), R.drawable.btn_fri_circle);
        // The popup of a node in someone else's circle offers no delete button.
        assertNull(popup().getContentView().findViewById(R.drawable.btn_del_friend));
        assertOpened(TeacherFriendsActivity.class, Integer.parseInt(a[2]));
        circle.findViewById(R.id.teacher_friends_icon_layout).findViewById(tId).performClick();
        assertOpened(TeacherActivity.class, tId);
    }

    @Test
    public void aTeacherAddedJustBeforeLeavingFadesInAtTheAddNodeOfTheCircle() throws Exception {
        String[] t = other("丁老师");
        final int tId = Integer.parseInt(t[2]);
        logIn(newAccount("abc123"), "abc123");
        final TeacherRecActivity rec = start(TeacherRecActivity.class);
        waitFor("the avatars", new Callable<Boolean>() {
            public Boolean call() {
                return rec.findViewById(tId) != null;
            }
        });
        rec.findViewById(tId).performClick();
        popup().getContentView().findViewById(R.drawable.btn_add_friend).performClick();
        // Leaving right after the add still lets the friendship complete and appear in the circle.
        click(rec, R.id.teacher_rec_back);
        waitFor("the friendship", new Callable<Boolean>() {
            public Boolean call() {
                return AppStore.getMyInfo().getFriends() == 1;
            }
        });
        TeacherFriendsActivity circle = openCircle(AppStore.getMyInfo().getId());
        drawn(circle, 3);
        assertNotNull(circle.findViewById(tId));
    }

    @Test
    public void aLayoutComingForACircleLeftBeforeItLetsTheNextCircleWaitForItsOwn() throws Exception {
        String phone = newAccount("abc123");
        int me = idOf(phone, "abc123");
        String[] t = other("戊老师");
        for (int i = 0; i < 6; i++) {
            String sid = other("朋友" + i)[1];
            // Each of six accounts befriends both the other teacher and me. The other teacher's
            // circle then has seven nodes, and mine has eight with the add node.
            server.portal(sid, "{\"2001\":{\"id\":" + t[2] + "}}");
            server.portal(sid, "{\"2001\":{\"id\":" + me + "}}");
        }
        logIn(phone, "abc123");
        final Activity page = TeacherPageTest.open(t[2]);
        waitFor("the teacher's page and the synced friends", new Callable<Boolean>() {
            public Boolean call() {
                return TeacherPageTest.text(page, R.id.name).equals("戊老师") && AppStore.getMyInfo().getFriends() == 6;
            }
        });
        loaded();

        // seven nodes have no stored layout: the teacher's circle asks for one, and is left before it comes
        TeacherFriendsActivity left = openCircle(Integer.parseInt(t[2]));
        long end = System.currentTimeMillis() + 20000;
        // The loop polls every 20 ms and fails after 20 seconds if no seven-node layout has been
        // stored.
        while (AppStore.getPositions(7).isEmpty()) {
            assertTrue("no layout for seven nodes", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // the request's wait (500 ms a check) sees its answer before the next request starts
        Thread.sleep(600);
        left.findViewById(R.id.teacher_friends_back).performClick();
        // the own circle has eight
        TeacherFriendsActivity circle = openCircle(me);
        // The own circle must still get its own eight-node layout, even though the answer for the
        // circle it left came first.
        drawn(circle, 8);
    }

    static TeacherFriendsActivity openCircle(int id) {
        return start(TeacherFriendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherFriendsActivity.class).putExtra("userid", id));
    }

    /** Waits till the nodes have faded in, and the lines and names are drawn. */
    static void drawn(final TeacherFriendsActivity circle, final int nodes) {
        final ViewGroup icons = (ViewGroup) circle.findViewById(R.id.teacher_friends_icon_layout);
        final ViewGroup names = (ViewGroup) circle.findViewById(R.id.teacher_friends_name_layout);
        final View lines = circle.findViewById(R.id.teacher_friends_line_layout);
        waitFor(nodes + " nodes with lines and names", new Callable<Boolean>() {
            public Boolean call() {
                idle(100);
                // A non-null line background means the lines have been drawn; icons and names must
                // both match the expected node count.
                return icons.getChildCount() == nodes && names.getChildCount() == nodes && lines.getBackground() != null;
            }
        });
    }

    /** Taps a node and the button of its menu. */
    static void menu(TeacherFriendsActivity circle, int node, int button) {
        circle.findViewById(R.id.teacher_friends_icon_layout).findViewById(node).performClick();
        // The popup must be showing before one of its buttons is tapped. The buttons are found by
        // their drawable ids, which they carry as view ids.
        assertTrue(popup().isShowing());
        popup().getContentView().findViewById(button).performClick();
    }

    static void assertOpened(Class<?> screen, int userid) {
        Intent next = next();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // getIntExtra defaults to 0, so an intent with no "userid" passes when 0 is expected.
        assertEquals(userid, next.getIntExtra("userid", 0));
    }
}
