/*
 * Shows an about screen whose clickable views all route through one onClick. The back icon leaves
 * via exitActivity, the about row opens AboutOurContentActivity, and the phone row raises a
 * confirm dialog titled with AppConfig.servicePhone. initViews must run after setContentView,
 * because it looks up its views in the about_our layout.
 */
package com.syrovio.app.student;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.state.DialogHelper;

public class AboutOurActivity extends BaseActivity implements View.OnClickListener{
	private LinearLayout aboutUsLayout,telLayout;
	private ImageView backButton;

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_our);
		initViews();
	}

	private void initViews() {
		telLayout = (LinearLayout)findViewById(R.id.ll_tel_our);
		aboutUsLayout = (LinearLayout)findViewById(R.id.ll_about_uux);
		
		telLayout.setOnClickListener(this);
		aboutUsLayout.setOnClickListener(this);
		
		backButton = (ImageView)findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_back:
			exitActivity();
			break;
		case R.id.ll_about_uux:
			openActivity(AboutOurContentActivity.class);
			break;
		case R.id.ll_tel_our:
			// The dialog offers cancel and call buttons, and the choice is handed to an
			// AboutOurCallListener built with this activity.
			DialogHelper.showConfirmDialog(this, AppConfig.servicePhone, "取消", "呼叫", new AboutOurCallListener(this));
			break;		
		}
	}
	
}
