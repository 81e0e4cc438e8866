/*
 * Shows a tap-to-answer exercise with an image. Options go to a choice view, and move, the
 * callback registered with it, places a copy of each chosen option in an answer row. When
 * correctPositions has a positive second slot, the learner builds an ordered row. Otherwise it is
 * a single-answer exercise: the placed button is centred, and any earlier one is animated away by
 * dismissFirstBtn before the new one goes in. move, shiftBtnsAfter and dismissFirstBtn share
 * answerBtns, usedWidth and rowOffset, and the first OK tap with a placed button grades the row
 * through onAnswered.
 */
package com.syrovio.app.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.app.student.bean.Exercise;
import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.util.CommonUtils;
import com.syrovio.app.student.view.UnitAnwserBtn;
import com.syrovio.app.student.view.UnitAnwserChoiseView;

import java.util.ArrayList;
import java.util.List;

public class ListerTrainUnit4Activity extends TrainUnitActivity implements View.OnClickListener,
        UnitAnwserChoiseView.UnitAnwserBack
{

    UnitAnwserChoiseView answerView;
    RelativeLayout answerLayout;
    List<UnitAnwserBtn> answerBtns;
    private Exercise exercise;
    private int usedWidth;
    private int rowOffset;
    private List<String> answerTexts;
    private ImageView okView;
    private ImageView rightIcon;
    private ImageView errorIcon;
    private int[] correctPositions;
    private TextView okText;
    private String count;
    private String unitName;
    private TextView questionText;
    /**
     * Vertical lift in pixels, 100 dp converted for this screen. move subtracts it when placing a
     * button, and dismissFirstBtn adds it to the drop.
     */
    int dropOffset;
    private ImageView imageView;
    private int spacing = 10;
    /**
     * Set by the first grading pass so later OK taps do nothing.
     */
    private boolean answered;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listen_train_unit4);
        Intent intent = getIntent();
        exercise = (Exercise) intent.getSerializableExtra("exercise");
        if (exercise != null)
        {
            count = intent.getStringExtra("count");
            unitName = intent.getStringExtra("name");
            initData();
            initViews();
        }
    }

    private void initData()
    {
        answerTexts = new ArrayList<String>();
        List<Exercise.OP> ops = exercise.ops;
        // correctPositions[order - 1] holds the 1-based index of the option expected at that place
        correctPositions = new int[ops.size()];
        int index = 0;
        for (Exercise.OP op : ops)
        {
            index++;
            // Any positive order claims slot n - 1, whether or not a is set. An answer option with
            // no order takes slot 0, and a later one overwrites an earlier one. For A(a, n=0), B,
            // C the array is [1, 0, 0], which move and checkAnswer read as single-answer mode.
            if (op.n > 0)
            {
                correctPositions[op.n - 1] = index;
            } else if (op.a)
            {
                correctPositions[0] = index;
            }
            answerTexts.add(op.o);
        }
        dropOffset = CommonUtils.dpToPx(this, 100);
    }

    private void initViews()
    {
        questionText = (TextView) findViewById(R.id.tv_question);
        questionText.setText(exercise.title);
        answerView = (UnitAnwserChoiseView) findViewById(R.id.lv_anwser2);
        okText = (TextView) findViewById(R.id.tv_ok);
        answerView.setBack(this);
        answerView.loadAttriData(answerTexts);
        answerLayout = (RelativeLayout) findViewById(R.id.rl_anwser3);
        okView = (ImageView) findViewById(R.id.iv_ok);
        rightIcon = (ImageView) findViewById(R.id.iv_right);
        errorIcon = (ImageView) findViewById(R.id.iv_error);
        imageView = (ImageView) findViewById(R.id.iv_image);
        okView.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.tv_title);
        TextView schedule = (TextView) findViewById(R.id.tv_schedule);
        title.setText(unitName);
        schedule.setText(exercise.no + "/" + count);

        ImageView exitView = (ImageView) findViewById(R.id.iv_exit);
        exitView.setOnClickListener(this);

        if (exercise.img != null)
        {
            ServiceManager.getInstance().getImageLoader()
                    .displayRemote(imageView, exercise.img, R.drawable.arrow);
        }
        answerBtns = new ArrayList<UnitAnwserBtn>();
    }

    /**
     * Buttons from index pos onward move left by btn's real width, and usedWidth drops by the same
     * amount, floored at 0. With three buttons 60 px wide and pos 2, only the last moves 60 px
     * left and usedWidth goes from 180 to 120. A pos above the list size does nothing.
     */
    void shiftBtnsAfter(int pos, UnitAnwserBtn btn)
    {
        if (pos <= answerBtns.size())
        {
            for (int i = 0; i < answerBtns.size(); i++)
            {
                if (i >= pos)
                {
                    UnitAnwserBtn child = answerBtns.get(i);
                    child.setX(child.getX() - btn.getRealWidth());
                }
            }
            usedWidth -= btn.getRealWidth();
            if (usedWidth < 0)
            {
                usedWidth = 0;
            }
        }
    }

    /**
     * Requires at least one placed button, since get(0) is called. The button is animated back
     * toward its option's x and down by dropOffset plus its stored height. It is removed from the
     * list and layout right away, and the listener receives it.
     */
    public void dismissFirstBtn()
    {
        final UnitAnwserBtn btn = answerBtns.get(0);
        final int id = btn.getId();
        AnimationSet anAnimationSet = new AnimationSet(true);
        AlphaAnimation aaAnimation = new AlphaAnimation(0.5f, 1);
        aaAnimation.setDuration(ANIMATION_DURATION);
        aaAnimation.setStartOffset(0);
        anAnimationSet.addAnimation(aaAnimation);
        // For a button at x 260 whose option sat at x 300, the drop moves it 40 px right.
        TranslateAnimation taAnimation = new TranslateAnimation(0, btn.getPoint_x() - btn.getX(), 0, dropOffset
                + btn.getH());
        taAnimation.setDuration(ANIMATION_DURATION);
        anAnimationSet.addAnimation(taAnimation);
        taAnimation.setAnimationListener(new ListerTrainUnit4AnswerAnimListener(this, btn));
        anAnimationSet.setFillAfter(true);
        btn.startAnimation(anAnimationSet);
        // The button leaves the list while its animation has only started, so a placement that
        // follows in the same move call already sees an empty row.
        answerBtns.remove(0);
        answerLayout.removeView(btn);
    }

    @Override
    public void move(UnitAnwserBtn origin, int[] startXY)
    {
        // In single-answer mode a placed button is dismissed before the duplicate check. Tapping
        // the same option again therefore removes it and places it anew instead of being ignored,
        // and the row never holds more than one button.
        if (correctPositions[1] <= 0 && answerBtns.size() > 0)
        {
            dismissFirstBtn();
        }
        int width = 0;
        // In ordering mode a button whose id is already placed ends the call. Otherwise width sums
        // the real widths of the placed buttons.
        for (UnitAnwserBtn o : answerBtns)
        {
            if (o.getId() == origin.getId())
            {
                return;
            } else
            {
                width += o.getRealWidth();
            }
        }
        if (rowOffset > 0 && width + origin.getRealWidth() < AppConfig.screenWidth)
        {
            rowOffset = 0;
        }
        int[] start = new int[2];
        origin.getLocationInWindow(start);
        float x = 0;
        float y = 0;
        int sx = start[0];
        int sy = start[1];
        if (answerBtns.size() == 0)
        {
            x = startXY[0];
            y = startXY[1];
            // A single answer is centred: on a 720 px screen a 200 px option gets x = 360 - 100 =
            // 260.
            if (correctPositions[1] <= 0)
            {
                x = AppConfig.screenWidth / 2 - origin.getWidth() / 2;
            }
        } else
        {
            UnitAnwserBtn last = answerBtns.get(answerBtns.size() - 1);
            // Same wrap rule as the ordering row: if usedWidth plus the new width plus spacing
            // exceeds the screen width, the row moves down by the last button's height and x
            // restarts at startXY[0] + spacing.
            if (usedWidth + origin.getRealWidth() + spacing > AppConfig.screenWidth)
            {
                rowOffset += last.getHeight();
                usedWidth = 0;
                x = startXY[0] + spacing;
            } else
            {
                x = last.getX() + last.getWidth() + spacing;
            }
            y = startXY[1] + rowOffset;
        }
        UnitAnwserBtn btn = new UnitAnwserBtn(this);
        String name = origin.getName();

        // Names containing .png are fetched as bitmaps through the image loader; any other name
        // becomes the label.
        if (name.contains(".png"))
        {
            btn.setBitmap(ServiceManager.getInstance().getImageLoader().getBitmap(name));
        } else
        {
            btn.setText(name);
        }

        btn.setLayoutParams(iconParams);
        btn.setId(origin.getId());
        btn.setText(origin.getText());
        btn.setPressColor(true);
        btn.setX(x);
        // The y is lifted by dropOffset and the option's height. setH, setPoint_x and setPoint_y
        // record how far down and where the option was, and dismissFirstBtn uses these to send the
        // button back.
        btn.setY(y - dropOffset - origin.getHeight());
        btn.setH(sy - startXY[1] - rowOffset);
        btn.setPoint_x(sx);
        btn.setPoint_y(sy);
        btn.setCallback(new Unit4CheckChangedCallback(this));
        usedWidth += btn.getRealWidth();
        answerBtns.add(btn);
        answerLayout.addView(btn);
        // The offsets passed are from the placed spot back to the option: sx - x horizontally and
        // sy - startXY[1] + dropOffset vertically.
        animateButton(btn, sx - x, sy - startXY[1] + dropOffset);
    }

    /**
     * Slides btn by (x, y) from where it is drawn while fading from half to full opacity. The same
     * listener type as in dismissFirstBtn is attached, and fillAfter holds the button at the end
     * point.
     */
    public void animateBtnTo(final UnitAnwserBtn btn, final float x, final float y)
    {
        AnimationSet anAnimationSet = new AnimationSet(true);
        AlphaAnimation aaAnimation = new AlphaAnimation(0.5f, 1);
        aaAnimation.setDuration(ANIMATION_DURATION);
        aaAnimation.setStartOffset(0);
        anAnimationSet.addAnimation(aaAnimation);
        TranslateAnimation taAnimation = new TranslateAnimation(0, x, 0, y);
        taAnimation.setDuration(ANIMATION_DURATION);
        anAnimationSet.addAnimation(taAnimation);
        taAnimation.setAnimationListener(new ListerTrainUnit4AnswerAnimListener(this, btn));
        anAnimationSet.setFillAfter(true);
        btn.startAnimation(anAnimationSet);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_ok:
                checkAnswer();
                break;
            case R.id.iv_exit:
                showExitDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same rules as the ordering check: ids must match slots position by position, or in
     * single-answer mode exactly one must match slot 0. Only the first OK tap grades.
     */
    private void checkAnswer()
    {
        // An OK tap with no placed button does nothing and leaves answered false, so grading can
        // still happen later.
        if (answerBtns.size() > 0 && !answered)
        {
            answered = true;
            boolean result = false;
            if (correctPositions[1] > 0)
            {
                int resultCode = 0;
                for (int i = 0; i < answerBtns.size(); i++)
                {
                    if (answerBtns.get(i).getId() == correctPositions[i])
                    {
                        continue;
                    } else
                    {
                        resultCode = -1;
                        break;
                    }
                }
                // With [3, 1, 2], the row 3,1 fails: both buttons match, but slot 2 still expects
                // option 2. The full row 3,1,2 passes because its size equals the array length.
                if (resultCode == 0 && (answerBtns.size() == correctPositions.length || correctPositions[answerBtns.size()] == 0))
                {
                    result = true;
                }
            } else
            {
                if (answerBtns.size() == 1
                        && correctPositions[0] == answerBtns.get(0).getId())
                {
                    result = true;
                }
            }
            if (result)
            {
                rightIcon.setVisibility(View.VISIBLE);
                errorIcon.setVisibility(View.GONE);
            } else
            {
                rightIcon.setVisibility(View.GONE);
                errorIcon.setVisibility(View.VISIBLE);
            }
            // The OK label changes, and onAnswered receives the exercise with the result.
            okText.setText("继续");
            onAnswered(exercise, result);
        }
    }

}
