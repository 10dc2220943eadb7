/*
 * Binds a phone number to the login identified by the token and from extras. DataInit clears param
 * and runs an availability check. The flags hasVid and hasPassword, plus codeMode when both hold,
 * decide whether the user proves ownership with a password, an SMS code, or either. Click handlers
 * copy the typed number into mobile, reject anything not 11 characters long, and call checkMobile,
 * checkVerifyCode or submitBind. Each of these clears the shared param map, fills it and runs a
 * start, work and result triple through doAsync. The timer is cancelled both on finish and on
 * back.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.TopView;

import java.util.Timer;

public class BindMobileActivity extends BaseActivity implements View.OnClickListener {
	Handler handler;
	Timer timer;
	TopView topView;
	/* 手机号填写界面 */
	// 手机号+密码
	LinearLayout mobileLayout;
	private EditText mobileInput;
	private ImageView clearMobileIcon;
	View mobileLabel;
	View passwordLabel;
	private EditText passwordInput;
	private ImageView togglePasswordIcon;
	private Button loginButton;
	// 手机号+验证码
	LinearLayout codeLayout;
	private EditText codeMobileInput;
	private ImageView clearCodeMobileIcon;
	View codeHintView;
	View codeInputView;
	private EditText codePasswordInput;
	private ImageView togglePasswordIcon2;
	private Button nextButton;
	// 验证方式相关
	View passwordModeView;
	View codeModeView;
	// 验证码相关
	Button sendCodeButton;
	private EditText verifyCodeInput;
	BaseDataModel<UserModel> userData = new BaseDataModel<UserModel>();
	// 启动参数
	String token = "";
	String from = "";
	String mobile = "";
	private String password = "";
	int countDown = 60;
	boolean hasVid = false;
	boolean hasPassword = false;
	/**
	 * codeMode chooses the SMS code over the password when both are allowed; submitBind and the
	 * next button both read it.
	 */
	boolean codeMode = false;
	// 短信ID
	String smsId = "";
	private String verifyCode = "";

	@Override
	protected void AppInit() {
		setContentView(R.layout.mobile_bind);
		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				token = extras.getString("token");
				from = extras.getString("from");
				mobile = extras.getString("mobile");
			}
		}
		
		handler = new CountdownHandler2(this);
	}

	@Override
	protected void DataInit() {
		topView.setTitle("绑定账号");
		topView.resetLeftText();
		
		topView.setBackListener(new BindMobileBackListener(this));
		// 检查可用性
		param.clear();
		// The map is emptied first, so no entry from an earlier request is sent with the
		// availability check.
		this.doAsync(new BindMobileReadyCallback(this), new BindMobileStatusRequest(this), new AccountCheckCallback(this));
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topview);
		// 手机号＋密码
		mobileLayout = (LinearLayout) findViewById(R.id.mobileLayout);
		mobileInput = (EditText) findViewById(R.id.mobileInput);
		clearMobileIcon = (ImageView) findViewById(R.id.clearMobileIcon);
		passwordInput = (EditText) findViewById(R.id.passwordInput);
		mobileLabel = findViewById(R.id.mobileLabel);
		passwordLabel = findViewById(R.id.passwordLabel);
		togglePasswordIcon = (ImageView) findViewById(R.id.togglePasswordIcon);
		loginButton = (Button) findViewById(R.id.bindButton);
		// 手机号＋验证码
		codeLayout = (LinearLayout) findViewById(R.id.codeLayout);
		codeMobileInput = (EditText) findViewById(R.id.codeMobileInput);
		clearCodeMobileIcon = (ImageView) findViewById(R.id.clearMobileIcon2);
		codePasswordInput = (EditText) findViewById(R.id.codePasswordInput);
		codeHintView = findViewById(R.id.codeHintView);
		codeInputView = findViewById(R.id.codeInputView);
		togglePasswordIcon2 = (ImageView) findViewById(R.id.togglePasswordIcon2);
		nextButton = (Button) findViewById(R.id.nextButton);
		// 验证方式相关
		passwordModeView = findViewById(R.id.passwordModeView);
		codeModeView = findViewById(R.id.codeModeView);
		// 验证码相关
		sendCodeButton = (Button) findViewById(R.id.sendCodeButton);
		verifyCodeInput = (EditText) findViewById(R.id.verifyCodeInput);

		// extras.getString returns null for a missing "mobile", so both inputs are prefilled only
		// when a number was passed in.
		if (this.mobile != null) {
			mobileInput.setText(mobile);
			codeMobileInput.setText(mobile);
		}
	}

	@Override
	protected void ViewListen() {
		clearMobileIcon.setOnClickListener(this);
		clearCodeMobileIcon.setOnClickListener(this);
		togglePasswordIcon.setOnClickListener(this);
		togglePasswordIcon2.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	// 获取短信验证码请求
	public final void requestSmsCode() {
		// Disables the send button and clears smsId before asking for a code, so a second tap
		// cannot start another request and an old id cannot be verified; mobile must already hold
		// the checked number.
		this.sendCodeButton.setText("等待下发");
		sendCodeButton.setEnabled(false);
		this.smsId = "";
		this.param.clear();
		// 绑定手机获取手机验证码
		this.param.put("type", "1");
		this.param.put("mobile", mobile);
		this.doAsync(new BindMobileViewCallback(this), new BindMobileRequestTask(this), new BindMobileCheckCallback(this));
	}

	// 查询短信验证码状态
	public final void queryVerifyStatus(String vid) {
		// Sends only the given vid as id; every other entry is cleared.
		param.clear();
		param.put("id", vid);
		this.doAsync(new BindMobileStartCallback(this), new BindMobileAltRequestTask(this), new BindMobileSendCodeCallback(this));
	}

	// 绑定手机请求
	public final void submitBind() {
		// The credential sent depends on the flags. If both flags hold, codeMode true sends vid
		// and codeMode false sends pwd. Only hasVid sends vid, only hasPassword sends pwd, and
		// neither flag sends no credential. The vid key carries the typed verifyCode, not smsId.
		param.clear();
		param.put("from", from);
		param.put("mobile", mobile);
		param.put("token", token);
		param.put("nickname", "");
		if (hasVid) {
			if (hasPassword) {
				// 验证码方式
				if (this.codeMode) {
					param.put("vid", this.verifyCode);
				}
				// 密码方式
				else {
					param.put("pwd", this.password);
				}
			}
			else {
				param.put("vid", this.verifyCode);
			}
		}
		else {
			if (hasPassword) {
				param.put("pwd", this.password);

			}
		}
		this.doAsync(new BindMobileLoadingCallback(this), new BindMobileCodeRequest(this), new BindMobileResultCallback(this));
	}

	@Override
	public void finish() {
		// Cancelling here stops any scheduled timer task from firing after the screen closes.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.clearMobileIcon :
				mobileInput.setText("");
				break;
			case R.id.togglePasswordIcon :
				int video = passwordInput.getInputType();
				// 144 is TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (0x90) alone, the exact value the
				// else branch sets. A visible field is therefore masked again as 0x80 | 0x01 =
				// 129, and any other value, including 129, becomes visible.
				if (video == 144) {
					togglePasswordIcon.setImageResource(R.drawable.hidepassword_icon);
					passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

				}
				else {
					togglePasswordIcon.setImageResource(R.drawable.showpassword_icon);
					passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				}
				break;
			case R.id.bindButton :
				// The typed number overwrites mobile, which later requests read. With hasPassword
				// an empty password is refused; otherwise the number goes to the availability
				// check instead of binding.
				mobile = mobileInput.getText().toString().trim();
				if (mobile.length() != 11) {
					AppUtils.showCenterToast(context, "手机号码填写有误");
				}
				else if (hasPassword) {
					this.password = this.passwordInput.getText().toString().trim();
					if (password.length() == 0) {
						AppUtils.showCenterToast(context, "请输入密码");
					}
					else {
						this.submitBind();
					}
				}
				else {
					this.checkMobile();
				}
				break;
			case R.id.clearMobileIcon2 :
				this.codeMobileInput.setText("");
				break;
			case R.id.togglePasswordIcon2 :
				int video1 = this.codePasswordInput.getInputType();
				if (video1 == 144) {
					togglePasswordIcon2.setImageResource(R.drawable.hidepassword_icon);
					codePasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
				}
				else {
					togglePasswordIcon2.setImageResource(R.drawable.showpassword_icon);
					codePasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				}
				break;
			case R.id.sendCodeButton :
				// The send-code button does not request a code directly; it first runs checkMobile
				// on the number.
				mobile = codeMobileInput.getText().toString().trim();
				if (mobile.length() != 11) {
					AppUtils.showCenterToast(context, "手机号码填写有误");
				}
				else {
					this.checkMobile();
				}
				break;
			case R.id.nextButton :
				// A code is verified only after one was requested (smsId non-empty) and then
				// typed; with hasPassword set and codeMode false, a non-empty password binds
				// straight away.
				mobile = codeMobileInput.getText().toString().trim();
				if (mobile.length() != 11) {
					AppUtils.showCenterToast(context, "手机号码填写有误");
				}
				else if (this.hasPassword) {
					if (this.codeMode) {
						if (this.smsId.length() == 0) {
							AppUtils.showCenterToast(context, "请先获取短信验证码");
						}
						else {
							this.verifyCode = this.verifyCodeInput.getText().toString().trim();
							if (verifyCode.length() == 0) {
								AppUtils.showCenterToast(context, "请输入验证码");
							}
							else {
								this.checkVerifyCode();
							}
						}
					}
					else {
						this.password = this.codePasswordInput.getText().toString().trim();
						if (password.length() == 0) {
							AppUtils.showCenterToast(context, "请输入密码");
						}
						else {
							this.submitBind();
						}
					}
				}
				else {
					if (this.smsId.length() == 0) {
						AppUtils.showCenterToast(context, "请先获取短信验证码");
					}
					else {
						this.verifyCode = this.verifyCodeInput.getText().toString().trim();
						if (verifyCode.length() == 0) {
							AppUtils.showCenterToast(context, "请输入验证码");
						}
						else {
							this.checkVerifyCode();
						}
					}
				}
				break;
		}
	}

	// 校验短信验证码
	private void checkVerifyCode() {
		// Sends smsId as id together with the typed code and the current mobile;
		// ForgetPwdCheckCallback handles the reply.
		this.param.clear();
		this.param.put("id", smsId);
		this.param.put("code", this.verifyCode);
		this.param.put("mobile", this.mobile);
		this.doAsync(new BindMobileInitCallback(this), new BindMobileRequest(this), new ForgetPwdCheckCallback(this));
	}

	// 手机号可用性检查
	private void checkMobile() {
		// Sends only the current number; callers set mobile from an input and check its length
		// first.
		this.param.clear();
		this.param.put("mobile", mobile);
		this.doAsync(new BindMobileStartCallback2(this), new BindMobileQueryRequest(this), new BindMobileAccountCheckCallback(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always cancels the timer. When the code input is showing, it returns to the method
		// choice, resets the send button and returns true, so the activity stays open.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			if (this.codeInputView.getVisibility() == View.VISIBLE) {
				passwordModeView.setVisibility(View.VISIBLE);
				codeModeView.setVisibility(View.VISIBLE);
				codeHintView.setVisibility(View.GONE);
				codeInputView.setVisibility(View.GONE);
				this.sendCodeButton.setText("点击获取验证码");
				this.sendCodeButton.setEnabled(true);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
