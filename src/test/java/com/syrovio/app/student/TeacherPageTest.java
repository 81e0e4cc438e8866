/*
 * Tests the teacher profile screen, which is opened with an int user id extra. Each test sets up
 * other teachers directly on the server: a profile under 30002, an address under 30000, a course
 * under 80001 and a friend under 2001. It then logs the app in and waits until the screen's name
 * field holds the expected name before reading the other fields. The screen shows one course slot
 * at a time, chosen with the weekday buttons, and shows pending text where details are missing.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class TeacherPageTest extends PeopleSteps {

    @Test
    public void teacherPageShowsProfileSlotsAndFriends() throws Exception {
        // other returns the new teacher's phone, session and user id at indexes 0, 1 and 2, as
        // their uses in this file show.
        String[] t = other("王老师");
        server.portal(t[1], "{\"30002\":{\"school\":\"师范大学\",\"edu\":\"硕士\",\"exp\":\"五年\",\"intro\":\"耐心细致\",\"pro\":\"钢琴\"}}");
        server.portal(t[1], "{\"30000\":{\"address\":\"人民路1号\"}}");
        server.portal(t[1], "{\"80001\":{\"sDate\":\"2030-03-04\",\"cycleV\":[{\"v\":1,\"sT\":\"9:00\",\"eT\":\"10:00\"},"
                + "{\"v\":3,\"sT\":\"14:00\",\"eT\":\"15:00\"}],\"count\":4,\"name\":\"小明\",\"phone\":\"13900000009\",\"fee\":120,\"cycle\":1}}");
        String[] f = other("李老师");
        // The second teacher adds the first by id through request 2001, so the first teacher's
        // page shows one friend.
        server.portal(f[1], "{\"2001\":{\"id\":" + t[2] + "}}");
        logIn(newAccount("abc123"), "abc123");

        final Activity page = open(t[2]);
        waitFor("the profile", new Callable<Boolean>() {
            public Boolean call() {
                return text(page, R.id.name).equals("王老师");
            }
        });
        // The fields are joined with | so one assertion reports them all: the course name repeats
        // the specialty, the fee shows per lesson, and the slot shown first is the one with v 1.
        assertEquals("师范大学|硕士|五年|耐心细致|钢琴|钢琴|120/课时|9:00—10:00|人民路1号|1",
                text(page, R.id.tv_school) + "|" + text(page, R.id.edu) + "|" + text(page, R.id.exp) + "|"
                + text(page, R.id.intro) + "|" + text(page, R.id.pro) + "|" + text(page, R.id.course_name) + "|"
                + text(page, R.id.course_salary) + "|" + text(page, R.id.course_time) + "|"
                + text(page, R.id.course_address) + "|" + text(page, R.id.friend_num_text));

        // The wednesday button brings up the slot with v 3, and idling 400 ms lets the switch
        // finish.
        click(page, R.id.wednesday);
        idle(400);
        assertEquals("14:00—15:00", text(page, R.id.course_time));

        click(page, R.id.teacher_message);
        // The message button starts a chat keyed by the teacher's int id.
        Intent chat = next();
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(Integer.parseInt(t[2]), chat.getIntExtra("userId", 0));

        ((ViewGroup) page.findViewById(R.id.friend_icon)).getChildAt(0).performClick();
        // Tapping the friend's avatar reloads this same screen with the friend's profile, so the
        // same page object is polled.
        waitFor("the friend's page", new Callable<Boolean>() {
            public Boolean call() {
                return text(page, R.id.name).equals("李老师");
            }
        });
        click(page, R.id.friend_num_img);
        Intent circle = next();
        assertEquals(TeacherFriendsActivity.class.getName(), circle.getComponent().getClassName());
        // The friends screen takes its id under "userid" in lower case, while the chat screen
        // takes it under "userId".
        assertEquals(Integer.parseInt(f[2]), circle.getIntExtra("userid", 0));
    }

    @Test
    public void ownPageShowsGraduatedAndPendingAddressWithoutMessageAndLoggedOutMessageOpensLogin() throws Exception {
        String[] t = other("王老师");
        // With a fee of 0 the salary field stays empty, and with no address posted the pending
        // text shows.
        server.portal(t[1], "{\"30002\":{\"pro\":\"无\"}}");
        server.portal(t[1], "{\"80001\":{\"sDate\":\"2030-03-04\",\"cycleV\":[{\"v\":2,\"sT\":\"9:00\",\"eT\":\"10:00\"}],"
                + "\"count\":2,\"name\":\"小明\",\"phone\":\"13900000009\",\"fee\":0,\"cycle\":1}}");
        IndexActivity index = logIn(t[0], "pw1234");
        final Activity own = open(t[2]);
        waitFor("the own profile", new Callable<Boolean>() {
            public Boolean call() {
                return text(own, R.id.name).equals("王老师");
            }
        });
        assertEquals("毕业||地点待定!", text(own, R.id.pro) + "|" + text(own, R.id.course_salary) + "|" + text(own, R.id.course_address));
        // On the user's own page the message button is hidden.
        assertEquals(View.INVISIBLE, own.findViewById(R.id.teacher_message).getVisibility());

        click(index, R.id.lv_mine);
        // Logs out through the mine tab and opens the page again, so the message tap leads to
        // login.
        click(index, R.id.rl_logon);
        click(open(t[2]), R.id.teacher_message);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aTeacherWithNoCourseShowsTheProfileWithTimeAndPlacePending() throws Exception {
        String[] t = other("赵老师");
        logIn(newAccount("abc123"), "abc123");
        final Activity page = open(t[2]);
        waitFor("the profile", new Callable<Boolean>() {
            public Boolean call() {
                return text(page, R.id.name).equals("赵老师");
            }
        });
        // With no course, the salary field is empty and both time and place show pending text.
        assertEquals("|时间待定|地点待定", text(page, R.id.course_salary) + "|" + text(page, R.id.course_time) + "|"
                + text(page, R.id.course_address));
    }

    /**
     * The id goes in as an int under "userid", parsed from the string that other returns.
     */
    static Activity open(String userid) {
        return start(TeacherActivity.class, new Intent(RuntimeEnvironment.getApplication(), TeacherActivity.class)
                .putExtra("userid", Integer.parseInt(userid)));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
