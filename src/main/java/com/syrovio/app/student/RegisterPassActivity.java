/*
 * Second registration step: take the phone from the "phone" intent extra, check a password and its
 * confirmation, then send them as request 5 through ActionLoader. The activity registers with
 * ActivityManager2 in onCreate and removes itself in onDestroy.
 */
package com.syrovio.app.student;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.syrovio.app.student.jsonBean.Json5Bean;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.util.CommonUtils;
import com.syrovio.app.student.util2.ActivityManager2;

public class RegisterPassActivity extends Activity implements View.OnClickListener {

	private EditText passwordEdit;
	private EditText passwordCheckEdit;
	private Button signButton;
	private String phone;
	private String password;
	private String passwordCheck;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.v("xuyie","RegisterPassActivity onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_pass);
		ActivityManager2.getInstance().addActivity(this);
		passwordEdit = (EditText) findViewById(R.id.register_password);
		passwordCheckEdit = (EditText) findViewById(R.id.register_password_check);
		signButton = (Button) findViewById(R.id.register_pass_button);
		signButton.setOnClickListener(this);
		// getStringExtra returns null when the extra is absent, and that null phone would then go
		// into Json5Bean.
		phone = getIntent().getStringExtra("phone");
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
			case R.id.register_pass_button:
				submitPassword();
				break;
			default:
				break;
		}
	}
	
	public void submitPassword() {
		boolean cancel = false;
		View focusView = null;
		password = passwordEdit.getText().toString();
		passwordCheck = passwordCheckEdit.getText().toString();
		
		// Check for a valid password.
		if (TextUtils.isEmpty(password)) {
			passwordEdit.setError(getString(R.string.error_field_required));
			focusView = passwordEdit;
			cancel = true;
		} else if (password.length() < 6 || password.length() > 15 || !CommonUtils.isAlphanumeric(password)) {
			passwordEdit.setError(getString(R.string.error_invalid_password));
			focusView = passwordEdit;
			cancel = true;
		}
		
		// The confirmation is checked even after a password error, so when both fail the focus
		// ends on the confirmation field.
		if (passwordCheck == null || !password.equals(passwordCheck)) {
			
			passwordCheckEdit.setError(getString(R.string.error_pass_noequals));
			focusView = passwordCheckEdit;
			cancel = true;
			
		}

		// Every failing branch sets focusView, so it is non-null when cancel is true.
		if (cancel) {
			focusView.requestFocus();
		} else {
			new ActionLoader(this, 5, new Json5Bean(phone, password), null).showProgress(getString(R.string.register_progress_signing_in));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		ActivityManager2.getInstance().removeActivity(this);
		super.onDestroy();
	}
}
