/*
 * Shows the recharge center menu once the user holds a login token. Two entries,
 * yinlian_yuyin_entry and alipay_entry, open their own activities from onClick, while the other
 * two entries and their dividers are hidden in ViewInit. Pressing the back key calls
 * finishWithUpdate, which broadcasts update_justmoney before closing. The title bar's back action
 * and its 充值记录 button use separate callback classes built with this activity.
 */
package com.brarevio.lottery.pay;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.TopView;

/**
 *安全充值中心
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {
	@Override
	protected void AppInit() {
		// An empty token sends the user to LoginActivity and finishes this screen. The
		// layout is still set, because finish() does not leave the method.
		if (CbbApplication.token.equals("")) {
			AppUtils.startActivity(context, LoginActivity.class, null);
			AppUtils.showCenterToast(context, "你还没有登录 ，请先登录");
			this.finish();
		}
		setContentView(R.layout.recharge_activity);
	}

	@Override
	protected void DataInit() {
		topView.setTitle("安全充值中心");
		topView.resetLeftText();
		topView.setBackListener(new RechargeDialogCallback(this));
		topView.setSubmitButton("充值记录", new RechargeOpenAccountDetailCallback(this));
		
	}

	@Override
	protected void Destroy() {
		
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topView);
		yinlianEntry = (RelativeLayout) findViewById(R.id.yinlian_yuyin_entry);	//银联充值
		alipayEntry = (RelativeLayout) findViewById(R.id.alipay_entry);			//支付宝 
		hiddenEntry = (RelativeLayout) findViewById(R.id.hidden_entry);
		hiddenEntryTwo = (RelativeLayout) findViewById(R.id.hidden_entry_two);
		hiddenView = findViewById(R.id.hidden_divide);
		hiddenViewTwo = findViewById(R.id.hidden_divide_two);
		
		/*不显示这些入口*/
		hiddenEntryTwo.setVisibility(View.GONE);
		hiddenView.setVisibility(View.GONE);
		hiddenEntry.setVisibility(View.GONE);
		hiddenViewTwo.setVisibility(View.GONE);
		
	}

	@Override
	protected void ViewListen() {
		//充值方式
		yinlianEntry.setOnClickListener(this);
		alipayEntry.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.yinlian_yuyin_entry:	//银联语音
			AppUtils.startActivity(context, YinlianYuyinActivity.class, null);
			break;
		case R.id.alipay_entry:		//支付宝
			AppUtils.startActivity(context, AlipayFastActivity.class, null);
			break;
		default:
			break;
		}
	}
	
	private TopView topView;
	private RelativeLayout yinlianEntry;
	private RelativeLayout alipayEntry;
	private RelativeLayout hiddenEntry;
	private RelativeLayout hiddenEntryTwo;
	private View hiddenView;
	private View hiddenViewTwo;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed by returning true and goes through finishWithUpdate. Every
		// other key returns false without calling the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finishWithUpdate();
			return true;
		}
		return false;
	}
	
	/**
	 * 更新数据并退出页面
	 */
	final void finishWithUpdate() {
		// Sends update_justmoney before finishing, on every path that reaches here.
		AppUtils.sendMsgBroadcast(context, "update_justmoney");
		this.finish();
	}
}
