/*
 * Lets the user change the password: tapping the OK text checks the three fields and, only if all
 * pass, ActionLoader sends request 30003 with the old and new password while it shows a wait
 * message.
 */
package com.syrovio.app.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.app.student.jsonBean.Json30003Bean;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.util.CommonUtils;
import com.syrovio.app.student.util2.ActivityManager2;

public class UpdatePassActivity extends BaseActivity implements OnClickListener
{
	private ImageView backImage;
	private TextView okButton;

	private EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
	private String oldPassword, newPassword, confirmPassword;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_pass);

		backImage = (ImageView) findViewById(R.id.updatepass_back);
		backImage.setOnClickListener(this);

		oldPasswordInput = (EditText) findViewById(R.id.old_password);
		newPasswordInput = (EditText) findViewById(R.id.new_password);
		confirmPasswordInput = (EditText) findViewById(R.id.new_password_check);

		okButton = (TextView) findViewById(R.id.tv_ok);
		okButton.setOnClickListener(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.tv_ok: // 点击设置
			submitPasswordChange();
			break;
		case R.id.updatepass_back:
			goBack();
			break;
		}
	}

	/**
	 * Removes this screen from ActivityManager2 before the normal back handling closes it.
	 */
	private void goBack()
	{
		ActivityManager2.getInstance().removeActivity(this);
		onBackPressed();
	}

	/**
	 * 修改密码。
	 */
	public void submitPasswordChange()
	{
		newPassword = newPasswordInput.getText().toString();
		confirmPassword = confirmPasswordInput.getText().toString();
		oldPassword = oldPasswordInput.getText().toString();

		boolean cancel = false;
		View focusView = null;

		// 检查旧密码和新密码的格式
		if (TextUtils.isEmpty(oldPassword))
		{
			oldPasswordInput.setError(getString(R.string.error_field_required));
			focusView = oldPasswordInput;
			cancel = true;
		}
		else if (oldPassword.length() < 6 || oldPassword.length() > 15 || !CommonUtils.isAlphanumeric(oldPassword))
		{
			oldPasswordInput.setError(getString(R.string.error_invalid_password));
			focusView = oldPasswordInput;
			cancel = true;
		}

		if (TextUtils.isEmpty(newPassword))
		{
			newPasswordInput.setError(getString(R.string.error_field_required));
			focusView = newPasswordInput;
			cancel = true;
		}
		else if (newPassword.length() < 6 || newPassword.length() > 15 || !CommonUtils.isAlphanumeric(newPassword))
		{
			newPasswordInput.setError(getString(R.string.error_invalid_password));
			focusView = newPasswordInput;
			cancel = true;
		}

		// 检查两次输入的密码一致性
		if (confirmPassword == null || !newPassword.equals(confirmPassword))
		{
			confirmPasswordInput.setError(getString(R.string.error_pass_noequals));
			focusView = confirmPasswordInput;
			cancel = true;
		}
		if (cancel)
		{
			// 聚焦到最后一个出错的输入框
			focusView.requestFocus();
		}
		else
		{
			new ActionLoader(this, 30003, new Json30003Bean(oldPassword, newPassword), null)
					.showProgress(getString(R.string.update_wait));
		}
	}
}
