/*
 * Drives password recovery for a phone account across three step layouts. Each request method
 * clears the inherited param map, fills it from the mobile, requestId, verifyCode and newPassword
 * fields, and starts doAsync with its own start, task and result objects. Those fields must
 * therefore hold the right values before the matching call is made. A phone number passed in the
 * "phone" extra prefills the first step, and countdownTimer is cancelled whenever the screen
 * finishes.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.view.TopView;

import java.util.Timer;

/**
 * 找回密码
 *
 */
public class GetBackPasswordActivity extends BaseActivity {

	Timer countdownTimer;
	Handler handler;

	//第一步
	LinearLayout stepOneLayout;
	EditText phoneEdit;
	EditText codeEdit;
	Button nextButton;
	private Button sendCodeButton;
	
	//第二步
	LinearLayout stepTwoLayout;
	
	//第三步
	LinearLayout stepThreeLayout;
	TextView hintText;
	EditText passwordEdit;
	private Button confirmButton;
	
	TopView topView;
	private ImageView clearIcon;
	ImageView showPasswordIcon;
	
	String requestId = "";
	String verifyCode = "";
	String mobile = "";
	String newPassword = "";
	
	private String initialPhone = "";
	
	int countdownSeconds = 60;

	@Override
	protected void AppInit() {
		setContentView(R.layout.activity_get_back_password_layout);
		
		Intent intent = getIntent();
       
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
            	initialPhone = bundle.getString("phone");
            }
        }
        
        handler = new CountdownHandler(this);

	}

	@Override
	protected void DataInit() {
		topView.setTitle("找回密码");
        topView.resetLeftText();
        
        // The phone field is prefilled only when the extra was present and non-empty.
        // Bundle.getString returns null for a missing key, which the null check covers.
        if(initialPhone != null && !initialPhone.equals("")){
        	phoneEdit.setText(initialPhone);
        }
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.top_view);
		
		//第一步
		stepOneLayout = (LinearLayout)findViewById(R.id.get_back_password_one);
		
		phoneEdit = (EditText)findViewById(R.id.get_back_password_phone);
		codeEdit = (EditText)findViewById(R.id.get_back_password_code);
		nextButton = (Button)findViewById(R.id.get_back_password_next);
		sendCodeButton = (Button)findViewById(R.id.get_back_password_user_code);
		
		//第二步
		stepTwoLayout = (LinearLayout)findViewById(R.id.get_back_password_next_two);
		
		//第三步
		stepThreeLayout = (LinearLayout)findViewById(R.id.get_back_password_next_three);
		
		hintText = (TextView)findViewById(R.id.get_back_password_hint);
		passwordEdit = (EditText)findViewById(R.id.get_back_password_new_password);
		
		confirmButton = (Button)findViewById(R.id.collect_check_confirm);
		
		clearIcon = (ImageView)findViewById(R.id.get_back_password_clear);
		showPasswordIcon = (ImageView)findViewById(R.id.get_back_password_eyes);
	}

	@Override
	protected void ViewListen() {
		nextButton.setOnClickListener(new NextStepClickListener(this));
		sendCodeButton.setOnClickListener(new SubmitClickListener(this));
		confirmButton.setOnClickListener(new NewPasswordClickListener(this));
		stepTwoLayout.setOnClickListener(new StepTwoClickListener(this));
		
		clearIcon.setOnClickListener(new ClearInputClickListener(this));
		showPasswordIcon.setOnClickListener(new TogglePasswordListener(this));
	}

	@Override
	protected void Destroy() {

	}
	
	public final void checkMobile(){
		// Clearing first keeps keys from an earlier step, such as pwd or code, out of this
		// request. Every request method below does the same.
		param.clear();
		param.put("mobile", mobile);
		doAsync(new SubmitStartCallback(this),
				new SubmitPasswordTask(this),
				new AccountCheckCallback2(this));
	}
	
	/**
	 * Unlike the other requests, the id comes in as an argument rather than from the requestId
	 * field.
	 */
	public final void submitRequest(String id){
		param.clear();
		param.put("id", id);
		doAsync(new PwdIdStartCallback(this),
				new AccountIdTask(this),
				new SendCodeCallback(this));
	}
	
	public final void sendVerifyCode(){
		param.clear();
		// The type is always the string "2" here, sent together with the stored mobile.
		param.put("type", "2");
		param.put("mobile", mobile);
		doAsync(new PwdCheckStartCallback(this),
				new AccountCheckTask(this),
				new AccountIdCallback(this));
	}
	
	/**
	 * Sends requestId, verifyCode and mobile as stored. requestId starts as an empty string, so it
	 * must be assigned before this call to carry a real id.
	 */
	public final void submitVerifyCode(){
		param.clear();
		param.put("id", requestId);
		param.put("code", verifyCode);
		param.put("mobile", mobile);
		doAsync(new SendCodeStartCallback(this),
				new SendCodeTask(this),
				new ResetStepCallback(this));
	}
	
	public final void resetPassword(){
		param.clear();
		param.put("id", requestId);
		param.put("code", verifyCode);
		param.put("mobile", mobile);
		param.put("pwd", newPassword);
		// pwd and compwd both carry newPassword, so the two values sent are always equal.
		param.put("compwd", newPassword);
		doAsync(new ResetStartCallback(this),
				new ResetStepTask(this),
				new SubmitPasswordCallback(this));
	}
	
	@Override
	public void finish(){
		
		// Cancelling and nulling the timer here covers every close that goes through finish, so no
		// further scheduled countdown task runs after the screen is gone.
		if(countdownTimer != null){
            countdownTimer.cancel();
            countdownTimer = null;
        }
		
		super.finish();
	}
}
