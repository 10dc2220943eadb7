/*
 * Sets up a recharge screen with four preset tabs, an amount field, a submit button and a record
 * button. AppInit inflates the layout and ViewInit looks up the views, so AppInit has to run first
 * or every lookup finds nothing. DataInit writes the defaults, and ViewListen hands this activity
 * to a separate listener object for each control. Fields without the private modifier stay visible
 * within the package, so those listener objects can reach them.
 */
package com.brarevio.lottery.pay;

import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.brarevio.lottery.view.TopView;

public class AlipayBankCardActivity extends BaseActivity {
	private TopView topView;
	TextView bankTab0, bankTab1, bankTab2, bankTab3;
	EditText amountEdit;
	private Button submitButton;
	private TextView recordButton;
	TextView infoText;
	/**
	 * Index of the highlighted preset tab. It starts at 0, which matches the selected style
	 * DataInit gives bankTab0.
	 */
	int selectedTab = 0;
	BaseDataModel<PayBackUrlModel> payBackModel = new BaseDataModel<PayBackUrlModel>();
	/**
	 * Created during field initialisation with this activity, so it already exists before any of
	 * the lifecycle hooks below run.
	 */
	Handler handler = new AlipayResultHandler(this);

	@Override
	protected void AppInit() {
		setContentView(R.layout.activity_bankcardalipay);
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topview);
		bankTab0 = (TextView) findViewById(R.id.btn_tab0);
		bankTab1 = (TextView) findViewById(R.id.btn_tab1);
		bankTab2 = (TextView) findViewById(R.id.btn_tab2);
		bankTab3 = (TextView) findViewById(R.id.btn_tab3);
		amountEdit = (EditText) findViewById(R.id.edit_amount);
		submitButton = (Button) findViewById(R.id.btn_submit);
		recordButton = (TextView) findViewById(R.id.btn_charge_record);
		infoText = (TextView) findViewById(R.id.text_info);
	}

	@Override
	protected void DataInit() {
		// Depends on ViewInit having filled topView; called earlier, it would throw a
		// NullPointerException.
		topView.setTitle("支付宝银行快捷充值");
		topView.resetLeftText();

		amountEdit.setText("100");
		// Tab 0 gets the selected background and text colour, and tabs 1 to 3 get the unselected
		// pair. This screen writes the styles by hand instead of using a selectTab helper, so
		// changing a tab's look means editing these lines.
		bankTab0.setBackgroundResource(R.drawable.bet_short_btn_click);
		bankTab1.setBackgroundResource(R.drawable.btn_confirm);
		bankTab2.setBackgroundResource(R.drawable.btn_confirm);
		bankTab3.setBackgroundResource(R.drawable.btn_confirm);
		bankTab0.setTextColor(0xffd24c0a);
		bankTab1.setTextColor(0xff898989);
		bankTab2.setTextColor(0xff898989);
		bankTab3.setTextColor(0xff898989);
	}

	@Override
	protected void ViewListen() {
		submitButton.setOnClickListener(new AlipayWapPayHelper(this));
		recordButton.setOnClickListener(new ToggleVisibilityListener2(this));
		bankTab0.setOnClickListener(new Preset100Listener(this));
		bankTab1.setOnClickListener(new Preset500Listener(this));
		bankTab2.setOnClickListener(new Preset1000Listener(this));
		bankTab3.setOnClickListener(new Preset2000Listener(this));

	}

	@Override
	protected void Destroy() {

	}
}
