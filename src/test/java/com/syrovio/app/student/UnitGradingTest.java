/*
 * Tests the eight listening-training units: each screen's progress bar, pictures and audio, how a
 * picked answer or a placed order is graded, and the step to the next unit. The grading assertions
 * take running counts of right and wrong answers. These counts build up across reopen and open
 * within a test, so the order of the steps fixes the expected numbers. Some tests build an
 * Exercise by hand and pass it to openUnit, to check grading on options other than the stored
 * ones. The last unit shows a result dialog whose buttons either restart from unit 1 or finish the
 * screen.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.syrovio.app.student.bean.Exercise;
import com.syrovio.app.student.view.UnitAnwserBtn;
import com.syrovio.app.student.view.UnitAnwserChoiseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnitGradingTest extends ListeningSteps {

    @Test
    public void unit1GradesThePickedPictureSlot() {
        TrainUnitActivity u = exercise(1);
        // Unit 1 of 8 shows progress 12, and unit 2 below shows 25, matching 100 × n / 8 with the
        // fraction dropped.
        assertEquals(12, ((ProgressBar) u.findViewById(R.id.pb_progressbar)).getProgress());
        // The four picture slots have view ids 101 to 104 and show files a to d in order; slot 3
        // shows u1c.png.
        for (int slot = 1; slot <= 4; slot++) {
            assertShows((ImageView) u.findViewById(100 + slot), "u1" + "abcd".charAt(slot - 1) + ".png");
        }
        assertPlays(u, R.id.iv_audio, "s1.mp3");
        // Picking view id 1 is graded wrong (0 right, 1 wrong), and the next unit still starts.
        u.findViewById(1).performClick();
        assertGraded(u, false, 0, 1);
        assertEquals(ListerTrainUnit2Activity.class, next().getClass());

        u = reopen(u);
        // Only one answer is graded over these two taps: the counts move from 0 and 1 to 1 and 1.
        u.findViewById(3).performClick();
        u.findViewById(2).performClick();
        assertGraded(u, true, 1, 1);
    }

    @Test
    public void units2And4GradeThePlacedOrder() {
        TrainUnitActivity u = exercise(2);
        assertEquals(25, ((ProgressBar) u.findViewById(R.id.pb_progressbar)).getProgress());
        assertPlays(u, R.id.iv_img, "s2.mp3");
        // Placing all three notes as do, re, mi is right; a swapped order or a missing note is
        // wrong and adds one to the wrong count each time.
        choose(u, "do", "re", "mi");
        // Each placed note becomes a child of the answer area.
        assertEquals(3, ((ViewGroup) u.findViewById(R.id.rl_anwser3)).getChildCount());
        assertGraded(u, true, 1, 0);
        assertEquals(ListerTrainUnit3Activity.class, next().getClass());
        u = reopen(u);
        choose(u, "do", "mi", "re");
        assertGraded(u, false, 1, 1);
        u = reopen(u);
        choose(u, "do", "re");
        assertGraded(u, false, 1, 2);

        // open moves on to unit 4 and keeps the running counts.
        u = open(u, 4);
        assertEquals("4/8", text(u, R.id.tv_schedule));
        assertShows((ImageView) u.findViewById(R.id.iv_image), "u4.png");
        choose(u, "高音", "低音");
        assertEquals(1, ((ViewGroup) u.findViewById(R.id.rl_anwser3)).getChildCount());
        assertGraded(u, true, 2, 2);
        u = reopen(u);
        choose(u, "高音");
        assertGraded(u, false, 2, 3);

        // A hand-built unit 4: re and do are added as true with orders 2 and 1, and mi as false
        // with 0; placing do then re is graded right, and do alone is graded wrong.
        Exercise order = new Exercise();
        order.no = 4;
        order.stype = 4;
        order.title = "按听到的顺序排列音名";
        order.addOP("re", true, 2, null);
        order.addOP("do", true, 1, null);
        order.addOP("mi", false, 0, null);
        u.openUnit(order);
        // openUnit asks for a new screen, which is then started and used as the current unit.
        u = shown((TrainUnitActivity) follow());
        choose(u, "do", "re");
        assertGraded(u, true, 3, 3);
        u.openUnit(order);
        u = shown((TrainUnitActivity) follow());
        choose(u, "do");
        assertGraded(u, false, 3, 4);
    }

    /**
     * A narrow screen, as the host draws a letter one pixel wide, so that four notes fill a row. Taking
     * back the first frees one note's width: the next note still fits, the one after starts a new row.
     */
    @Test
    @Config(qualifiers = "w100dp")
    public void unit2WrapsAnAnswerThatNoLongerFitsTheRowAfterOneIsTakenBack() {
        TrainUnitActivity first = exercise(1);
        Exercise scale = new Exercise();
        scale.no = 2;
        scale.stype = 2;
        scale.title = "按听到的顺序排列音名";
        String[] notes = {"do", "re", "mi", "fa", "sol", "la"};
        for (int i = 0; i < notes.length; i++) {
            scale.addOP(notes[i], true, i + 1, null);
        }
        first.openUnit(scale);
        ListerTrainUnit2Activity u = (ListerTrainUnit2Activity) shown((TrainUnitActivity) follow());
        // Four notes fill the first row on this 100dp screen.
        for (int i = 0; i < 4; i++) {
            choose(u, notes[i]);
        }
        // A down touch and then an up touch on the first placed note take it back.
        u.answerButtons.get(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        u.answerButtons.get(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        choose(u, "sol");
        // After the take-back, index 3 is sol, which fits in the freed space on the first row; la
        // at index 4 no longer fits and starts a lower row.
        assertEquals(u.answerButtons.get(0).getY(), u.answerButtons.get(3).getY(), 0);
        choose(u, "la");
        assertTrue(u.answerButtons.get(4).getY() > u.answerButtons.get(3).getY());
    }

    @Test
    public void answerTextIsDrawnFilledOnEveryDraw() {
        UnitAnwserBtn b = ((UnitAnwserChoiseView) exercise(2).findViewById(R.id.lv_anwser2)).getRadioBtnList().get(0);
        final List<Paint.Style> styles = new ArrayList<Paint.Style>();
        // A canvas that records the paint style of every drawText call instead of drawing.
        Canvas screen = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                styles.add(paint.getStyle());
            }
        };
        // Drawn twice, so a style changed during the first draw would show in the second entry.
        b.draw(screen);
        b.draw(screen);
        assertEquals(Arrays.asList(Paint.Style.FILL, Paint.Style.FILL), styles);
    }

    @Test
    public void unit3GradesThePlacedPictureOrder() {
        TrainUnitActivity u = exercise(3);
        assertEquals("3/8", text(u, R.id.tv_schedule));
        assertPlays(u, R.id.iv_img, "s3.mp3");
        // Placing the pictures as b then a is right; a then b, or one picture alone, is wrong.
        choose(u, "u3b.png", "u3a.png");
        assertGraded(u, true, 1, 0);
        assertEquals(ListerTrainUnit4Activity.class, next().getClass());
        u = reopen(u);
        choose(u, "u3a.png", "u3b.png");
        assertGraded(u, false, 1, 1);
        u = reopen(u);
        choose(u, "u3b.png");
        assertGraded(u, false, 1, 2);
    }

    @Test
    public void units5And6GradeThePickedLine() {
        TrainUnitActivity u = exercise(5);
        assertEquals("5/8", text(u, R.id.tv_schedule));
        assertShows((ImageView) u.findViewById(R.id.iv_image), "u5.png");
        click(u, R.id.rl_line1);
        click(u, R.id.rl_line3);
        assertGraded(u, true, 1, 0);
        // Unit 6 is kept to test after unit 5's wrong answer, and the counts carry into it.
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
        // The first box group holds two boxes for unit 7's answer.
        assertEquals(2, ((ViewGroup) boxes.getChildAt(0)).getChildCount());
        assertPlays(u, R.id.iv_img, "s7.mp3");
        choose(u, "E");
        // With only E filled in, OK changes its label and nothing is graded; filling in G then
        // completes the answer.
        click(u, R.id.iv_ok);
        assertEquals("确定", text(u, R.id.tv_ok));
        choose(u, "G");
        assertGraded(u, true, 1, 0);
        u = next();
        assertEquals(8, ((Exercise) u.getIntent().getSerializableExtra("exercise")).no);
        assertShows((ImageView) u.findViewById(R.id.iv_img), "u6.png");
        choose(u, "B");
        assertGraded(u, true, 2, 0);
        // The result dialog appears after the answer delay and reports the totals of 2 right and 0
        // wrong.
        answerDelay();
        assertEquals("回答正确：2 错误:0", dialogText(R.id.message));
        // positiveB restarts from unit 1, and negativeB below finishes the screen.
        dialogClick(R.id.positiveB);
        TrainUnitActivity first = shown((TrainUnitActivity) follow());
        assertEquals(1, ((Exercise) first.getIntent().getSerializableExtra("exercise")).no);

        u = open(first, 7);
        // Filling the boxes with G then E is graded wrong.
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
        // Back opens the exit dialog: positiveB closes it and stays on the unit, while negativeB
        // leaves the unit.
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
