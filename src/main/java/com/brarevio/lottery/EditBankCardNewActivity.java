/*
 * Edit-bank-card screen: it listens for a permission-guarded broadcast, reads bindName and
 * bindMobile from the launching intent, binds the form layouts and submit button, then starts an
 * async bank list query. DataInit and ViewListen use topView and submitLayout, which ViewInit
 * looks up.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.brarevio.lottery.model.Bank3Model;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;

public class EditBankCardNewActivity extends BaseActivity {



	private TopView topView;
	
	LinearLayout nameLayout;
	LinearLayout bankLayout;
	LinearLayout mobileLayout;
	LinearLayout cardLayout;
	private LinearLayout submitLayout;

	private EditBankCardNewActivity$UpdateReceiver updateReceiver = null;

	String bindName = "";
	String bindMobile = "";

	BaseDataModel<ArrayList<Bank3Model>> bankData = new BaseDataModel<ArrayList<Bank3Model>>();

	@Override
	protected void AppInit() {
		setContentView(R.layout.actv_editbankcardnew);
		// 广播
		if (updateReceiver == null) {
			try {
				updateReceiver = new EditBankCardNewActivity$UpdateReceiver(this);
				IntentFilter filter = new IntentFilter();
				filter.addAction("com.brarevio.lottery.msg");
				// Only senders holding the custom permission can reach this receiver; any
				// exception while registering is silently dropped.
				registerReceiver(updateReceiver, filter, "com.brarevio.lottery.permission.MSG", null);
			} catch (Exception e) {
			}
		}
		Intent it = getIntent();
		if (it != null) {
			Bundle bd = it.getExtras();
			if (bd != null) {
				// Bundle.getString returns null for a missing key, so the empty-string defaults
				// can be replaced by null here.
				bindName = bd.getString("bindName");
				bindMobile = bd.getString("bindMobile");
			}
		}
	}

	@Override
	protected void DataInit() {
		topView.setTitle("银行卡管理");
        topView.resetLeftText();
        
        loadBanks();
	}

	@Override
	protected void Destroy() {
		// Unregisters only when a receiver was created in AppInit.
		if (updateReceiver != null) {
			this.unregisterReceiver(updateReceiver);
		}
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topview);
		nameLayout = (LinearLayout) findViewById(R.id.name_layout);
        bankLayout = (LinearLayout) findViewById(R.id.bank_layout);
        mobileLayout = (LinearLayout) findViewById(R.id.mobile_layout);
        cardLayout = (LinearLayout) findViewById(R.id.card_layout);
        submitLayout = (LinearLayout) findViewById(R.id.verify_submit_btn);
	}

	@Override
	protected void ViewListen() {
		submitLayout.setOnClickListener(new BankCardVerifyClickListener(this));
	}

	public final void loadBanks() {
		// Hands the query request to doAsync together with a loading callback and a list callback,
		// each built around this activity.
		this.doAsync(new BankCardLoadingCallback(this), new BankCardQueryRequest(this), new BankCardListCallback(this));
	}
}
