/*
 * Settings screen with three clickable rows. Back calls exitActivity, the password row opens
 * UpdatePassActivity and the feedback row opens FeedBackActivity.
 */
package com.syrovio.app.student;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SetActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private RelativeLayout updatePasLayout;
	private RelativeLayout feedbackLayout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_set);
		// Views are looked up only after setContentView has inflated mine_set, which findViewById
		// needs.
		initViews();
	}
	
	private void initViews() {
		updatePasLayout  = (RelativeLayout) findViewById(R.id.rl_update_pas);
		feedbackLayout = (RelativeLayout) findViewById(R.id.rl_feedback);
		backButton = (ImageView) findViewById(R.id.iv_back);
		updatePasLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Ids not listed here fall through the switch with no action.
		switch (v.getId()) {
			case R.id.iv_back:
				exitActivity();
				break;
			case R.id.rl_update_pas:
				openActivity(UpdatePassActivity.class);
				break;
			case R.id.rl_feedback:
				openActivity(FeedBackActivity.class);
				break;
		}
	}
}
