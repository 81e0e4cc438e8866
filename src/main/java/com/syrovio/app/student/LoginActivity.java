/*
 * Shows the phone-and-password login screen. The activity registers itself with ActivityManager2
 * in onCreate and removes itself in onDestroy or when going back to the index page. onClick routes
 * the back button to IndexActivity, the register button to RegisterActivity, and the login button
 * to attemptLogin. attemptLogin validates the fields and, when they pass, starts an ActionLoader
 * with a Json1Bean built from the phone and password.
 */
package com.syrovio.app.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.syrovio.app.student.jsonBean.Json1Bean;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.util2.ActivityManager2;

public class LoginActivity extends Activity implements View.OnClickListener {

	// 返回按钮
	private ImageButton backButton;
	// 注册按钮
	private Button registerButton;
	// 登录按钮
	private Button loginButton;

	// 账号
	private EditText phoneEdit;
	// 密码
	private EditText passwordEdit;

	private String phone;
	private String password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ActivityManager2.getInstance().addActivity(this);

		backButton = (ImageButton) findViewById(R.id.login_back);
		backButton.setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		passwordEdit = (EditText) findViewById(R.id.password_edit);
		loginButton = (Button) findViewById(R.id.login_icon);
		loginButton.setOnClickListener(this);
		registerButton = (Button) findViewById(R.id.register_icon);
		registerButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_back:
			openIndex();
			break;
		case R.id.register_icon:
			openRegister();
			break;
		case R.id.login_icon:
			// Execution falls through into default, which only breaks, so nothing more happens
			// after attemptLogin.
			attemptLogin();
		default:
			break;
		}
	}

	/**
	 * 打开主页
	 */
	private void openIndex() {
		startActivity(new Intent(this, IndexActivity.class));
		// This removes the screen from the manager after starting the index page. finish is not
		// called here.
		ActivityManager2.getInstance().removeActivity(this);
	}

	/**
	 * 打开注册界面
	 */
	private void openRegister() {
		startActivity(new Intent(this, RegisterActivity.class));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * The password is checked before the phone, so when both fail the focus ends on the phone
	 * field. For example, phone "123" with an empty password marks both fields and focuses the
	 * phone. The phone must be exactly 11 characters, of any kind, and the password at least 4.
	 */
	public void attemptLogin() {
		phone = phoneEdit.getText().toString();
		password = passwordEdit.getText().toString();

		boolean cancel = false;
		View focusView = null;
		if (TextUtils.isEmpty(password)) {
			passwordEdit.setError(getString(R.string.error_field_required));
			focusView = passwordEdit;
			cancel = true;
		} else if (password.length() < 4) {
			passwordEdit.setError(getString(R.string.error_invalid_password));
			focusView = passwordEdit;
			cancel = true;
		}
		if (TextUtils.isEmpty(phone)) {
			phoneEdit.setError(getString(R.string.error_field_required));
			focusView = phoneEdit;
			cancel = true;
		} else if (phone.length() != 11) {
			phoneEdit.setError(getString(R.string.error_invalid_phone));
			focusView = phoneEdit;
			cancel = true;
		}

		if (cancel) {
			focusView.requestFocus();
		} else {
			Json1Bean bean = new Json1Bean(phone, password);

			// Action type 1 is given the credentials bean and null as its last argument, and the
			// signing-in message is shown while it runs.
			ActionLoader loader = new ActionLoader(this, 1, bean,
					null);
			loader.showProgress(getString(R.string.login_progress_signing_in));
		}
	}

	/**
	 * Toggles only the two fields and the login button. The back and register buttons stay active.
	 */
	private void setFormDisabled(boolean disabled) {
		phoneEdit.setEnabled(!disabled);
		passwordEdit.setEnabled(!disabled);
		loginButton.setEnabled(!disabled);
	}

	@Override
	protected void onDestroy() {
		// The activity unregisters from the manager before the framework tears it down.
		ActivityManager2.getInstance().removeActivity(this);
		super.onDestroy();
	}
}
