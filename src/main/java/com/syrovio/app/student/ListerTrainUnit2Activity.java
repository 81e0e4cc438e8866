/*
 * Runs a listening exercise in which the learner taps choice words to build an answer.
 * parseOptions turns the options into word texts and an expected sequence of 1-based positions.
 * bindViews wires up the views and hands the words to the choice view. move then places an
 * animated copy of each tapped word in the answer area, and when the second expected slot is empty
 * the screen works as single choice and replaces the one placed word. checkAnswer compares the
 * placed ids with the expected sequence and reports the result through onAnswered. usedWidth,
 * rowOffset and answerButtons hold the layout state shared by move, shiftButtons and
 * removeFirstButton.
 */
package com.syrovio.app.student;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.syrovio.app.student.bean.Exercise;
import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.view.UnitAnwserBtn;
import com.syrovio.app.student.view.UnitAnwserChoiseView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Ordering exercise: tapping a choice places a copy in the answer area, wrapping rows at
 * AppConfig.screenWidth. The answer is checked by the order of placed ids.
 */
public class ListerTrainUnit2Activity extends TrainUnitActivity implements View.OnClickListener, UnitAnwserChoiseView.UnitAnwserBack {
  @Bind(R.id.pb_progressbar)
  ProgressBar progressBar;
  /**
   * Holds the answer area that receives placed buttons. It is found in bindViews rather than bound
   * by ButterKnife.
   */
  RelativeLayout answerContainer;

  private String count;
  private String name;
  private Exercise exercise;
  private TextView okText;
  private ImageView okView;
  private ImageView rightView;
  private ImageView errorView;
  private TextView questionView;
  UnitAnwserChoiseView answerView;
  private RelativeLayout imageLayout;
  private ImageView imageView;
  /**
   * 选项词文本
   */
  private List<String> answerTexts;
  /**
   * 当前一排已占用的宽度
   */
  private int usedWidth;
  /**
   * 正确的答案序列
   */
  private int[] correctPositions;
  /**
   * 已添加的按钮
   */
  List<UnitAnwserBtn> answerButtons;
  /**
   * 回答过程中，新的一排位置表示的第一排与该排的距离
   */
  private int rowOffset;
  /**
   * Gap in pixels between neighbouring placed buttons, and the indent at the start of a new row.
   */
  private int spacing = 10;
  /**
   * Set by the first checkAnswer run so that later confirms do nothing.
   */
  private boolean answered;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.listen_train_unit2);
    ButterKnife.bind(this);
    Intent intent = getIntent();
    exercise = (Exercise) intent.getSerializableExtra("exercise");
    // parseOptions must run before bindViews, because bindViews passes answerTexts to the choice
    // view.
    if (exercise != null) {
      this.count = intent.getStringExtra("count");
      this.name = intent.getStringExtra("name");
      parseOptions();
      bindViews();
    }
  }

  /**
   * 解析答案
   */
  private void parseOptions() {
    answerTexts = new ArrayList<>();
    List<Exercise.OP> options = exercise.ops;
    // There is one slot per option. Slots that no numbered option fills stay 0, and checkAnswer
    // reads a 0 as the end of the sequence.
    correctPositions = new int[options.size()];
    int i = 0;
    for (Exercise.OP option : options) {
      i++;
      // n is the option's place in the expected order and must lie between 1 and the option count.
      // For options with n 2, 1 and 0 (the last not flagged), the result is [2, 1, 0]. An
      // unnumbered option flagged a goes to slot 0, which is the single-choice case.
      if (option.n > 0) {
        correctPositions[option.n - 1] = i;
      } else {
        if (option.a) {
          correctPositions[0] = i;
        }
      }
      answerTexts.add(option.o);
    }
  }

  /**
   * 绑定控件
   */
  private void bindViews() {
    // count must parse as an integer, so exercise 4 of "8" gives 50 percent.
    int progress = (int) (((float) exercise.no / Integer.parseInt(count)) * 100);
    progressBar.setProgress(progress);
    questionView = (TextView) this.findViewById(R.id.tv_question);
    questionView.setText(exercise.title);
    answerView = (UnitAnwserChoiseView) this.findViewById(R.id.lv_anwser2);
    okText = (TextView) this.findViewById(R.id.tv_ok);
    // The choice view gets this activity as its UnitAnwserBack callback, whose move method places
    // the tapped word.
    answerView.setBack(this);
    answerView.loadAttriData(answerTexts);
    answerContainer = (RelativeLayout) this.findViewById(R.id.rl_anwser3);
    okView = (ImageView) this.findViewById(R.id.iv_ok);
    rightView = (ImageView) this.findViewById(R.id.iv_right);
    errorView = (ImageView) this.findViewById(R.id.iv_error);
    imageView = (ImageView) this.findViewById(R.id.iv_img);
    okView.setOnClickListener(this);
    TextView titleView = (TextView) findViewById(R.id.tv_title);
    titleView.setText(name);
    this.findViewById(R.id.iv_exit).setOnClickListener(this);
    imageLayout = (RelativeLayout) this.findViewById(R.id.rl_img);
    if (exercise.audio == null && exercise.img == null) {
      // 无图片和音频时隐藏
      imageLayout.setVisibility(View.GONE);
    } else {
      // 显示图片布局
      imageLayout.setVisibility(View.VISIBLE);
      // An image takes precedence over audio. The play icon and tap handler are set only when
      // there is audio but no image, so onClick reaches playAudio through iv_img only in that
      // case.
      if (exercise.img != null) {
        ServiceManager.getInstance().getImageLoader().displayRemote(imageView, exercise.img, R.drawable.arrow);
      } else {
        // 显示音频播放按钮
        imageView.setBackgroundResource(R.drawable.btn_play);
        imageView.setOnClickListener(this);
      }
    }
    // Created last. move and checkAnswer both read this list, so they rely on bindViews having
    // run.
    answerButtons = new ArrayList<>();
  }

  /**
   * 按钮重新排列
   */
  void shiftButtons(int index, UnitAnwserBtn button) {
    // Shifts each placed button from index onward left by the width of button and takes that width
    // off the current row, never going below 0. For example, usedWidth 400 and a 120-wide button
    // leave 280. It does not remove the button and does not re-wrap rows.
    if (index <= answerButtons.size()) {
      for (int i = 0; i < answerButtons.size(); i++) {
        if (i >= index) {
          UnitAnwserBtn btn = answerButtons.get(i);
          btn.setX(btn.getX() - button.getRealWidth());
        }
      }
      usedWidth -= button.getRealWidth();
      if (usedWidth < 0) {
        usedWidth = 0;
      }
    }
  }

  /**
   * 单选题时先删除已选的按钮
   */
  public void removeFirstButton() {
    // Expects at least one placed button; move checks the list size before calling.
    final UnitAnwserBtn btn = answerButtons.get(0);
    final int id = btn.getId();
    AnimationSet animSet = new AnimationSet(true);
    AlphaAnimation alpha = new AlphaAnimation(0.5f, 1);
    alpha.setDuration(ANIMATION_DURATION);
    alpha.setStartOffset(0);
    animSet.addAnimation(alpha);

    // Sends the button back toward the source point stored in move: horizontally by point_x minus
    // its current x, and down by itemHeight plus the stored H.
    TranslateAnimation trans = new TranslateAnimation(0, btn.getPoint_x() - btn.getX(),
        0, itemHeight + btn.getH());
    trans.setDuration(ANIMATION_DURATION);
    animSet.addAnimation(trans);
    trans.setAnimationListener(new Unit2AnswerAnimationListener(this, btn));
    animSet.setFillAfter(true);
    btn.startAnimation(animSet);
    // The button leaves the list and the container right after its animation starts, so the
    // placement that follows sees an empty answer area.
    answerButtons.remove(0);
    answerContainer.removeView(btn);
  }

  /**
   * 点击添加过程
   */
  @Override
  public void move(final UnitAnwserBtn view, int[] xy) {
    // 单选题时先删除之前选择的选项
    if (correctPositions[1] <= 0 && answerButtons.size() > 0) {
      removeFirstButton();
    }
    // 检查是否重复点击
    int width = 0;
    // Returns on a button with the same id, so each word is placed at most once. width sums the
    // real widths of the buttons before it. In single choice the old button is already gone, so
    // tapping the same word places it again.
    for (UnitAnwserBtn button : answerButtons) {
      if (button.getId() == view.getId()) {
        return;
      }
      width += button.getRealWidth();
    }

    /**
     * 剩下的宽度根据当前点击的view的宽度，判断是否需要重新排列
     */
    if (rowOffset > 0 && view.getRealWidth() + width < AppConfig.screenWidth) {
      // The row offset resets once all placed buttons plus this one fit in one row. For example,
      // with screenWidth 600, 300 placed and a new 200, the total of 500 fits.
      rowOffset = 0;
    }

    // 找到当前view在屏幕中的坐标
    int[] start_location = new int[2];
    // The source word's window position is kept on the copy so that removeFirstButton can send it
    // back later.
    view.getLocationInWindow(start_location);
    // 当view在原始位置视图的坐标
    int x = start_location[0];
    int y = start_location[1];
    // 点击添加后到答案区的坐标
    float endX;
    float endY;
    // 目前没有填入答题区的选项
    if (answerButtons.size() == 0) {
      endX = xy[0];
      endY = xy[1];
      // 单选题时选择的内容总是居中显示
      if (correctPositions[1] <= 0) {
        // Centred by integer math; for example, screenWidth 600 and width 100 give endX 250.
        endX = (AppConfig.screenWidth / 2) - (view.getWidth() / 2);
      }
    } else {
      // 答题区已有填入选项
      // 找到最后一个按钮
      UnitAnwserBtn lastBtn = answerButtons.get(answerButtons.size() - 1);
      // 需要换行
      if (usedWidth + view.getRealWidth() + spacing > AppConfig.screenWidth) {
        // 换行后与第一行的距离
        rowOffset += lastBtn.getHeight();
        // 新的一排已占用宽度清零
        usedWidth = 0;
        // 按钮距离左侧的距离
        endX = xy[0] + spacing;
        endY = xy[1];
      } else {
        // 不需要换行
        // 点击选择的按钮放置在最后一个按钮的右侧
        endX = lastBtn.getX() + lastBtn.getWidth() + spacing;
        endY = xy[1];
      }
      // Only buttons after the first get rowOffset added, so each new row sits one last-button
      // height lower. For example, screenWidth 600, usedWidth 450 and a 150 word give 450 + 150 +
      // 10 = 610, which wraps.
      endY += rowOffset;
    }

    // The copy takes the source's id and text, so checkAnswer can compare its id with
    // correctPositions.
    UnitAnwserBtn btn2 = new UnitAnwserBtn(this);
    btn2.setId(view.getId());
    btn2.setLayoutParams(buttonParams);
    btn2.setText(view.getText());
    btn2.setPressColor(true);
    btn2.setX(endX);
    // Y sits itemHeight plus the word's height above endY. H is the vertical gap back to the
    // source minus rowOffset, and removeFirstButton reads it.
    btn2.setY(endY - itemHeight - view.getHeight());
    btn2.setH((y - xy[1]) - rowOffset);
    btn2.setPoint_x(x);
    btn2.setPoint_y(y);
    btn2.setCallback(new Unit2CheckChangedCallback(this));

    // usedWidth counts only the current row, since it is reset to 0 on a wrap above.
    usedWidth += btn2.getRealWidth();
    answerButtons.add(btn2);
    answerContainer.addView(btn2);
    // The offsets from the source to the target are passed to animateButton from the parent
    // activity.
    animateButton(btn2, x - endX, y - xy[1] + itemHeight);
  }

  /**
   * Fades from half to full opacity while translating by x and y over ANIMATION_DURATION.
   * Fill-after keeps the end transform, and the listener holding btn is attached to the
   * translation.
   */
  public void animateButtonTo(UnitAnwserBtn btn, float x, float y) {
    AnimationSet animSet = new AnimationSet(true);
    AlphaAnimation alpha = new AlphaAnimation(0.5f, 1);
    alpha.setDuration(ANIMATION_DURATION);
    alpha.setStartOffset(0);
    animSet.addAnimation(alpha);

    TranslateAnimation trans = new TranslateAnimation(0, x, 0, y);
    trans.setDuration(ANIMATION_DURATION);
    animSet.addAnimation(trans);
    trans.setAnimationListener(new Unit2AnswerAnimationListener(this, btn));
    animSet.setFillAfter(true);
    btn.startAnimation(animSet);
  }

  @Override
  public void onClick(View view) {
    // iv_ok scores the answer, iv_exit opens the exit dialog, and iv_img plays the sound when it
    // shows the play icon.
    switch (view.getId()) {
      case R.id.iv_ok:
        checkAnswer();
        break;
      case R.id.iv_exit:
        showExitDialog();
        break;
      case R.id.iv_img:
        playAudio();
        break;
    }
  }

  public void playAudio() {
    // A new player is made per tap. Errors are printed and otherwise ignored.
    MediaPlayer mediaPlayer = new MediaPlayer();
    mediaPlayer.setOnCompletionListener(releasePlayer);
    try {
      mediaPlayer.setDataSource(AppStore.getUnitMp3Path() + this.exercise.audio);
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
   * 检查答案
   */
  private void checkAnswer() {
    // Does nothing when no button is placed or when the answer has already been checked.
    if (answerButtons.size() > 0 && !answered) {
      answered = true;
      boolean isCorrect = false;
      if (correctPositions[1] > 0) {
        // 多个答案按顺序比较
        int result = 0;
        // Placed ids must match correctPositions in order from slot 0, and the loop stops at the
        // first mismatch.
        for (int i = 0; i < answerButtons.size(); i++) {
          UnitAnwserBtn btn = answerButtons.get(i);
          if (btn.getId() != correctPositions[i]) {
            result = -1;
            break;
          }
        }
        // The sequence counts as complete when every slot is used or the next slot is 0. With [2,
        // 1, 0], placing 2 then 1 is right, but placing only 2 is wrong because slot 1 still holds
        // 1.
        isCorrect = result == 0 && (answerButtons.size() == correctPositions.length || correctPositions[answerButtons.size()] == 0);
      } else {
        // 单选答案
        isCorrect = answerButtons.size() == 1 && correctPositions[0] == answerButtons.get(0).getId();
      }
      // The right and error icons use GONE here, so the hidden one gives up its space.
      if (isCorrect) {
        rightView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
      } else {
        rightView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
      }
      okText.setText("继续");
      // The exercise and the result go to onAnswered from the parent activity.
      onAnswered(exercise, isCorrect);
    }
  }
}
