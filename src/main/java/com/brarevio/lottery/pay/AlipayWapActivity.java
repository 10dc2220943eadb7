/*
 * Builds a recharge screen that reads two extras, "secondtype" and "times", from the launching
 * intent. AppInit inflates the layout and reads the extras, ViewInit gathers the four tabs, amount
 * field, buttons and balance views, and DataInit writes the default amount and selects tab 0.
 * DataInit then uses times to choose between the empty tip and the more-recharge panel with the
 * live balance. Submit, record, tab clicks and amount edits go to listener objects that receive
 * this activity and can read its package-visible fields.
 */
package com.brarevio.lottery.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.brarevio.lottery.view.RechargeMoreView;
import com.brarevio.lottery.view.TopView;

public class AlipayWapActivity extends BaseActivity {
	private TopView topView;
	EditText amountEdit;
	private Button submitButton;
	private TextView recordButton;
	TextView balanceText;
	private RechargeMoreView rechargeMoreView;
	private TextView emptyTipText;
	private LinearLayout rechargeLayout;
	private TextView balanceValue;
	private TextView[] tabViews = new TextView[4];
	int tabIndex = 0;

	// 从上个页面接收到的一些参数
	private int times = 0;

	BaseDataModel<PayBackUrlModel> payBackModel = new BaseDataModel<PayBackUrlModel>();
	/**
	 * Starts empty, but AppInit overwrites it whenever extras exist. Bundle.getString returns null
	 * for an absent key, so this field can hold null as well as empty text.
	 */
	String secondType = "";

	@Override
	protected void AppInit() {
		setContentView(R.layout.activity_wapalipay);

		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				secondType = bundle.getString("secondtype");
				// Without a "times" extra the default 0 is kept, which selects the basic layout in
				// DataInit.
				times = bundle.getInt("times", 0);
			}
		}
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topview);
		tabViews[0] = (TextView) findViewById(R.id.btn_tab0);
		tabViews[1] = (TextView) findViewById(R.id.btn_tab1);
		tabViews[2] = (TextView) findViewById(R.id.btn_tab2);
		tabViews[3] = (TextView) findViewById(R.id.btn_tab3);
		amountEdit = (EditText) findViewById(R.id.edit_amount);
		submitButton = (Button) findViewById(R.id.btn_submit);
		recordButton = (TextView) findViewById(R.id.btn_charge_record);
		balanceText = (TextView) findViewById(R.id.text_info);
		rechargeMoreView = (RechargeMoreView) findViewById(R.id.rechargeMoreView);
		emptyTipText = (TextView) findViewById(R.id.emptyTipText);

		rechargeLayout = (LinearLayout) findViewById(R.id.rechargeLayout);
		balanceValue = (TextView) findViewById(R.id.balanceText);
	}

	@Override
	protected void DataInit() {
		topView.setTitle("支付宝网页充值");
		topView.resetLeftText();
		amountEdit.setText("100");
		// Must come after ViewInit, because selectTab touches all four entries of tabViews.
		selectTab(0);

		// Any non-zero times, negative included, shows the panel and balance and replaces the
		// title below. 0 shows only the empty tip.
		if (times == 0) {
			rechargeMoreView.setVisibility(View.GONE);
			rechargeLayout.setVisibility(View.GONE);
			emptyTipText.setVisibility(View.VISIBLE);
		} else {
			rechargeMoreView.setVisibility(View.VISIBLE);
			rechargeLayout.setVisibility(View.VISIBLE);
			emptyTipText.setVisibility(View.GONE);

			// The balance is read once, when DataInit runs. Concatenating with "" turns it into
			// text whatever its type.
			balanceValue.setText(CbbApplication.balance + "");
			topView.setTitle("安全充值中心");
			topView.setSubmitButton("充值记录", new WapRecordCallback(this));
		}
	}

	@Override
	protected void ViewListen() {
		submitButton.setOnClickListener(new WapSubmitListener(this));
		recordButton.setOnClickListener(new WapRecordListener(this));
		tabViews[0].setOnClickListener(new WapTabListener0(this));
		tabViews[1].setOnClickListener(new WapTabListener1(this));
		tabViews[2].setOnClickListener(new WapTabListener2(this));
		tabViews[3].setOnClickListener(new WapTabListener3(this));
		amountEdit.addTextChangedListener(new WapAmountWatcher(this));
	}

	@Override
	protected void Destroy() {

	}

	/**
	 * Walks all four tabs so that only the one at index gets the selected style. For example,
	 * selectTab(2) highlights tabViews[2] and resets 0, 1 and 3. An out-of-range index leaves
	 * every tab unselected, and tabIndex is left untouched.
	 */
	public final void selectTab(int index) {
		for (int i = 0; i < tabViews.length; i++) {
			if (i == index) {
				tabViews[i]
						.setBackgroundResource(R.drawable.bet_short_btn_click);
				tabViews[i].setTextColor(0xffd24c0a);
			} else {
				tabViews[i].setBackgroundResource(R.drawable.btn_confirm);
				tabViews[i].setTextColor(0xff404141);
			}
		}
	}

}
