/*
 * Sets up a recharge screen built around a card number field, a card password field and three type
 * tabs, each with denomination options. AppInit inflates the layout, fills three denomination
 * label arrays and reads the "times" extra. ViewInit looks up the tabs, the two denomination
 * blocks, the grid and the card fields. DataInit starts with no selection, every tab in the
 * unselected style and the denomination views and card tip hidden, then uses times only to show
 * the more-recharge panel and record button. Grid clicks, tabs, submit and record are handled by
 * listener objects given this activity, which can reach its package-visible fields.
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
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.brarevio.lottery.view.NoScrollGridView;
import com.brarevio.lottery.view.RechargeMoreView;
import com.brarevio.lottery.view.TopView;

public class ChongzhikaActivity extends BaseActivity {
	private TopView topView;

	LinearLayout amountLayout0;
	LinearLayout amountLayout1;
	LinearLayout amountLayout2;
	View denomBlock0;
	View denomBlock1;
	NoScrollGridView denomGrid;
	ChongzhikaOptionAdapter gridAdapter;
	private RechargeMoreView rechargeMoreView;
	EditText cardNumberEdit;
	EditText cardPasswordEdit;
	private Button submitButton;
	private TextView recordButton;
	TextView tipText;
	TextView emptyTipText;

	/**
	 * Three label lists of six, six and two entries. Each label is a number followed by a unit,
	 * for example "100元".
	 */
	String[] denomValuesA, denomValuesB, denomValuesC;
	/**
	 * -1 stands for no selection. DataInit sets it back to -1 each time it runs.
	 */
	int selectedIndex = -1;
	private int times = 0;
	/**
	 * Holds a card type code even before any tab is chosen, because every tab starts unselected.
	 */
	String cardType = "szx";
	/**
	 * These three start empty, and unlike selectedIndex DataInit does not reset them.
	 */
	String selectedValue = "";
	String selectedSeries = "";
	String selectedSubtype = "";
	BaseDataModel<PayBackUrlModel> payBackModel = new BaseDataModel<PayBackUrlModel>();

	@Override
	protected void AppInit() {
		setContentView(R.layout.activity_chongzhika);
		denomValuesA = new String[] { "10元", "30元", "50元", "100元", "300元", "500元", };
		denomValuesB = new String[] { "20元", "30元", "50元", "100元", "300元", "500元", };
		denomValuesC = new String[] { "50元", "100元", };
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// Without extras or the key, times stays 0 and only the panel and top bar setup
				// are skipped.
				times = bundle.getInt("times", 0);
			}
		}
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topview);
		amountLayout0 = (LinearLayout) findViewById(R.id.amountLayout0);
		amountLayout1 = (LinearLayout) findViewById(R.id.amountLayout1);
		amountLayout2 = (LinearLayout) findViewById(R.id.amountLayout2);
		denomBlock0 = findViewById(R.id.denomBlock0);
		denomBlock1 = findViewById(R.id.denomBlock1);
		denomGrid = (NoScrollGridView) findViewById(R.id.denomGrid);
		cardNumberEdit = (EditText) findViewById(R.id.edit_cardnumber);
		cardPasswordEdit = (EditText) findViewById(R.id.edit_cardpassword);
		submitButton = (Button) findViewById(R.id.btn_submit);
		recordButton = (TextView) findViewById(R.id.btn_charge_record);
		tipText = (TextView) findViewById(R.id.text_info);
		emptyTipText = (TextView) findViewById(R.id.cardTipText);
		rechargeMoreView = (RechargeMoreView) findViewById(R.id.rechargeMoreView);
	}

	@Override
	protected void DataInit() {
		topView.setTitle("手机充值卡充值");
		topView.resetLeftText();
		selectedIndex = -1;
		// All three type tabs start in the unselected background, consistent with selectedIndex
		// being -1.
		amountLayout0.setBackgroundResource(R.drawable.btn_confirm);
		amountLayout1.setBackgroundResource(R.drawable.btn_confirm);
		amountLayout2.setBackgroundResource(R.drawable.btn_confirm);
		// A new adapter holding this activity is created on every DataInit run, so a repeated run
		// replaces the one already on the grid.
		gridAdapter = new ChongzhikaOptionAdapter(this);
		denomGrid.setAdapter(gridAdapter);
		// The denomination blocks, grid and card tip all start hidden while no type is selected.
		denomBlock0.setVisibility(View.GONE);
		denomBlock1.setVisibility(View.GONE);
		denomGrid.setVisibility(View.GONE);
		emptyTipText.setVisibility(View.GONE);

		// Here times decides only the panel visibility and the top bar. This screen has no balance
		// row, and the card tip stays hidden either way.
		if (times == 0) {
			rechargeMoreView.setVisibility(View.GONE);
		} else {
			rechargeMoreView.setVisibility(View.VISIBLE);

			// Replaces the title set at the start of DataInit whenever times is non-zero, negative
			// values included.
			topView.setTitle("安全充值中心");
			topView.setSubmitButton("充值记录", new ChongzhikaAccountDetailOpener(this));
		}
	}

	@Override
	protected void ViewListen() {
		denomGrid.setOnItemClickListener(new ChongzhikaGridItemListener(this));
		submitButton.setOnClickListener(new ChongzhiSubmitListener(this));
		recordButton.setOnClickListener(new ChongzhikaPanelToggleListener(this));
		amountLayout0.setOnClickListener(new ChongzhikaFirstTabListener(this));
		amountLayout1.setOnClickListener(new ChongzhikaSecondTabListener(this));
		amountLayout2.setOnClickListener(new ChongzhikaThirdTabListener(this));
	}

	@Override
	protected void Destroy() {

	}
	
}
