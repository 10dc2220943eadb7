/*
 * Runs the tenpay WAP top-up form: four preset amount buttons, a free amount field and a submit
 * button, each handled by a listener class built with this activity. The times extra, 0 when
 * absent, sets the mode. At 0 the extra recharge view is hidden. Any other value shows that view,
 * retitles the screen and adds a 充值记录 button. highlightAmount styles the chosen preset as selected
 * and the rest as plain.
 */
package com.brarevio.lottery.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.brarevio.lottery.view.RechargeMoreView;
import com.brarevio.lottery.view.TopView;

/**
 *财付通WAP充值
 */
public class TenpayWapActivity extends BaseActivity {

	@Override
	protected void AppInit() {
		setContentView(R.layout.tenpay_wap_activity);
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				times = bundle.getInt("times", 0);
			}
		}
	}

	@Override
	protected void DataInit() {
		topView.setTitle("财付通WAP充值");
		topView.resetLeftText();
		// The default of 100 goes with index 0 being highlighted, so change both together.
		amountInput.setText("100");
		highlightAmount(0);
		if (times == 0) {
			rechargeMoreView.setVisibility(View.GONE);
		} else {
			rechargeMoreView.setVisibility(View.VISIBLE);
			topView.setTitle("安全充值中心");
			topView.setSubmitButton("充值记录", new TenpayOpenAccountDetailCallback(this));
		}
	}

	@Override
	protected void Destroy() {
		
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topView);
		// The order here fixes which button highlightAmount treats as index 0 to 3, and it matches
		// the listener order in ViewListen.
		amountOptions[0] = (TextView) findViewById(R.id.amount_option1);
		amountOptions[1] = (TextView) findViewById(R.id.amount_option2);
		amountOptions[2] = (TextView) findViewById(R.id.amount_option3);
		amountOptions[3] = (TextView) findViewById(R.id.amount_option4);
		amountInput = (EditText) findViewById(R.id.amount_input);
		submitButton = (Button) findViewById(R.id.submit_button);
		recordLink = (TextView) findViewById(R.id.record_link);
		protocolLink = (TextView) findViewById(R.id.protocol_link);
		rechargeMoreView = (RechargeMoreView) findViewById(R.id.recharge_more_view);
	}

	@Override
	protected void ViewListen() {
		submitButton.setOnClickListener(new TenpaySubmitClickListener(this));
		recordLink.setOnClickListener(new TenpayToggleDetailClickListener(this));
		amountOptions[0].setOnClickListener(new Tenpay100ClickListener(this));
		amountOptions[1].setOnClickListener(new Tenpay500ClickListener(this));
		amountOptions[2].setOnClickListener(new Tenpay1000ClickListener(this));
		amountOptions[3].setOnClickListener(new Tenpay2000ClickListener(this));
		// Typed amounts go to a text watcher built with this activity, apart from the
		// preset-button listeners.
		amountInput.addTextChangedListener(new TenpayAmountTextWatcher(this));
	}

	int selectedTimes = 0;
	
	/**
	 * 金额模式
	 */
	public final void highlightAmount(int id) {
		// For example, highlightAmount(2) gives the third button the selected drawable and accent
		// text and resets the other three. An id outside 0 to 3 leaves all four plain.
		for (int i = 0; i < amountOptions.length; i++) {
			if (i != id) {
				amountOptions[i].setBackgroundResource(R.drawable.pay_amount);
				amountOptions[i].setTextColor(0xff898989);
			} else {
				amountOptions[i].setBackgroundResource(R.drawable.pay_amount_select);
				amountOptions[i].setTextColor(0xffd24c0a);
			}
		}
	}
	
	private RechargeMoreView rechargeMoreView;
	/**
	 * Fixed at four slots and filled in ViewInit. highlightAmount walks every slot, so all four
	 * must be bound before it runs.
	 */
	private TextView[] amountOptions = new TextView[4];
	EditText amountInput;
	private Button submitButton;
	private TextView recordLink;
	TextView protocolLink;
	private TopView topView;
	/**
	 * Copied from the times extra in AppInit, and stays 0 when there are no extras.
	 */
	private int times = 0;
	BaseDataModel<PayBackUrlModel> payUrlData = new BaseDataModel<PayBackUrlModel>();
}
