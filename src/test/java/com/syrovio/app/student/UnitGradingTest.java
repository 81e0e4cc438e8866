package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.syrovio.app.student.bean.Exercise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UnitGradingTest extends ListeningSteps {

    @Test
    public void unit1GradesThePickedPictureSlot() {
        TrainUnitActivity u = exercise(1);
        assertEquals(12, ((ProgressBar) u.findViewById(R.id.pb_progressbar)).getProgress());
        for (int slot = 1; slot <= 4; slot++) {
            assertShows((ImageView) u.findViewById(100 + slot), "u1" + "abcd".charAt(slot - 1) + ".png");
        }
        assertPlays(u, R.id.iv_audio, "s1.mp3");
        u.findViewById(1).performClick();
        assertGraded(u, false, 0, 1);
        assertEquals(ListerTrainUnit2Activity.class, next().getClass());

        u = reopen(u);
        u.findViewById(3).performClick();
        u.findViewById(2).performClick();
        assertGraded(u, true, 1, 1);
    }

    @Test
    public void units2And4GradeThePlacedOrder() {
        TrainUnitActivity u = exercise(2);
        assertEquals(25, ((ProgressBar) u.findViewById(R.id.pb_progressbar)).getProgress());
        assertPlays(u, R.id.iv_img, "s2.mp3");
        choose(u, "do", "re", "mi");
        assertEquals(3, ((ViewGroup) u.findViewById(R.id.rl_anwser3)).getChildCount());
        assertGraded(u, true, 1, 0);
        assertEquals(ListerTrainUnit3Activity.class, next().getClass());
        u = reopen(u);
        choose(u, "do", "mi", "re");
        assertGraded(u, false, 1, 1);
        u = reopen(u);
        choose(u, "do", "re");
        assertGraded(u, false, 1, 2);

        u = open(u, 4);
        assertEquals("4/8", text(u, R.id.tv_schedule));
        assertShows((ImageView) u.findViewById(R.id.iv_image), "u4.png");
        choose(u, "高音", "低音");
        assertEquals(1, ((ViewGroup) u.findViewById(R.id.rl_anwser3)).getChildCount());
        assertGraded(u, true, 2, 2);
        u = reopen(u);
        choose(u, "高音");
        assertGraded(u, false, 2, 3);
    }

    @Test
    public void unit3GradesThePlacedPictureOrder() {
        TrainUnitActivity u = exercise(3);
        assertEquals("3/8", text(u, R.id.tv_schedule));
        assertPlays(u, R.id.iv_img, "s3.mp3");
        choose(u, "u3b.png", "u3a.png");
        assertGraded(u, true, 1, 0);
        assertEquals(ListerTrainUnit4Activity.class, next().getClass());
        u = reopen(u);
        choose(u, "u3a.png", "u3b.png");
        assertGraded(u, false, 1, 1);
    }

    @Test
    public void units5And6GradeThePickedLine() {
        TrainUnitActivity u = exercise(5);
        assertEquals("5/8", text(u, R.id.tv_schedule));
        assertShows((ImageView) u.findViewById(R.id.iv_image), "u5.png");
        click(u, R.id.rl_line1);
        click(u, R.id.rl_line3);
        assertGraded(u, true, 1, 0);
        TrainUnitActivity u6 = next();
        assertEquals(ListerTrainUnit6Activity.class, u6.getClass());
        u = reopen(u);
        click(u, R.id.rl_line4);
        assertGraded(u, false, 1, 1);

        assertEquals("6/8", text(u6, R.id.tv_schedule));
        assertShows((ImageView) u6.findViewById(R.id.iv_image), "u6.png");
        click(u6, R.id.rl_line2);
        assertGraded(u6, true, 2, 1);
        u6 = reopen(u6);
        click(u6, R.id.rl_line5);
        assertGraded(u6, false, 2, 2);
    }

    @Test
    public void unit7GradesTheFilledBoxesAndTheLastOneShowsTheResult() {
        TrainUnitActivity u = exercise(7);
        assertEquals("7/8", text(u, R.id.tv_schedule));
        ViewGroup boxes = (ViewGroup) u.findViewById(R.id.lv_anwser1).findViewById(R.id.attri_radiogrouplayout);
        assertEquals(2, ((ViewGroup) boxes.getChildAt(0)).getChildCount());
        assertPlays(u, R.id.iv_img, "s7.mp3");
        choose(u, "E");
        click(u, R.id.iv_ok);
        assertEquals("确定", text(u, R.id.tv_ok));
        choose(u, "G");
        assertGraded(u, true, 1, 0);
        u = next();
        assertEquals(8, ((Exercise) u.getIntent().getSerializableExtra("exercise")).no);
        assertShows((ImageView) u.findViewById(R.id.iv_img), "u6.png");
        choose(u, "B");
        assertGraded(u, true, 2, 0);
        answerDelay();
        assertEquals("回答正确：2 错误:0", dialogText(R.id.message));
        dialogClick(R.id.positiveB);
        TrainUnitActivity first = shown((TrainUnitActivity) follow());
        assertEquals(1, ((Exercise) first.getIntent().getSerializableExtra("exercise")).no);

        u = open(first, 7);
        choose(u, "G", "E");
        assertGraded(u, false, 0, 1);
        u = next();
        choose(u, "A");
        assertGraded(u, false, 0, 2);
        answerDelay();
        assertEquals("回答正确：0 错误:2", dialogText(R.id.message));
        dialogClick(R.id.negativeB);
        assertTrue(u.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingTheUnit() {
        TrainUnitActivity u = exercise(1);
        u.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("你确定退出吗？", dialogText(R.id.title));
        dialogClick(R.id.positiveB);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(u.isFinishing());
        u.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialogClick(R.id.negativeB);
        assertTrue(u.isFinishing());
    }
}
