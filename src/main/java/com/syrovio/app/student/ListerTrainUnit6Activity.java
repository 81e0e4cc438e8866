/*
 * Runs one listen-and-pick-a-picture question. onCreate reads the Exercise and the title-bar
 * extras from the intent, then loadAnswers takes the correct answer from the exercise's options
 * and initViews wires five tappable rows tagged "1" to "5". Tapping a row goes through onClick to
 * selectLine, which keeps exactly one row highlighted. Pressing OK runs checkAnswer once: it
 * compares the selected row's tag with the correct answer, shows the right or error icon, and
 * hands the result to the inherited onAnswered.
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

/**
 * 听说训练-听力-看图单选题
 */
public class ListerTrainUnit6Activity extends TrainUnitActivity implements
		View.OnClickListener {

	/**
	 * Read from the "exercise" intent extra. When it is absent, no answers are loaded and no
	 * listeners are attached, so the screen does not respond to taps.
	 */
	private Exercise exercise;
	private String count;// 总题目数
	private String name;// 课程名称

	private TextView tvQuestion;// 题目
	/**
	 * Compared with a row tag by String.equals, so it must be exactly one of "1" to "5". For
	 * example, "3" matches only when line3 is selected.
	 */
	private String correctAnswer;// 正确答案

	private RelativeLayout selectedLine;// 当前的选择项

	// 界面组件
	private RelativeLayout line1;
	private RelativeLayout line2;
	private RelativeLayout line3;
	private RelativeLayout line4;
	private RelativeLayout line5;

	private ImageView ivOk;// 确定
	private TextView tvOk;

	private ImageView ivImage;// 题目配图

	private ImageView ivRight;
	private ImageView ivError;
	/**
	 * Becomes true on the first accepted check and is never reset, which blocks any second scoring
	 * of this exercise.
	 */
	private boolean answered;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listen_train_unit6);

		Intent intent = getIntent();
		exercise = (Exercise) intent.getSerializableExtra("exercise");
		if (exercise != null) {
			count = intent.getStringExtra("count");
			name = intent.getStringExtra("name");
			loadAnswers();
			initViews();
		}
	}

	/**
	 * Only the first entry of ops is read, because the loop breaks after one pass. If ops is
	 * empty, correctAnswer stays null.
	 */
	private void loadAnswers() {
		for (Exercise.OP op : exercise.ops) {
			correctAnswer = op.o;// 只有一个正确选项
			break;
		}
	}

	private void initViews() {
		tvQuestion = (TextView) findViewById(R.id.tv_question);
		tvQuestion.setText(exercise.title);

		// 确定按钮
		tvOk = (TextView) findViewById(R.id.tv_ok);
		ivOk = (ImageView) findViewById(R.id.iv_ok);
		ivRight = (ImageView) findViewById(R.id.iv_right);
		ivError = (ImageView) findViewById(R.id.iv_error);
		ivImage = (ImageView) findViewById(R.id.iv_image);
		ivOk.setOnClickListener(this);

		// 标题栏
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		TextView tvSchedule = (TextView) findViewById(R.id.tv_schedule);
		tvTitle.setText(this.name);
		tvSchedule.setText(exercise.no + "/" + this.count);
		ImageView ivExit = (ImageView) findViewById(R.id.iv_exit);// 退出按钮
		ivExit.setOnClickListener(this);

		// The picture is requested only when the exercise has an image path. Otherwise ivImage
		// keeps whatever the layout gives it.
		if (exercise.img != null) {
			ServiceManager.getInstance().getImageLoader()
					.displayRemote(ivImage, exercise.img, R.drawable.arrow);
		}
		line1 = (RelativeLayout) findViewById(R.id.rl_line1);
		// The tag strings carry the answer values that checkAnswer compares, so they must stay in
		// step with the option format.
		line1.setTag("1");
		line1.setOnClickListener(this);
		line2 = (RelativeLayout) findViewById(R.id.rl_line2);
		line2.setTag("2");
		line2.setOnClickListener(this);
		line3 = (RelativeLayout) findViewById(R.id.rl_line3);
		line3.setTag("3");
		line3.setOnClickListener(this);
		line4 = (RelativeLayout) findViewById(R.id.rl_line4);
		line4.setTag("4");
		line4.setOnClickListener(this);
		line5 = (RelativeLayout) findViewById(R.id.rl_line5);
		line5.setTag("5");
		line5.setOnClickListener(this);

	}

	/**
	 * Tapping the row that is already selected returns early. Otherwise the previous row goes back
	 * to white and the new row is painted white_light, so at most one row looks selected at a
	 * time.
	 */
	private void selectLine(RelativeLayout item) {
		if (this.selectedLine != null
				&& this.selectedLine.getTag().equals(item.getTag())) {
			return;
		}
		// 变更当前选项
		if (this.selectedLine != null)
			this.selectedLine.setBackgroundColor(getResources().getColor(
					R.color.white));
		this.selectedLine = item;
		this.selectedLine.setBackgroundColor(getResources().getColor(
				R.color.white_light));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_ok:
			checkAnswer();
			break;
		case R.id.iv_exit:
			showExitDialog();
			break;
		case R.id.rl_line1:
			selectLine(line1);
			break;
		case R.id.rl_line2:
			selectLine(line2);
			break;
		case R.id.rl_line3:
			selectLine(line3);
			break;
		case R.id.rl_line4:
			selectLine(line4);
			break;
		case R.id.rl_line5:
			selectLine(line5);
			break;

		default:
			break;
		}

	}

	private void checkAnswer() {
		// Nothing happens until a row is chosen. After the first accepted press, answered blocks
		// every later press.
		if (selectedLine != null && !answered) {
			answered = true;
			boolean result = false;
			// The tag is an Object set in initViews, so equals matches only when the tag string
			// and correctAnswer are the same text.
			if (correctAnswer.equals(selectedLine.getTag())) {
				result = true;
			}

			if (result) {
				ivRight.setVisibility(View.VISIBLE);
				ivError.setVisibility(View.GONE);
			} else {
				ivRight.setVisibility(View.GONE);
				ivError.setVisibility(View.VISIBLE);
			}
			// Later presses do nothing.
			this.tvOk.setText("继续");

			// 统计数据并进入下一题
			this.onAnswered(exercise, result);

		}
	}
}
