/*
 * Shows the about_our_content layout with a back icon wired to exitActivity; the click handler
 * reacts only to that icon.
 */
package com.syrovio.app.student;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class AboutOurContentActivity extends BaseActivity implements View.OnClickListener{
	private ImageView backButton;

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_our_content);
		initViews();
	}

	private void initViews() {
		backButton = (ImageView)findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_back:
			exitActivity();
			break;
		}
	}
}
