/*
 * Runs one picture fill-in question in which the user taps candidate buttons to place them into
 * answer slots. loadAnswers turns the exercise's options into label strings and a table of correct
 * option numbers per slot. initViews fills regionView (the slots) and choiceView (the candidates),
 * and registers this activity as the choice callback. Each tap arrives at move, which clones the
 * tapped button, works out its slot coordinates (stacking for atype 3, wrapping rows otherwise),
 * adds it to answerLayout and animates it. The fields rowWidth, rowOffset and firstRow* carry
 * layout state between taps. OK calls checkAnswer once all anum slots are filled.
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
import com.syrovio.app.student.view.UnitAnwserRegionView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 听说训练-听力-看图填空题
 */
public class ListerTrainUnit7Activity extends TrainUnitActivity implements
		View.OnClickListener, UnitAnwserChoiseImageView.UnitAnwserBack {

	private Exercise exercise;
	private String count;// 总题目数
	private String name;// 课程名称

	// 界面组件
	UnitAnwserChoiseImageView choiceView;
	RelativeLayout answerLayout;
	/**
	 * Holds the placed answer buttons in the order they were added. Their count is capped at
	 * exercise.anum by move.
	 */
	List<UnitAnwserBtn> answerButtons;

	private ImageView ivOk; // 确定
	private TextView tvOk;

	private List<String> options;
	/**
	 * Indexed by 0-based slot, and each value is a 1-based option number. A value of 0 means the
	 * slot has no correct option recorded.
	 */
	private int[] correctIndexes;// 正确答案索引

	/**
	 * Controls what iv_ok does. 0 runs checkAnswer; -1, set inside checkAnswer, makes later
	 * presses do nothing.
	 */
	private int state = 0;// 页面状态，0-未确定，-1-已确定，但未进入下一题

	private RelativeLayout imgLayout;
	private ImageView ivImage;

	private ImageView ivRight;
	private ImageView ivError;

	private UnitAnwserRegionView regionView;

	/**
	 * This gap is added between neighbouring placed buttons and at the start of each wrapped row.
	 */
	private int margin = 25;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listen_train_unit7);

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
	 * i counts options from 1. When a correct option has s such as "1|3", each listed 1-based slot
	 * gets that option number. For example, option 2 with s "1|3" sets correctIndexes[0] and
	 * correctIndexes[2] to 2. A correct option without s claims slot 0 only. Slot numbers must lie
	 * between 1 and 10 because the array has 10 entries.
	 */
	private void loadAnswers() {
		// 选项数量
		options = new ArrayList<String>();
		answerButtons = new ArrayList<UnitAnwserBtn>();

		List<Exercise.OP> opList = exercise.ops;
		correctIndexes = new int[10];

		int i = 0;
		for (Exercise.OP op : opList) {
			i++;
			// 判断是否正确
			if (op.a) {
				// 如果多正确项，分析字段中存放的是正确项索引
				if (op.s != null) {
					String[] indexes = op.s.split("\\|");
					for (int j = 0; j < indexes.length; j++) {
						String index = indexes[j];
						correctIndexes[Integer.parseInt(index) - 1] = i;
					}
				} else {
					correctIndexes[0] = i;

				}
			}
			// Every option is added to the list, correct or not, so position k-1 in options holds
			// option number k.
			options.add(op.o);
		}
	}

	private void initViews() {
		regionView = (UnitAnwserRegionView) findViewById(R.id.lv_anwser1);
		regionView.setAtype(exercise.atype);
		regionView.loadAttriData(exercise.anum);

		// 待选项列表
		choiceView = (UnitAnwserChoiseImageView) findViewById(R.id.lv_anwser2);
		choiceView.setBack(this);
		choiceView.setType(1);
		choiceView.loadAttriData(options);

		// 答案项列表
		answerLayout = (RelativeLayout) findViewById(R.id.rl_anwser3);

		this.ivOk = (ImageView) findViewById(R.id.iv_ok);
		this.ivRight = (ImageView) findViewById(R.id.iv_right);
		this.ivError = (ImageView) findViewById(R.id.iv_error);
		this.tvOk = (TextView) findViewById(R.id.tv_ok);
		ivOk.setOnClickListener(this);
		this.imgLayout = (RelativeLayout) findViewById(R.id.rl_img);
		this.ivImage = (ImageView) findViewById(R.id.iv_img);
		// A tap on the image starts audio only when there is audio and no image, because only that
		// branch attaches the click listener.
		if (exercise.audio != null || exercise.img != null) {
			// 有音频或图片，则显示
			imgLayout.setVisibility(View.VISIBLE);
			if (exercise.img != null) {
				ServiceManager.getInstance().getImageLoader()
						.displayRemote(ivImage, exercise.img, R.drawable.arrow);
			} else {
				ivImage.setBackgroundResource(R.drawable.btn_play);
				ivImage.setOnClickListener(this);
			}
		} else {
			// 没有音频和图片，则隐藏
			imgLayout.setVisibility(View.GONE);
		}

		// 题目内容
		TextView tvQuestion = (TextView) findViewById(R.id.tv_question);
		tvQuestion.setText(exercise.title);

		// 标题栏
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		TextView tvSchedule = (TextView) findViewById(R.id.tv_schedule);
		tvTitle.setText(this.name);
		tvSchedule.setText(exercise.no + "/" + this.count);
		ImageView ivExit = (ImageView) findViewById(R.id.iv_exit);// 退出按钮
		ivExit.setOnClickListener(this);
	}

	/**
	 * 播放音乐
	 */
	public void playAudio() {
		// A new player is built on every call, and the inherited releasePlayer listener handles
		// completion. prepare runs synchronously. Any failure is printed and the audio is simply
		// not played.
		MediaPlayer mPlayer = new MediaPlayer();
		mPlayer.setOnCompletionListener(releasePlayer);

		String path = AppStore.getUnitMp3Path() + exercise.audio;

		try {
			mPlayer.setDataSource(path);
			mPlayer.prepare();
			mPlayer.start();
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

	private int rowWidth;
	private int rowOffset;

	/**
	 * Filled from regionView.getLocation(0) and getLocation(1) on the first atype-3 move, and
	 * looked up again only while either value is null.
	 */
	private int[] firstRowLocation;
	private int[] firstRowPosition;

	@Override
	public void move(UnitAnwserBtn btn, int[] position) {

		// Extra taps are ignored once every slot is filled.
		if (this.answerButtons.size() >= exercise.anum)
			return;

		// 计算当前选项所占宽度
		int totalWidth = 0;
		// totalWidth is used only to decide whether a positive rowOffset can be cleared, because
		// the new button still fits within AppConfig.screenWidth on the first row.
		for (UnitAnwserBtn theBtn : answerButtons) {
			totalWidth += theBtn.getRealWidth();
		}
		// 计算当前可用坐标
		if (rowOffset > 0
				&& totalWidth + btn.getRealWidth() < AppConfig.screenWidth) {
			// 说明字串还未拆行，但间距无法完全后移，但仍可位于第一行，故做调整
			rowOffset = 0;
		}
		float x, y;
		boolean isDown = false;// 是否是向下放

		// 当前按钮X,Y坐标
		// btn.getX,btn.getY是指原始内容区域起点坐标，与绘制后按钮的坐标不同，绘制按钮还要减去间距与按钮自身高度的一半
		int[] movePos = new int[2];
		// This is the source button's on-screen position. It is later stored on the clone and used
		// in the animation offsets.
		btn.getLocationInWindow(movePos);
		int point_x = movePos[0];
		int point_y = movePos[1];
		// 将要移动到的位置坐标
		if (exercise.atype == 3) {
			// 多行分别从左到右排列
			// 保存第一行的位置
			if (this.firstRowPosition == null || this.firstRowLocation == null) {
				this.firstRowLocation = regionView.getLocation(0);
				this.firstRowPosition = regionView.getLocation(1);
			}
			x = 0;// 默认位置「未添加」
			y = 0;
			if (answerButtons.size() > 0) {
				UnitAnwserBtn lastBtn = answerButtons
						.get(answerButtons.size() - 1);
				if (lastBtn != null) {
					// A new button goes above the last stacked one, by its real height plus 20.
					// For example, last y 400 and height 60 gives y 320 and rowOffset -80.
					if (lastBtn.isDown()) {
						// 如果最后一项在下面，则仍放在下面的位置
						x = lastBtn.getX();
						y = lastBtn.getY() - lastBtn.getRealHeight() - 20;
						rowOffset = -(lastBtn.getRealHeight() + 20);
					} else {
						// 如果最后一项在第一行，则放在第二行的位置
						x = firstRowPosition[0];
						y = firstRowPosition[1] - btn.getHeight() / 2;
						rowOffset = 0;
						// 如果放在第二项的位置，则下面有按钮的动画，需要设为向下
						isDown = true;
					}
				}
			} else {
				// The first atype-3 button is centred vertically on the second region location and
				// marked as down.
				x = firstRowPosition[0];
				y = firstRowPosition[1] - btn.getHeight() / 2;
				rowOffset = 0;
				// 如果放在第二项的位置，则下面有按钮的动画，需要设为向下
				isDown = true;
			}

		} else {
			if (answerButtons.size() == 0) {
				// 首个项
				x = position[0];
				// The first button in the wrapping layout sits at the given x and is raised above
				// position[1] by itemHeight plus its own height.
				y = position[1] - itemHeight - btn.getHeight();
			} else {
				UnitAnwserBtn lastBtn = answerButtons
						.get(answerButtons.size() - 1);

				// Wraps to a new row when the widths would exceed AppConfig.screenWidth. For example,
				// rowWidth 500 + width 120 + margin 25 = 645, which is over 600, so it wraps.
				// rowOffset grows by the last button's height on each wrap.
				if (this.rowWidth + btn.getRealWidth() + this.margin > AppConfig.screenWidth) {
					// 该移动项可以使用的区域已不够放下该项，则放在后续的行位置
					rowOffset += lastBtn.getHeight();
					// 重设所占宽度
					this.rowWidth = 0;

					x = position[0] + margin;
					y = position[1];
				} else {
					// 该移动项可以使用的区域能够放下该项，则放在之前项的后面
					x = lastBtn.getX() + lastBtn.getWidth() + this.margin;
					y = position[1];
				}
				// Every wrapped row shifts y by the accumulated rowOffset before the button is
				// lifted by itemHeight and its own height.
				y += rowOffset - itemHeight - btn.getHeight();
			}
		}

		UnitAnwserBtn itemBtn = new UnitAnwserBtn(this);
		Bitmap bp = null;

		String name = btn.getName();
		// Names containing ".png" are shown as a bitmap fetched through the image loader. Any
		// other name is shown as text.
		if (name.contains(".png")) {
			bp = ServiceManager.getInstance().getImageLoader().getBitmap(name);
			itemBtn.setBitmap(bp);
		} else {
			itemBtn.setText(name);
		}

		// 用于动画显示的按钮
		itemBtn.setDown(isDown);
		itemBtn.setLayoutParams(iconParams);
		// 使用自身ID作为位置标记
		itemBtn.setId(answerButtons.size() + 1);
		// 选项ID
		itemBtn.setTag(String.valueOf(btn.getId()));
		itemBtn.setName(name);
		itemBtn.setBitmap(bp);
		itemBtn.setText(btn.getText());
		itemBtn.setPressColor(true);

		itemBtn.setX(x);
		itemBtn.setY(y);
		// setH stores the vertical distance from the source button to the slot row, corrected by
		// the current rowOffset.
		itemBtn.setH(point_y - position[1] - rowOffset);
		itemBtn.setPoint_x(point_x);
		itemBtn.setPoint_y(point_y);
		itemBtn.setCallback(new ListerTrainUnit7CheckListener(this));

		// rowWidth grows only after placement and goes back to 0 on each wrap, so it always
		// measures the current row.
		this.rowWidth += itemBtn.getRealWidth();
		answerButtons.add(itemBtn);
		answerLayout.addView(itemBtn);

		// 带点击效果的移动
		if (exercise.atype == 3) {
			// For example, with point_x 300 and x 100 the button is offset by 200 horizontally.
			// With y 320, point_y 500 and real height 60 the vertical offset is 150.
			animateButton(itemBtn, point_x - x,
					-(y - point_y + btn.getRealHeight() / 2));
		} else {
			animateButton(itemBtn, point_x - x, point_y - position[1]
					+ this.itemHeight);
		}
	}

	/**
	 * 动态按钮移动效果
	 * 
	 * @param btn
	 * @param disX
	 * @param disY
	 */
	public void animateMove(final UnitAnwserBtn btn, float disX, float disY) {

		// The set shares one interpolator, so the fade from half to full opacity and the move both
		// run over ANIMATION_DURATION. setFillAfter keeps the button at the end offset, and the
		// listener on the translation is told when the move finishes.
		AnimationSet set = new AnimationSet(true);

		// 创建透明度动画：从半透明到完全不透明
		AlphaAnimation alphaAnim = new AlphaAnimation(0.5f, 1.0f);
		alphaAnim.setDuration(ANIMATION_DURATION);
		alphaAnim.setStartOffset(0);
		set.addAnimation(alphaAnim);

		// 创建移动动画
		TranslateAnimation transAnim = new TranslateAnimation(0, disX, 0, disY);
		transAnim.setDuration(ANIMATION_DURATION);
		set.addAnimation(transAnim);

		// 需要监听移动动画
		transAnim.setAnimationListener(new ListerTrainUnit7AnswerAnimListener(
				this, btn));

		set.setFillAfter(true);

		btn.startAnimation(set);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_img:
		case R.id.rl_audio:
			playAudio();
			break;
		// Only the first press checks the answer.
		case R.id.iv_ok:
			if (state == 0) {
				checkAnswer();
			}
			break;
		case R.id.iv_exit:
			showExitDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * This starts false and is only ever set to true, inside the single accepted checkAnswer call.
	 */
	boolean isCorrect = false;

	/**
	 * 判断答案是否正确
	 */
	private void checkAnswer() {
		// Checking requires every slot to be filled. A partial answer leaves state at 0, so OK can
		// be pressed again later.
		if (answerButtons.size() > 0 && answerButtons.size() == exercise.anum) {
			state = -1;
			// 多个正确项时，按顺序比对每个答案按钮的选项ID
			if (correctIndexes[1] > 0) {
				boolean allMatch = true;
				for (int i = 0; i < answerButtons.size(); i++) {
					UnitAnwserBtn tbtn = answerButtons.get(i);
					if (!tbtn.getTag().equals(
							String.valueOf(correctIndexes[i]))) {
						allMatch = false;
						break;
					}
				}
				if (allMatch) {
					isCorrect = true;
				}
			} else {
				// 正确答案为选项ID，与答案按钮的tag比对
				if (answerButtons.size() == 1
						&& answerButtons.get(0).getTag().equals(String.valueOf(correctIndexes[0]))) {
					isCorrect = true;
				}
			}

			if (isCorrect) {
				ivRight.setVisibility(View.VISIBLE);
				ivError.setVisibility(View.GONE);
			} else {
				ivRight.setVisibility(View.GONE);
				ivError.setVisibility(View.VISIBLE);
			}

			tvOk.setText("继续");

			// 统计数据并进入下一题
			this.onAnswered(exercise, isCorrect);
		}
	}
}
