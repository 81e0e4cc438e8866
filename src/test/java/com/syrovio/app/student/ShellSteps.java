/*
 * Helpers the shell tests call to watch what the app does under Robolectric: the screens it
 * starts, the dialogs and toasts it shows, and the text in its views. They also send requests
 * straight to the test server, acting as a second device. The screen helpers read the
 * application's list of started activities. nextScreen removes the head of that list and peek
 * leaves it in place, so a caller that mixes them must keep track of which intents are already
 * used up. The server helpers build the request JSON by hand, keyed by request code, and read the
 * reply object back under that same code.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Steps the shell's tests share. */
class ShellSteps {

    /** The short class name of the next screen the app started (taken off the list), or null. */
    static String nextScreen() {
        // getNextStartedActivity removes the intent it returns, so the next call sees the
        // following intent, or null.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    /**
     * Unlike nextScreen, this leaves the intent on the list, so AppTest.follow can still start it
     * afterwards.
     */
    static Intent peek() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /**
     * Each check uses up one started intent, so screens started before the named one are dropped
     * while waiting; once an intent for another screen is taken, it can never match.
     */
    static void waitForScreen(final String name) {
        AppTest.waitFor(name, new Callable<Boolean>() {
            public Boolean call() {
                return name.equals(nextScreen());
            }
        });
    }

    /** Waits for the app to start the named screen, then starts it. */
    static Activity followScreen(String name) {
        // Peeks rather than takes, so the intent is still queued when AppTest.follow runs.
        AppTest.waitFor(name, new Callable<Boolean>() {
            public Boolean call() {
                return peek() != null;
            }
        });
        // Fails here if some other screen was started before the named one.
        assertEquals(name, peek().getComponent().getShortClassName());
        return AppTest.follow();
    }

    /**
     * Waits for the request's progress dialog to close; the reply's notice must have shown. The notice of the
     * sync that follows a log-in may come after it, so it need not be the latest.
     */
    static void waitForReply(final String text) {
        // Captured before waiting: the dialog showing at call time is the one watched, and dialogs
        // shown later do not change it.
        final Dialog progress = ShadowDialog.getLatestDialog();
        AppTest.waitFor("the reply", new Callable<Boolean>() {
            public Boolean call() {
                return !progress.isShowing();
            }
        });
        assertTrue(text, ShadowToast.showedToast(text));
    }

    /** Logs in on the server as another device would; returns reply 1 (id, sid). */
    static JSONObject login(String phone, String password) throws JSONException {
        // The body maps request code 1 to the credentials, and the reply is read back under the
        // same key "1".
        return new JSONObject(AppTest.server.portal(null, "{\"1\":{\"mPhone\":\"" + phone + "\",\"mPassword\":\""
                + password + "\"}}")).getJSONObject("1");
    }

    /** Gives the account a student with one lesson to come. */
    static void addLesson(String sid) {
        AppTest.server.portal(sid, "{\"80001\":{\"sDate\":\"2030-03-04\",\"cycleV\":[{\"v\":1,\"sT\":\"9:00\",\"eT\":\"10:00\"}],"
                + "\"count\":1,\"name\":\"小明\",\"phone\":\"13900000009\",\"fee\":100,\"cycle\":1}}");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the latest dialog's view id, once it shows. */
    static String dialogText(final int id) {
        // All three parts must hold, so the lookup after the wait cannot meet a null dialog or a
        // null view.
        AppTest.waitFor("a dialog", new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(id) != null;
            }
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    static EditText type(Activity a, int id, String text) {
        EditText e = (EditText) a.findViewById(id);
        e.setText(text);
        return e;
    }

    static String error(Activity a, int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        // Null when the field has no error set, so a test can assert that no error shows.
        return e == null ? null : e.toString();
    }
}
