/*
 * Shows an exercise where one of five lines is picked. Each of five row layouts selects its line
 * icon, which carries a tag from 1 to 5. initData takes the first option's text as the correct
 * tag, selectLine keeps one highlighted line in selectedLine, and checkAnswer compares that line's
 * tag with the expected one. The first OK tap after a line is picked grades the answer through
 * onAnswered, and the exit view opens the exit dialog.
 */
package com.syrovio.app.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.app.student.bean.Exercise;
import com.syrovio.app.student.image.ServiceManager;

public class ListerTrainUnit5Activity extends TrainUnitActivity implements View.OnClickListener
{
    private Exercise exercise;
    private ImageView okView;
    private ImageView rightIcon;
    private ImageView errorIcon;
    private TextView okText;
    private String count;
    private String unitName;
    private TextView questionText;
    private ImageView imageView;
    private ImageView line1Icon;
    private ImageView line2Icon;
    private ImageView line3Icon;
    private ImageView line4Icon;
    private ImageView line5Icon;
    private ImageView selectedLine;
    private String answerTag;
    private RelativeLayout line1Layout;
    private RelativeLayout line2Layout;
    private RelativeLayout line3Layout;
    private RelativeLayout line4Layout;
    private RelativeLayout line5Layout;
    /**
     * Makes grading run once. Line selection itself is not blocked by it.
     */
    private boolean answered;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listen_train_unit5);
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
        // the first option holds the tag of the correct line
        for (Exercise.OP op : exercise.ops)
        {
            answerTag = op.o;
            break;
        }

    }

    private void initViews()
    {
        questionText = (TextView) findViewById(R.id.tv_question);
        questionText.setText(exercise.title);
        okText = (TextView) findViewById(R.id.tv_ok);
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
        // The image is loaded only when the exercise has one; otherwise the image view keeps
        // whatever the layout gives it.
        if (exercise.img != null)
        {
            ServiceManager.getInstance().getImageLoader()
                    .displayRemote(imageView, exercise.img, R.drawable.arrow);
        }

        // Taps land on the row layouts, not the icons; onClick maps each row id to its icon.
        line1Layout = (RelativeLayout) findViewById(R.id.rl_line1);
        line1Layout.setOnClickListener(this);
        line2Layout = (RelativeLayout) findViewById(R.id.rl_line2);
        line2Layout.setOnClickListener(this);
        line3Layout = (RelativeLayout) findViewById(R.id.rl_line3);
        line3Layout.setOnClickListener(this);
        line4Layout = (RelativeLayout) findViewById(R.id.rl_line4);
        line4Layout.setOnClickListener(this);
        line5Layout = (RelativeLayout) findViewById(R.id.rl_line5);
        line5Layout.setOnClickListener(this);

        line1Icon = (ImageView) findViewById(R.id.iv_line1);
        // The tags are the strings 1 to 5, and checkAnswer matches them with String.equals against
        // the first option's text. An option text of 3 makes the third line correct, and any text
        // outside 1 to 5 matches no line.
        line1Icon.setTag("1");
        line2Icon = (ImageView) findViewById(R.id.iv_line2);
        line2Icon.setTag("2");
        line3Icon = (ImageView) findViewById(R.id.iv_line3);
        line3Icon.setTag("3");
        line4Icon = (ImageView) findViewById(R.id.iv_line4);
        line4Icon.setTag("4");
        line5Icon = (ImageView) findViewById(R.id.iv_line5);
        line5Icon.setTag("5");
    }

    private void selectLine(ImageView line)
    {
        // Tapping the line already selected changes nothing. Tapping another line turns the
        // previous one black and the new one green, so at most one line is highlighted.
        if (selectedLine == null || !selectedLine.getTag().equals(line.getTag()))
        {
            if (selectedLine != null)
            {
                selectedLine.setBackgroundColor(getResources().getColor(R.color.black));
            }
            selectedLine = line;
            line.setBackgroundColor(getResources().getColor(R.color.green));
        }
    }

    @Override
    public void onClick(View v)
    {
        // Line taps are not checked against answered, so the highlight can still move after
        // grading, but the answer is not graded again.
        switch (v.getId())
        {
            case R.id.iv_ok:
                checkAnswer();
                break;
            case R.id.iv_exit:
                showExitDialog();
                break;
            case R.id.rl_line1:
                selectLine(line1Icon);
                break;
            case R.id.rl_line2:
                selectLine(line2Icon);
                break;
            case R.id.rl_line3:
                selectLine(line3Icon);
                break;
            case R.id.rl_line4:
                selectLine(line4Icon);
                break;
            case R.id.rl_line5:
                selectLine(line5Icon);
                break;
            default:
                break;
        }
    }

    private void checkAnswer()
    {
        // Nothing happens until a line is picked. Only the first OK tap after that grades.
        if (selectedLine != null && !answered)
        {
            answered = true;
            boolean result = false;
            // With answerTag 3, picking the third line gives true and shows the right icon;
            // picking the second line gives false and shows the error icon.
            if (answerTag.equals(selectedLine.getTag()))
            {
                result = true;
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
