/*
 * Edits the notes for one lesson. The lesson id arrives as a string extra and is parsed to an int,
 * and the existing text is placed in the edit box with the cursor at its end. Save sends request
 * 5007 with the lesson id and text through an ActionLoader that shows a progress message. The add
 * button offers a choice of photo album or camera, which ClassNotesCallback handles. closeNotes
 * unregisters the screen from ActivityManager2.
 */
package com.syrovio.app.student;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.jsonBean.Json5007Bean;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.state.DialogHelper;
import com.syrovio.app.student.util.MessageHandler;
import com.syrovio.app.student.util2.ActivityManager2;

public class ClassNotesActivity extends BaseActivity implements View.OnClickListener {
	private TextView saveView;
	private ImageView addView;
	private EditText contentEdit;
	MessageHandler messageHandler;
	private int lessonId;
	private String content;
	private int index;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.class_notes);
		messageHandler = ServiceManager.getInstance().getHandler();
		Bundle param = getIntent().getExtras();
		// A missing or non-numeric "lessonId" makes parseInt throw.
		lessonId = Integer.parseInt(param.getString("lessonId"));
		content = param.getString("content");

		initViews();
	}

	private void initViews() {
		contentEdit = (EditText) findViewById(R.id.edit_content);
		saveView = (TextView) findViewById(R.id.tv_save);
		addView = (ImageView) findViewById(R.id.iv_add);
		addView.setOnClickListener(this);

		contentEdit.setText(content);
		// The cursor is placed at the end of existing text only, for example at index 12 for 12
		// characters. Null or empty content leaves it where it is.
		if(content!=null&&content.length()>0){
			contentEdit.setSelection(content.length());
		}
		findViewById(R.id.iv_back).setOnClickListener(this);
		saveView.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			ActivityManager2.getInstance().removeActivity(this);
			onBackPressed();
			break;
		case R.id.tv_save:
			new ActionLoader(this, 5007, new Json5007Bean(lessonId,
					contentEdit.getText().toString())).showProgress(getString(R.string.saving_in));

			break;
		case R.id.iv_add:
			DialogHelper.showChoiceDialog(this, "", new String[] { "手机相册", "拍照" }, new ClassNotesCallback(this));
			break;
		default:
			break;
		}
	}

	public void closeNotes() {
		ActivityManager2.getInstance().removeActivity(this);
		// The screen goes back only when popActivity returns a non-null activity.
		if (ActivityManager2.getInstance().popActivity() != null) {
			onBackPressed();
		}
	}
}
