/*
 * Shows one listening exercise as a single-choice quiz. onCreate reads the exercise, the total
 * count and the title from the launching intent, then builds four option tiles in two rows and
 * remembers which 1-based positions are flagged correct. Tapping a tile highlights it through
 * selectOption. The confirm button scores the highlighted tile in checkAnswer and passes the
 * result to onAnswered, and the audio button plays the exercise's sound file. answerState,
 * selectedLayout and correctIndexes carry state between these steps, and once an answer is checked
 * the selection can no longer change.
 */
package com.syrovio.app.student;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.app.student.bean.Exercise;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util.CommonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListerTrainUnit1Activity extends TrainUnitActivity implements View.OnClickListener {
  @Bind(R.id.ll_option1)
  LinearLayout options1;
  @Bind(R.id.ll_options)
  LinearLayout options;
  @Bind(R.id.iv_error)
  ImageView error;
  @Bind(R.id.iv_audio)
  ImageView audio;
  @Bind(R.id.tv_question)
  TextView question;
  @Bind(R.id.iv_ok)
  ImageView ok;
  @Bind(R.id.iv_right)
  ImageView right;
  @Bind(R.id.tv_anwser_num)
  TextView anwser_num;
  @Bind(R.id.tv_ok)
  TextView tv_ok;
  @Bind(R.id.tv_title)
  TextView title;
  @Bind(R.id.pb_progressbar)
  ProgressBar progressBar;
  @Bind(R.id.rl_audio)
  RelativeLayout rl_audio;

  private String count;
  private Exercise exercise;
  private String name;
  /**
   * Holds the 1-based positions of options flagged correct, which match the ids addOption gives
   * the option layouts.
   */
  private List<Integer> correctIndexes = new ArrayList<>();
  /**
   * Holds the highlighted option layout and its image, replaced on each new selection. Both stay
   * null until selectOption first runs.
   */
  private LinearLayout selectedLayout;
  private ImageView selectedImage;

  /**
   * 回答状态 0未回答，-1已回答
   */
  private int answerState = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.listen_train_unit1);
    ButterKnife.bind(this);

    Intent intent = getIntent();
    exercise = (Exercise) intent.getSerializableExtra("exercise");
    // Without an exercise extra, nothing is filled in and the screen stays as inflated.
    if (exercise != null) {
      count = intent.getStringExtra("count");
      name = intent.getStringExtra("name");
      populateViews();
    }
  }

  /**
   * 填充内容
   */
  private void populateViews() {
    // count must parse as an integer. The float division keeps the fraction, so exercise 3 of "10"
    // gives 30 percent.
    int progress = (int) (((float) exercise.no / Integer.parseInt(count)) * 100);
    this.progressBar.setProgress(progress);
    this.title.setText(name);
    // 题目音频
    if (exercise.audio == null) {
      rl_audio.setVisibility(View.GONE);
    } else {
      rl_audio.setVisibility(View.VISIBLE);
    }
    // 问题
    this.question.setText(exercise.title);
    // 题目总数
    this.anwser_num.setText(count);
    // 选项
    if (exercise.ops.size() == 2) {
      // 两个选项时设置水平方向的gravity
      this.options.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
    }
    // Always makes four slots so the two rows keep a two-by-two grid. A missing option gets an
    // empty string, which addOption turns into an invisible tile that still takes its share of the
    // width.
    for (int i = 0; i < 4; i++) {
      if (exercise.ops.size() > i) {
        Exercise.OP option = exercise.ops.get(i);
        if (option.a) {
          correctIndexes.add(i + 1);
        }
        addOption(i, option.o);
      } else {
        addOption(i, "");
      }
    }
  }

  private void addOption(int i, String option) {
    // 线性布局中的子元素布局
    LinearLayout.LayoutParams layoutParams;
    // Slots 0 and 2 form the left column and slots 1 and 3 the right, so the 30 margin sits on the
    // outer edge and the 5 margin on the inner side. Zero width with weight 1 splits each row
    // equally.
    if (i == 0 || i == 2) {
      layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
      layoutParams.leftMargin = 30;
      layoutParams.rightMargin = 5;
    } else {
      layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
      layoutParams.leftMargin = 5;
      layoutParams.rightMargin = 30;
    }
    layoutParams.weight = 1;
    LinearLayout ll_option = new LinearLayout(this);
    // Layout ids 1 to 4 and image ids 101 to 104 are what selectOption looks up and what
    // checkAnswer compares with correctIndexes.
    ll_option.setId(i + 1);
    ll_option.setGravity(Gravity.CENTER);
    ll_option.setBackgroundResource(R.drawable.listen_bg_white);
    // option中内容图标
    if (option.contains(".png")) {
      ImageView img_option = new ImageView(this);
      img_option.setId(i + 1 + 100);
      // With itype 1 the image keeps its own size; any other type fixes it at a 60 dp square.
      if (exercise.itype == 1) {
        img_option.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
      } else {
        img_option.setLayoutParams(new Gallery.LayoutParams(CommonUtils.dpToPx(this, 60F), CommonUtils.dpToPx(this, 60F)));
      }
      img_option.setBackgroundColor(getResources().getColor(R.color.find_teacher_bg_c));
      ServiceManager.getInstance().getImageLoader().displayRemote(img_option, option, R.drawable.btn_back_today);
      ll_option.addView(img_option);
    } else {
      ll_option.setVisibility(View.INVISIBLE);
    }
    ImageView selectedImage = new ImageView(this);
    selectedImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_select));
    ll_option.setOnClickListener(new Unit1ButtonClickListener(this));
    // Slots 0 and 1 go into the options row, and slots 2 and 3 go into options1.
    if (i > 1) {
      options1.addView(ll_option, layoutParams);
    } else {
      options.addView(ll_option, layoutParams);
    }
  }

  public void playAudio() {
    // A new player is made on every call. Any failure while setting it up or starting it is only
    // printed, and that tap then plays nothing.
    MediaPlayer mediaPlayer = new MediaPlayer();
    mediaPlayer.setOnCompletionListener(releasePlayer);
    try {
      // The path is the unit MP3 directory plus the exercise's audio name. prepare() blocks the
      // calling thread until the source is ready; start() runs only once it is.
      mediaPlayer.setDataSource(AppStore.getUnitMp3Path() + exercise.audio);
      mediaPlayer.prepare();
      mediaPlayer.start();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (SecurityException e) {
      e.printStackTrace();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * 选择答案
   */
  final void selectOption(int id) {
    // 还未回答的情况
    if (answerState == 0) {
      // 清除上一个选中项
      if (selectedLayout != null) {
        selectedLayout.setBackgroundResource(R.drawable.listen_bg_white);
        selectedImage.setBackgroundColor(getResources().getColor(R.color.find_teacher_bg_c));
      }
      // id must be an option layout id from addOption, because the matching image is fetched at id
      // + 100. The new choice is painted green after the previous one is reset.
      selectedLayout = (LinearLayout) findViewById(id);
      selectedImage = (ImageView) findViewById(id + 100);
      selectedLayout.setBackgroundResource(R.drawable.listen_bg_green);
      selectedImage.setBackgroundColor(getResources().getColor(R.color.unit1_color_green));
    }
  }

  @Override
  @OnClick({R.id.iv_back, R.id.iv_audio, R.id.iv_ok})
  public void onClick(View view) {
    // iv_back opens the exit dialog, iv_audio plays the sound, and iv_ok scores the selection.
    switch (view.getId()) {
      case R.id.iv_back:
        showExitDialog();
        break;
      case R.id.iv_audio:
        playAudio();
        break;
      case R.id.iv_ok:
        checkAnswer();
        break;
    }
  }

  private void checkAnswer() {
    // 已经选择的情况
    if (selectedLayout != null && answerState == 0) {
      // Setting -1 first locks selectOption and stops a second confirm from scoring again.
      answerState = -1;
      // The answer is correct only when exactly one option is flagged and its position equals the
      // chosen id. For example, correctIndexes [3] with the third tile (id 3) chosen is right.
      // With two flagged options the size is 2, so the result is false for any choice.
      boolean isCorrect = correctIndexes.size() == 1 && correctIndexes.get(0) == selectedLayout.getId();
      if (isCorrect) {
        right.setVisibility(View.VISIBLE);
        error.setVisibility(View.INVISIBLE);
      } else {
        right.setVisibility(View.INVISIBLE);
        error.setVisibility(View.VISIBLE);
      }
      tv_ok.setText("继续");
      // The exercise and the result go to onAnswered from the parent activity.
      onAnswered(exercise, isCorrect);
    }
  }

}
