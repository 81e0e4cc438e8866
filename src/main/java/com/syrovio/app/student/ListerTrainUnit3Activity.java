/*
 * Builds an ordering screen from an exercise passed in the intent. Its options go to a choice
 * view, and move, the callback registered with that view, copies each chosen option into an answer
 * row that wraps across lines. initData turns the options into correctPositions, and checkAnswer
 * compares the ids of the placed buttons with that array in order. move and shiftBtnsAfter share
 * the row layout through usedWidth and rowOffset. When the exercise has audio and no image, the
 * picture area becomes a play button.
 */
package com.syrovio.app.student;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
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
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.view.UnitAnwserBtn;
import com.syrovio.app.student.view.UnitAnwserChoiseImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Ordering exercise. Each tap on an option places a copy of it in the answer row, and OK checks
 * that row once; the next exercise opens after the answer delay.
 */
public class ListerTrainUnit3Activity extends TrainUnitActivity implements View.OnClickListener,
        UnitAnwserChoiseImageView.UnitAnwserBack
{

    UnitAnwserChoiseImageView answerView;
    RelativeLayout answerLayout;
    List<UnitAnwserBtn> answerBtns;
    private Exercise exercise;
    /**
     * Width in pixels taken by the buttons in the current answer row, spacing not included. move
     * adds each new button's real width to it and resets it to 0 when a row wraps.
     */
    private int usedWidth;
    private List<String> answerTexts;
    private ImageView okView;
    private ImageView rightIcon;
    private ImageView errorIcon;
    private int[] correctPositions;
    private TextView okText;
    /**
     * Total exercise count as text, shown after the exercise number as no/count.
     */
    private String count;
    private String unitName;
    private RelativeLayout imageLayout;
    private ImageView playView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listen_train_unit3);
        Intent intent = getIntent();
        exercise = (Exercise) intent.getSerializableExtra("exercise");
        // Without an exercise extra nothing else is set up. initData runs before initViews because
        // the choice view is loaded from answerTexts.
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
        answerBtns = new ArrayList<UnitAnwserBtn>();
        List<Exercise.OP> ops = exercise.ops;
        // correctPositions[order - 1] holds the 1-based index of the option expected at that place
        correctPositions = new int[ops.size()];
        int index = 0;
        for (Exercise.OP op : ops)
        {
            index++;
            // Only options with a positive order that are also marked as answers claim a slot;
            // every other slot stays 0. For ops A(n=2, a), B(n=1, a), C(n=0) the array becomes [2,
            // 1, 0].
            if (op.n > 0 && op.a)
            {
                correctPositions[op.n - 1] = index;
            }
            // Every option is listed in its given order, so position i in answerTexts is option
            // index i + 1, the value stored in correctPositions.
            answerTexts.add(op.o);
        }
    }

    private void initViews()
    {
        answerView = (UnitAnwserChoiseImageView) findViewById(R.id.lv_anwser2);
        answerView.setBack(this);
        answerView.loadAttriData(answerTexts);
        answerLayout = (RelativeLayout) findViewById(R.id.rl_anwser3);
        okView = (ImageView) findViewById(R.id.iv_ok);
        rightIcon = (ImageView) findViewById(R.id.iv_right);
        errorIcon = (ImageView) findViewById(R.id.iv_error);
        okText = (TextView) findViewById(R.id.tv_ok);
        okView.setOnClickListener(this);
        imageLayout = (RelativeLayout) findViewById(R.id.rl_img);
        playView = (ImageView) findViewById(R.id.iv_img);
        // The picture area is hidden only when there is neither audio nor an image. An image wins
        // over audio, so an exercise with both shows the image and gets no play button.
        if (exercise.audio == null && exercise.img == null)
        {
            imageLayout.setVisibility(View.GONE);
        } else
        {
            imageLayout.setVisibility(View.VISIBLE);
            if (exercise.img != null)
            {
                ServiceManager.getInstance().getImageLoader()
                        .displayRemote(playView, exercise.img, R.drawable.arrow);
            } else
            {
                playView.setBackgroundResource(R.drawable.btn_play);
                // The play tap is wired only here, so onClick reaches playAudio only for exercises
                // with audio and no image.
                playView.setOnClickListener(this);
            }
        }
        TextView text = (TextView) findViewById(R.id.tv_question);
        text.setText(exercise.title);
        TextView title = (TextView) findViewById(R.id.tv_title);
        TextView schedule = (TextView) findViewById(R.id.tv_schedule);
        title.setText(unitName);
        // Progress reads as exercise number over total, for example 3/10.
        schedule.setText(exercise.no + "/" + count);
    }

    /**
     * Closes the gap left by btn: every placed button from index pos onward moves left by btn's
     * real width, and usedWidth shrinks by the same amount, floored at 0. With three buttons 80 px
     * wide and pos 1, buttons 1 and 2 each move 80 px left and usedWidth drops from 240 to 160. A
     * pos above the list size changes nothing.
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
     * The file path is the unit audio folder plus exercise.audio. prepare() is synchronous and
     * blocks until the file can be played; playback starts only once it is.
     */
    public void playAudio()
    {
        // A new player is made on every call, with releasePlayer set as its completion listener
        // before playback. Any error from setting the source, preparing or starting is only
        // printed, and then nothing plays.
        MediaPlayer mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(releasePlayer);
        try
        {
            mPlayer.setDataSource(AppStore.getUnitMp3Path() + exercise.audio);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void move(UnitAnwserBtn origin, int[] startXY)
    {
        int width = 0;
        // A button whose id is already in the row ends the call, so each id is placed at most
        // once. Otherwise width ends up as the sum of the real widths of all placed buttons.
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
        // If the placed buttons plus the new one fit within one screen width, rowOffset returns to
        // 0 and the new button's y falls back to the first row.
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
        // The first button sits at startXY. Each later one goes right of the last button plus
        // spacing, or wraps. With a 720 px screen, usedWidth 650, a new width of 80 and spacing
        // 10, the total of 740 exceeds 720. rowOffset then grows by the last button's height and x
        // restarts at startXY[0] + spacing.
        if (answerBtns.size() == 0)
        {
            x = startXY[0];
            y = startXY[1];
        } else
        {
            UnitAnwserBtn last = answerBtns.get(answerBtns.size() - 1);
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
        Bitmap bmp = null;
        // Names containing .png are fetched as bitmaps through the image loader; any other name
        // becomes the label.
        if (name.contains(".png"))
        {
            bmp = ServiceManager.getInstance().getImageLoader().getBitmap(name);
            btn.setBitmap(bmp);
        } else
        {
            btn.setText(name);
        }
        btn.setLayoutParams(iconParams);
        btn.setName(name);
        btn.setBitmap(bmp);
        btn.setId(origin.getId());
        btn.setText(origin.getText());
        btn.setPressColor(true);
        btn.setX(x);
        // The y is lifted by itemHeight and the option's height. setH keeps the vertical distance
        // from the option to the row start less rowOffset, and setPoint_x and setPoint_y keep the
        // option's window position.
        btn.setY(y - itemHeight - origin.getHeight());
        btn.setH(sy - startXY[1] - rowOffset);
        btn.setPoint_x(sx);
        btn.setPoint_y(sy);
        btn.setCallback(new Unit3CheckChangedCallback(this));
        usedWidth += btn.getRealWidth();
        answerBtns.add(btn);
        answerLayout.addView(btn);
        AnimationSet anAnimationSet = new AnimationSet(true);
        AlphaAnimation aaAnimation = new AlphaAnimation(0.5f, 1);
        aaAnimation.setDuration(ANIMATION_DURATION);
        aaAnimation.setStartOffset(0);
        anAnimationSet.addAnimation(aaAnimation);
        // The translation starts at the option's offset from the new spot and ends at 0, so the
        // button slides from the option into the row while fading from half to full opacity.
        // fillAfter keeps the end state.
        TranslateAnimation taAnimation = new TranslateAnimation(sx - x, 0, sy - startXY[1] + itemHeight, 0);
        taAnimation.setDuration(ANIMATION_DURATION);
        anAnimationSet.addAnimation(taAnimation);
        anAnimationSet.setFillAfter(true);
        btn.startAnimation(anAnimationSet);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_img:
                playAudio();
                break;
            case R.id.iv_ok:
                // stage 0 means the answer has not been graded yet. checkAnswer sets it to -1, so
                // later OK taps do nothing.
                if (stage == 0)
                {
                    checkAnswer();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Gap in pixels between buttons in a row, also used as the left inset of a wrapped row.
     */
    private int spacing = 10;
    /**
     * Vertical offset of the current answer row below startXY[1]; it grows by one button height
     * per wrap.
     */
    private int rowOffset;
    private int stage = 0;
    /**
     * Set only to true, and only inside checkAnswer, which runs at most once per screen.
     */
    boolean isCorrect = false;

    private void checkAnswer()
    {
        // With no button placed, an OK tap does nothing and stage stays 0, so the learner can
        // still answer.
        if (answerBtns.size() > 0)
        {
            this.stage = -1;
            int result = -1;
            // A second slot above 0 means an ordered answer. Otherwise only slot 0 is expected,
            // and exactly one placed button with that id counts as correct.
            if (correctPositions[1] > 0)
            {
                result = 0;
                for (int i = 0; i < answerBtns.size(); i++)
                {
                    if (answerBtns.get(i).getId() == correctPositions[i])
                    {
                        continue;
                    } else
                    {
                        result = -1;
                        break;
                    }
                }
                // The row passes when every button matches its slot and no further slot is
                // expected. With [2, 1, 0], the row 2,1 passes because slot 2 is 0. The row 2
                // alone fails because slot 1 still expects option 1.
                if (result == 0 && (answerBtns.size() == correctPositions.length || correctPositions[answerBtns.size()] == 0))
                {
                    isCorrect = true;
                }
            } else
            {
                if (answerBtns.size() == 1
                        && correctPositions[0] == answerBtns.get(0).getId())
                {
                    isCorrect = true;
                }
            }
            if (isCorrect)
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
            onAnswered(exercise, isCorrect);
        }
    }

}
