/*
 * Shows the outcome of a recharge passed in through intent extras. The type extra picks which of
 * four panels is visible, and a non-empty czurl is opened in an outside viewer as soon as the
 * screen starts. For an in-progress result it starts a timer whose task runs every second, with a
 * starting count of 5 for fast pay and 60 otherwise. The progress button calls refreshResult,
 * which stops that timer and queries the recharge by its id through doAsync. Destroy cancels any
 * live timer, and the other buttons finish the screen, reopen the recharge center, open the dialer
 * or open feedback.
 */
package com.brarevio.lottery.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.FeedbackActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.RechargeResultModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.TopView;

import java.util.Timer;

/**
 *充值结果
 */
public class RechargeResultActivity extends BaseActivity implements View.OnClickListener {
	
	private TopView topView;
	/**
	 * 0 shows the hint panel, 1 progress, 2 error and 3 balance. Types 4 and 5 only change the
	 * hint text in DataInit, and for them showState changes no panel.
	 */
	int resultType;			//结果类型
	private String payUrl = ""; 
	private int isFast;			//是否快捷支付
	private int rechargeId;		//充值编号
	private String mobile = "";	//手机号
	/**
	 * Shown by showState for type 2 as HTML. A null or empty value falls back to a fixed message.
	 */
	String errorMessage = "";	//错误信息
	
	Handler handler = new RechargeResultCountdownHandler(this);
	BaseDataModel<RechargeResultModel> resultData = new BaseDataModel<RechargeResultModel>();
	
	@Override
	protected void AppInit() {
		setContentView(R.layout.recharge_result_activity);
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// getInt returns 0 for absent keys, and without a bundle the fields keep their
				// defaults. Either way the type is then 0 and the hint panel shows.
				resultType = bundle.getInt("type");
				payUrl = bundle.getString("czurl");
				rechargeId = bundle.getInt("id");
				isFast = bundle.getInt("isfast");
				mobile = bundle.getString("mobile");
				if (mobile == null) {	//空的时候避免拼接出null来
					mobile = "";
				}
			}
		}
		// czurl may be absent, which makes payUrl null, so this check covers both null and empty.
		if (payUrl != null && !payUrl.equals("")) {
			// Hands the URL to ACTION_VIEW through startIntentSafely. This screen is not finished,
			// so it remains to show the result.
			Uri uri = Uri.parse(payUrl);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			AppUtils.startIntentSafely(context, it);
		}
	}

	@Override
	protected void DataInit() {
		topView.setTitle("充值结果");
		topView.setLeftText("返回");
		topView.setBackListener(new RechargeResultBackCallback(this));
		showState();
		// showState has already run by this point, so types 4 and 5 only swap the hint text.
		if (resultType == 4)
			hintText.setText("如充值遇到问题\n请拨打支付宝客服热线：95188");
		else if (resultType == 5)
			hintText.setText("如充值遇到问题\n请拨打财付通客服热线：0755-86013860");
	}

	@Override
	protected void Destroy() {
		// Cancelling here stops the task from running after the activity is gone. Setting the
		// field to null lets refreshResult and any later Destroy see that there is no timer.
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topView);
		
		//充值结果状态
		progressPanel = (LinearLayout) findViewById(R.id.progress_panel);
		progressText = (TextView) findViewById(R.id.progress_text);
		progressButton = (Button) findViewById(R.id.progress_button);
		balancePanel = (LinearLayout) findViewById(R.id.balance_panel);
		balanceText = (TextView) findViewById(R.id.balance_text);
		balanceButton = (Button) findViewById(R.id.balance_button);
		errorPanel = (LinearLayout) findViewById(R.id.error_panel);
		errorText = (TextView) findViewById(R.id.error_text);
		errorButton = (Button) findViewById(R.id.error_button);
		hintPanel = (LinearLayout) findViewById(R.id.hint_panel);
		hintText = (TextView) findViewById(R.id.hint_text);
		hintButtonOne = (Button)findViewById(R.id.hint_button_one);
		hintButtonTwo = (Button)findViewById(R.id.hint_button_two);
		
		//热线
		hotlineText = (TextView) findViewById(R.id.hotline_text);
		feedbackText = (TextView) findViewById(R.id.result_feedback_text);
	}

	@Override
	protected void ViewListen() {
		progressButton.setOnClickListener(this);
		balanceButton.setOnClickListener(this);
		errorButton.setOnClickListener(this);
		hintButtonOne.setOnClickListener(this);
		hintButtonTwo.setOnClickListener(this);
		hotlineText.setOnClickListener(this);
		feedbackText.setOnClickListener(this);
	}

	/**
	 * 倒计时
	 */
	int countdownSeconds = 60;
	private Timer pollTimer = null;
	final void startCountdown() {
		// An isFast value of 1 gives a starting count of 5; any other value gives 60.
		if (isFast == 1)
			countdownSeconds = 5;	//快速支付的
		else
			countdownSeconds = 60;
		
		pollTimer = new Timer();
		// A delay of 0 runs the first tick at once, then every 1000 ms on the Timer's own thread
		// rather than the UI thread.
		pollTimer.schedule(new RechargeResultCountdownTask(this), 0, 1000);
	}
	
	/**
	 * 显示状态
	 */
	final void showState() {
		if (resultType == 0) {
			progressPanel.setVisibility(View.GONE);
			balancePanel.setVisibility(View.GONE);
			errorPanel.setVisibility(View.GONE);
			hintPanel.setVisibility(View.VISIBLE);
		} else if (resultType == 2) {
			progressPanel.setVisibility(View.GONE);
			balancePanel.setVisibility(View.GONE);
			errorPanel.setVisibility(View.VISIBLE);
			hintPanel.setVisibility(View.GONE);
			String msg = "";
			// Html.fromHtml below interprets any markup in errorMessage.
			if(errorMessage == null || errorMessage.equals("")){
				msg = "此卡不支持或有误";
			}else{
				msg = errorMessage;
			}
			errorText.setText(Html.fromHtml(""+msg));
		} else if (resultType == 1) {
			progressPanel.setVisibility(View.VISIBLE);
			balancePanel.setVisibility(View.GONE);
			errorPanel.setVisibility(View.GONE);
			hintPanel.setVisibility(View.GONE);
			if (isFast == 1)
				progressText.setText("中国银联核心安全交易系统正在为您充值...");
			else {
				// mobile was set to "" when absent, so a missing number gives text starting with
				// 将收到 rather than with null.
				String str = mobile + "将收到银联<font color=\"#429a12\">（020）96585</font>确认电话，按提示输入银行卡密码即完成充值。";
				progressText.setText(Html.fromHtml(str));
			}
			// The countdown is started only for type 1.
			startCountdown();
		} else if(resultType == 3) {
			progressPanel.setVisibility(View.GONE);
			balancePanel.setVisibility(View.VISIBLE);
			errorPanel.setVisibility(View.GONE);
			hintPanel.setVisibility(View.GONE);
			// Reads the balance from CbbApplication at the moment showState runs.
			balanceText.setText(Html.fromHtml("账户余额:<font color=\"#d24c0a\">" + CbbApplication.balance +"</font>"));
		}
	}
	
	/**
	 * 刷新结果
	 */
	final void refreshResult() {
		// Stops the countdown before the query is issued.
		if (pollTimer != null) {
			pollTimer.cancel();
			pollTimer = null;
		}
		// Clears the shared param map so older keys are not sent. rechargeId goes under the key
		// type as text, so 42 becomes "42".
		param.clear();
        param.put("type", rechargeId + "");
        doAsync(new RechargeResultShowProgressCallback(this), new RechargeResultQueryRequest(this), new RechargeResultResponseHandler(this));
	}
	
	private LinearLayout progressPanel;
	private TextView progressText;
	Button progressButton;
	private LinearLayout balancePanel;
	private TextView balanceText;
	private Button balanceButton;
	private LinearLayout errorPanel;
	private TextView errorText;
	private Button errorButton;
	private LinearLayout hintPanel;
	private TextView hintText;
	private Button hintButtonOne;
	private Button hintButtonTwo;
	private TextView hotlineText;
	private TextView feedbackText;
	
	@Override
	public void onClick(View arg0) {
		Intent intent = null;
		switch (arg0.getId()) {
		case R.id.progress_button:
			refreshResult();
			break;
		// Sends update_justmoney before finishing, as hint_button_two does. error_button finishes
		// without sending it.
		case R.id.balance_button:
			AppUtils.sendMsgBroadcast(context, "update_justmoney");
			this.finish();
			break;
		case R.id.error_button:	//返回
			this.finish();
			break;
		case R.id.hint_button_one:
			// Reopens the recharge center and closes this result screen.
			AppUtils.startActivity(context, RechargeActivity.class, null);
			this.finish();
			break;
		case R.id.hint_button_two://返回
			AppUtils.sendMsgBroadcast(context, "update_justmoney");
			finish();
			break;
		case R.id.hotline_text:
			// ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
			intent = new Intent(Intent.ACTION_DIAL, Uri
					.parse("tel:" + "400000000"));
			AppUtils.startIntentSafely(context, intent);
			break;
		case R.id.result_feedback_text:
			// Opens feedback and closes this result screen.
			AppUtils.startActivity(context, FeedbackActivity.class, null);
			this.finish();
			break;
		}
	}
}
