/*
 * First registration step: check a phone number, request an SMS code, then send phone and code for
 * verification. requestCode validates the phone, locks the get-code button, sends an SmsRequest as
 * message 7 through ServiceManager's sender and schedules RegisterCountdownTask on countdownTimer.
 * countdown and timerHandler (a RegisterCountdownHandler) are shared with those helper classes.
 * submitRegister checks a six-digit code and an 11-character phone, then issues request 8 through
 * ActionLoader. The activity registers with ActivityManager2 on create and unregisters on destroy,
 * where the timer is also cancelled.
 */
package com.syrovio.app.student;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.syrovio.app.student.config.AppConfig;
import com.syrovio.app.student.image.ServiceManager;
import com.syrovio.app.student.jsonBean.Json8Bean;
import com.syrovio.app.student.state.ActionLoader;
import com.syrovio.app.student.util2.ActivityManager2;

import java.util.Timer;

public class RegisterActivity extends Activity implements View.OnClickListener{

	private ImageButton backButton;
	private EditText phoneEdit;
	private EditText codeEdit;
	/**
	 * Set true when a code is requested; nothing in this class sets it back.
	 */
	public boolean countingDown;
	private Timer countdownTimer;
	private String phone;
	private String code;
	private Button registerButton;
	Button getCodeButton;
	String warning;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.v("xueyi", "RegisterActivity onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		ActivityManager2.getInstance().addActivity(this);
		backButton = (ImageButton) findViewById(R.id.register_back);
		backButton.setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.register_phone_edit);
		codeEdit = (EditText) findViewById(R.id.identifyingcode_edit);
		registerButton = (Button) findViewById(R.id.register_button);
		registerButton.setOnClickListener(this);
		getCodeButton = (Button) findViewById(R.id.get_identifyingcode_button);
		getCodeButton.setOnClickListener(this);
		// Reads the extra under the key "waring", spelled as it stands.
		warning = getIntent().getStringExtra("waring");
		countdownTimer = new Timer();
		
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()) {
			case R.id.register_back:
				goBack();
				break;
			case R.id.get_identifyingcode_button:
				requestCode();
				break;
			case R.id.register_button:
				submitRegister();
				break;
			default:
				break;
		}
	}
	
	private void goBack() {
		this.onBackPressed();
	}
	
	private void requestCode() {
		phone = phoneEdit.getText().toString();
		View focusView = null;
		// Check for a valid phone address.
		if (TextUtils.isEmpty(phone)) {
			phoneEdit.setError(getString(R.string.error_field_required));
			focusView = phoneEdit;
			focusView.requestFocus();
		} else if (phone.length() != 11) {
			phoneEdit.setError(getString(R.string.error_invalid_phone));
			focusView = phoneEdit;
			focusView.requestFocus();
		} else {
			countingDown = true;
			// The button stays unclickable after this; nothing in this class re-enables it.
			getCodeButton.setClickable(false);
			// The code is empty because this call only asks for one to be sent.
			ServiceManager.getInstance().getSender().send(7, new SmsRequest(phone, ""));
			// A delay of 0 runs the task at once on the Timer's own background thread, not the
			// main thread.
			countdownTimer.schedule(new RegisterCountdownTask(this), 0);
		}
	}
	
	/**
	 * Starting value for the countdown shared with the timer helpers.
	 */
	int countdown = 60;
	Handler timerHandler = new RegisterCountdownHandler(this);
	
	public void submitRegister() {
		boolean cancel = false;
		View focusView = null;
		phone = phoneEdit.getText().toString();
		code = codeEdit.getText().toString();
		
		// Check for a valid identifying code.
		if (TextUtils.isEmpty(code)) {
			codeEdit.setError(getString(R.string.error_field_required));
			focusView = codeEdit;
			cancel = true;
		} else if (code.length() != 6) {
			codeEdit.setError(getString(R.string.error_invalid_identifyingcode));
			focusView = codeEdit;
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
			// Every branch that sets cancel also sets focusView, so focusView is non-null here.
			focusView.requestFocus();
		} else {
			// The phone is passed a second time as a separate extra argument to ActionLoader.
			new ActionLoader(this, 8, new Json8Bean(phone, code), this.phone).showProgress(getString(R.string.checkingcode));
		}
	}
	
	/**
	 * Toggles the registration inputs; true disables them.
	 */
	private void setInputsDisabled(final boolean disable) {
		// disable input
		phoneEdit.setEnabled(!disable);
		codeEdit.setEnabled(!disable);
		registerButton.setEnabled(!disable);
	}
	
	/**
	 * An inner, non-static class, so each instance holds a reference to the activity. The
	 * constructor copies the app id and the device and version values from AppConfig and
	 * ServiceManager statics at creation time.
	 */
	public class SmsRequest {
		private String code;
		private String phone;
		private int appId;
		private int typeA, typeB;
		private String keyA, keyB, keyC, keyD;
		public SmsRequest(String phone, String code) {
			super();
			this.code = code;
			this.phone = phone;
			this.appId = AppConfig.appId;
			typeA = ServiceManager.appVersionCode;
			keyA = ServiceManager.appVersionName;
			typeB = ServiceManager.platform;
			keyB = ServiceManager.deviceModel;
			keyC = ServiceManager.sdkVersion;
			keyD = ServiceManager.releaseVersion;
		}
		/**
		 * @return the typeA
		 */
		public int getTypeA() {
			return typeA;
		}
		/**
		 * @return the keyA
		 */
		public String getKeyA() {
			return keyA;
		}
		public int getTypeB() {
			return typeB;
		}
		public String getKeyB() {
			return keyB;
		}
		/**
		 * @return the keyC
		 */
		public String getKeyC() {
			return keyC;
		}
		/**
		 * @return the keyD
		 */
		public String getKeyD() {
			return keyD;
		}
		/**
		 * @return the phone
		 */
		public String getPhone() {
			return phone;
		}
		/**
		 * @return the code
		 */
		public String getCode() {
			return code;
		}
		public int getAppId() {
			return appId;
		}
	}

	@Override
	public void onResume() {
		Log.v("xueyi", "RegisterActivity onResume");
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops the timer thread and discards any scheduled countdown task.
		countdownTimer.cancel();
		ActivityManager2.getInstance().removeActivity(this);
		super.onDestroy();
	}
}
