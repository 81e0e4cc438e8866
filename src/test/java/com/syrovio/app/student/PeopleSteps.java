/*
 * Shared steps for tests that involve more than one account. The app under test signs in as one
 * account, while the others sign in and act directly through the server portal using their session
 * ids. other returns the {phone, sid, id} triple that say takes as its first argument, so an
 * account must come from other before it can say anything. The remaining helpers read what the app
 * showed or requested last, and let the main looper's clock run.
 */
package com.syrovio.app.student;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.syrovio.app.student.util.AppStore;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Base of the people tests: each starts logged out; other accounts are acted as through the portal. */
abstract class PeopleSteps extends AppTest {

    /** The app keeps the account and its chats in statics: each test starts as after a log-out. */
    @Before
    public void loggedOut() {
        // getDbHelper is null before any log-in, and logout is called only when a helper exists.
        if (AppStore.getDbHelper() != null) {
            AppStore.logout();
        }
    }

    /** A new account, signed in on the server as if from another phone: {phone, sid, id}. */
    static String[] other(String name) throws Exception {
        String phone = newAccount("pw1234");
        JSONObject r = new JSONObject(server.portal(null,
                "{\"1\":{\"mPhone\":\"" + phone + "\",\"mPassword\":\"pw1234\"}}")).getJSONObject("1");
        String sid = r.getString("sid");
        // Request 30002 gives the account the name passed in.
        server.portal(sid, "{\"30002\":{\"name\":\"" + name + "\"}}");
        // The id is kept as a string so that the triple fits in one String array.
        return new String[] { phone, sid, r.getString("id") };
    }

    /** The id of an account, from a sign-in on the server. */
    static int idOf(String phone, String password) throws Exception {
        return new JSONObject(server.portal(null, "{\"1\":{\"mPhone\":\"" + phone + "\",\"mPassword\":\""
                + password + "\"}}")).getJSONObject("1").getInt("id");
    }

    /** Account from ({phone, sid, id}) sends a chat text to account to, as the app's request 1100 would. */
    static void say(String[] from, int to, String text) {
        // nanoTime gives each message a new id, so that repeated calls do not reuse one. type 1
        // and the current time are sent in the fields of the app's own chat request.
        server.portal(from[1], "{\"1100\":{\"id\":" + System.nanoTime() + ",\"time\":" + System.currentTimeMillis()
                + ",\"tid\":" + to + ",\"type\":1,\"msg\":\"" + text + "\"}}");
    }

    /** The popup window shown last. */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits till the last request's progress dialog has closed, as a user would before the next tap. */
    static void loaded() {
        waitFor("the progress dialog to close", new Callable<Boolean>() {
            public Boolean call() {
                // A test in which no dialog was ever shown also counts as closed.
                return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    /** The next screen the app asked for, not started. */
    static Intent next() {
        // getNextStartedActivity takes the intent off the queue, so a second call returns the next
        // one, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets the main looper's clock run, for animations and delayed posts. */
    static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every post that falls due within
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
