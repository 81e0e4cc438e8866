/*
 * Drives the listening feature through the app's real screens. unitList starts the app and taps
 * into the unit list, tapPage and exercise follow a unit page into its first exercise, and open,
 * reopen and next move between the exercises of unit 1 through the activity's own openUnit. Each
 * step that expects a new screen first waits for the app to request it and then takes that request
 * with follow(). The grading checks read the static counters of TrainUnitActivity, so counts add
 * up from the page tap that opened exercise 1. The static player field carries the media player
 * shadow from the create listener back to assertPlays.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.app.student.bean.Exercise;
import com.syrovio.app.student.cache.DataCache;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.view.UnitAnwserBtn;
import com.syrovio.app.student.view.UnitAnwserChoiseImageView;
import com.syrovio.app.student.view.UnitAnwserChoiseView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Steps of the listening tests: the tab's exercise entry, a unit page tap, the exercises of unit 1. */
abstract class ListeningSteps extends AppTest {

    /**
     * Set by the create listener that assertPlays installs, and cleared to null before each click
     * so that a shadow from an earlier playback cannot pass the check.
     */
    static ShadowMediaPlayer player;

    /** Taps the listening tab's exercise entry; returns the unit list screen the reply opens. */
    static ListerTrainUnitActivity unitList() {
        startApp();
        IndexActivity index = start(IndexActivity.class);
        click(index, R.id.lv_listerUnit);
        click(index, R.id.ll_exercise);
        // The unit list is requested only after the reply arrives, so follow() must wait until a
        // started activity is pending.
        waitForScreen("the unit list");
        return (ListerTrainUnitActivity) follow();
    }

    /** Taps the page of the unit at this list position. */
    static void tapPage(ListerTrainUnitActivity list, int position) {
        ViewPager pager = (ViewPager) list.findViewById(R.id.pager);
        // Pages are found by a tag that equals their position as a string, so position 0 is the
        // page tagged "0". performClick goes through the page's click listener, as a user tap
        // would.
        pager.findViewWithTag(String.valueOf(position)).performClick();
    }

    /** Waits until the app asks for its next screen. */
    static void waitForScreen(String what) {
        waitFor(what, new Callable<Boolean>() {
            public Boolean call() {
                // peekNextStartedActivity leaves the intent queued, so the follow() call after the
                // wait still finds it.
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
    }

    /** Exercise no of the first unit: the page tap opens exercise 1 (counters reset), openUnit the others. */
    static TrainUnitActivity exercise(int no) {
        tapPage(unitList(), 0);
        waitForScreen("the first exercise");
        TrainUnitActivity first = shown((TrainUnitActivity) follow());
        // For any no above 1, the first exercise stays the starting screen and open jumps from it.
        // no is 1-based, so no 3 opens exercises.get(2).
        return no == 1 ? first : open(first, no);
    }

    /** Exercise no of the unit, opened from this screen as the app opens the next one. */
    static TrainUnitActivity open(TrainUnitActivity from, int no) {
        // Index no - 1 must lie within the cached exercise list, or get throws.
        from.openUnit(DataCache.getUnitBean(1, 1).exercises.get(no - 1));
        return shown((TrainUnitActivity) follow());
    }

    /** Checks that the unit shows its name and the exercise's question. */
    static TrainUnitActivity shown(TrainUnitActivity unit) {
        assertEquals("第一单元 听音辨音", text(unit, R.id.tv_title));
        // The question is compared with the title of the Exercise the screen was started with, so
        // each exercise is checked against its own question rather than a fixed text.
        assertEquals(((Exercise) unit.getIntent().getSerializableExtra("exercise")).title, text(unit, R.id.tv_question));
        return unit;
    }

    /** The same exercise again, unanswered. */
    static TrainUnitActivity reopen(TrainUnitActivity unit) {
        // Reading no back from the intent and opening it again gives a fresh screen for the same
        // exercise, with no choices made.
        return open(unit, ((Exercise) unit.getIntent().getSerializableExtra("exercise")).no);
    }

    /** Lets the answer delay pass; returns the screen the unit opens next. */
    static TrainUnitActivity next() {
        // The unit requests the next exercise only after the delay, so follow() before the clock
        // runs would find no pending screen.
        answerDelay();
        return shown((TrainUnitActivity) follow());
    }

    /** Lets the second an answer stays on screen pass. */
    static void answerDelay() {
        // Advances the paused main looper's clock by 1000 ms and runs every post that falls due
        // within it.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
    }

    /** Taps the choices with these names (a finger down and up on each). */
    static void choose(Activity unit, String... names) {
        View view = unit.findViewById(R.id.lv_anwser2);
        // The answer area can be either the text choice view or the image choice view, and both
        // hand out the same kind of button list.
        List<UnitAnwserBtn> buttons = view instanceof UnitAnwserChoiseView ? ((UnitAnwserChoiseView) view).getRadioBtnList()
                : ((UnitAnwserChoiseImageView) view).getRadioBtnList();
        for (String name : names) {
            for (UnitAnwserBtn b : buttons) {
                if (name.equals(b.getName())) {
                    // The buttons are driven by touch events here rather than clicks, so both
                    // halves of the gesture are dispatched at a point inside the button.
                    b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
                    b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
                }
            }
        }
        // Runs anything the touches posted to the main looper before the caller reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses OK (twice: the second press must not count again); checks the mark and the counters. */
    static void assertGraded(Activity unit, boolean right, int rights, int wrongs) {
        click(unit, R.id.iv_ok);
        // The second press checks that grading happens only once: rights and wrongs must be
        // unchanged by it.
        click(unit, R.id.iv_ok);
        assertEquals(right, unit.findViewById(R.id.iv_right).getVisibility() == View.VISIBLE);
        assertEquals(!right, unit.findViewById(R.id.iv_error).getVisibility() == View.VISIBLE);
        assertEquals("继续", text(unit, R.id.tv_ok));
        // correctCount and wrongCount are static, so they total every exercise graded since they
        // were last reset.
        assertEquals(rights, TrainUnitActivity.correctCount);
        assertEquals(wrongs, TrainUnitActivity.wrongCount);
    }

    /** Clicks the view and checks that the unit's downloaded sound starts. */
    static void assertPlays(Activity unit, int id, String sound) {
        String path = AppStore.getUnitMp3Path() + sound;
        assertTrue(new File(path).isFile());
        // The shadow player only prepares data sources it has been told about. Registering the
        // file with a 1000 ms duration lets playback reach STARTED.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            public void onCreate(MediaPlayer mp, ShadowMediaPlayer shadow) {
                player = shadow;
            }
        });
        player = null;
        click(unit, id);
        // If the click created no player, player is still null and this line throws, which fails
        // the test.
        assertEquals(DataSource.toDataSource(path), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    /** Waits until the view shows the unit's downloaded picture. */
    static void assertShows(final ImageView view, String picture) {
        // The file is decoded once and compared by content with sameAs, because the view's bitmap
        // is a different object.
        final Bitmap file = BitmapFactory.decodeFile(AppStore.getUnitPicPath() + picture);
        waitFor(picture, new Callable<Boolean>() {
            public Boolean call() {
                Drawable d = view.getDrawable();
                // Polled because the picture arrives later. Until then the drawable may be missing
                // or of another kind.
                return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().sameAs(file);
            }
        });
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of a view of the dialog shown last. */
    static String dialogText(int id) {
        // getLatestDialog returns the last dialog created, even if it is no longer showing.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Clicks a button of the dialog shown last. */
    static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Idling lets the work the click posted finish before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
