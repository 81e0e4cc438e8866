/*
 * Base for the app's Robolectric tests. One server is shared by every test class. Screens are
 * started and followed as the system would start them, taps run the main looper, and there are
 * shortcuts for making an account and logging in. The screens of each test are finished afterwards
 * through ActivityManager2. waitFor is how tests let the app's threads and the server answer
 * before they assert.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.syrovio.app.student.backend.BackendServer;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util2.ActivityManager2;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Base of the app's tests: the backend stand-in on loopback, and the host's part of running screens. */
public abstract class AppTest {

    /**
     * Static, so it is made once and kept for every test class in the same JVM.
     */
    protected static BackendServer server;
    /**
     * Counts the numbers handed out, so two calls in the same microsecond still get different
     * numbers.
     */
    private static int phones;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = BackendServer.start();
            // The app is pointed at the server only when the server is first made.
            server.pointAppAt();
        }
    }

    @After
    public void closeScreens() {
        // Finishes every screen the test left open, so the next test starts without them.
        ActivityManager2.getInstance().finishAllActivities();
    }

    /** Runs the main looper until the condition holds, as the app's threads and the server answer. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        // Allows twenty seconds before the wait fails.
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    // fail throws an AssertionError, which is not an Exception, so it passes
                    // through the catch below without being wrapped.
                    fail("timed out waiting for " + what);
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception thrown by the condition ends the wait as a test failure.
            throw new AssertionError(e);
        }
        // One more idle after the condition holds runs whatever the last step posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and are
        // shown when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next screen the app asked for, started as the system would. */
    protected static Activity follow() {
        // Takes the intent off the application's queue, so each started screen is followed at most
        // once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        // Idling runs what the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes an account on the server as its register steps would (7, 8, 5); returns the phone. */
    protected static String newAccount(String password) {
        String phone = newPhone();
        // The second request sends the code that the first request made the server issue for this
        // phone.
        server.portal(null, "{\"7\":{\"phone\":\"" + phone + "\"}}");
        server.portal(null, "{\"8\":{\"mPhone\":\"" + phone + "\",\"mCode\":\"" + server.lastCode(phone) + "\"}}");
        server.portal(null, "{\"5\":{\"mPhone\":\"" + phone + "\",\"mPassword\":\"" + password + "\"}}");
        return phone;
    }

    /** Starts the app as its launcher does (MainActivity starts the request loop), then forgets the screens it opened. */
    protected static void startApp() {
        start(MainActivity.class);
        // Empties the queue of started screens, so a later follow sees only the screens the test
        // causes.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** Logs in through the app's login screen and waits for the home screen with the account loaded. */
    protected static IndexActivity logIn(String phone, String password) {
        startApp();
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.password_edit)).setText(password);
        click(login, R.id.login_icon);
        waitFor("log in", new Callable<Boolean>() {
            public Boolean call() {
                // peek leaves the home screen's intent in the queue for follow to take.
                return AppStore.isLoggedIn() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        return (IndexActivity) follow();
    }

    /** A new phone number for each account a test makes. */
    protected static String newPhone() {
        // The last eight digits are the clock in microseconds plus the counter, kept below 10^8
        // and zero-padded. For example, 123456789012 µs with counter 1 gives 56789013, so the
        // number is 13856789013.
        return String.format("138%08d", (System.nanoTime() / 1000 + ++phones) % 100000000L);
    }
}
