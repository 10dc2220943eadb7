/*
 * Receives the return from Alipay login: it reads resultCode, authCode and openid from the
 * launching intent's URI, shows them on screen and starts AlipayLoginTask with the auth code
 * through doAsync.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.brarevio.lottery.view.TopView;

public class AliLoginActivity extends BaseActivity implements View.OnClickListener {
	private TopView topView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void Destroy() {
		
	}

	@Override
	protected void AppInit() {
		this.setContentView(R.layout.aliloginlayout);
		TextView resultView = (TextView) this.findViewById(R.id.aliloginresult);
		// getQueryParameter returns null for a missing key, and the text below then prints it as
		// "null".
		String resultCode = this.getIntent().getData().getQueryParameter("resultCode");
		String authCode = this.getIntent().getData().getQueryParameter("authCode");

		// 用户ID
		String openId = this.getIntent().getData().getQueryParameter("openid");
		resultView.setText("状态代码为：" + resultCode + "\n授权码为：" + authCode + "\n用户ID：" + openId);

		// An exception thrown while starting the async login is only logged under the tag "iws";
		// the screen stays up with the codes shown.
		try {
			this.doAsync(new AliLoginProgressCallback(this), new AlipayLoginTask(this, authCode), new AliLoginResultHandler(this));
		}
		catch (Exception e) {
			Log.e("iws", "Login e" + e);
		}
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) this.findViewById(R.id.topview);
	}

	@Override
	protected void ViewListen() {
		
	}

	@Override
	protected void DataInit() {
		topView.setTitle("登录");
		topView.resetLeftText();
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}
}
