/*
 * Picks a bank-account opening area from a grid, with a search row and a confirm button. The mode
 * field drives refreshView: 0 shows the area list titled 开户地址, 1 shows a city list with title as
 * the back label, and 2 shows a selection screen whose back action resets everything. In modes 0
 * and 1 the "找不到" top button is given BankCityPanelSwitchListener.
 */
package com.brarevio.lottery;

import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.brarevio.lottery.adapter.StringArrayAdapter;
import com.brarevio.lottery.view.CloseCallback;
import com.brarevio.lottery.view.TopView;

public class BankCityActivity extends BaseActivity {
	private TopView topView;
	GridView gridView;
	LinearLayout searchLayout;
	EditText searchInput;
	private Button confirmButton;
	String[] items;
	String[] filteredItems;
	StringArrayAdapter adapter;
	private CloseCallback listener;
	int mode = 0;

	@Override
	protected void Destroy() {
		
	}

	@Override
	protected void AppInit() {
		setContentView(R.layout.bankcity);
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) this.findViewById(R.id.topview);
		gridView = (GridView) this.findViewById(R.id.gridview);
		searchLayout = (LinearLayout) this.findViewById(R.id.searchLayout);
		searchInput = (EditText) this.findViewById(R.id.searchInput);
		confirmButton = (Button) this.findViewById(R.id.confirmButton);
	}

	@Override
	protected void ViewListen() {
		gridView.setOnItemClickListener(new BankCityItemClickListener(this));
		this.confirmButton.setOnClickListener(new BankCityConfirmClickListener(this));
	}

	String title = "";
	String selectedValue = "";

	/**
	 * Rebuilds only the title bar for the current mode and leaves the grid contents to the caller;
	 * any mode other than 0, 1 or 2 leaves the bar unchanged.
	 */
	final void refreshView() {
		if (mode == 0) {
			topView.resetLeftText();
			topView.setTitle("开户地址");
			topView.setSubmitButton("找不到", listener);
		}
		else if (mode == 1) {
			topView.setLeftText(title);
			topView.setBackListener(new BankCityResetListener(this));
			topView.setTitle("城市");
			topView.setSubmitButton("找不到", listener);
		}
		else if (mode == 2) {
			topView.setLeftText("选择");
			topView.setBackListener(new BankCityResetAllListener(this));
			topView.setTitle("开户地址");
			// Mode 2 clears the submit action by passing empty text and a null callback.
			topView.setSubmitButton("", (CloseCallback) null);
		}
	}

	/**
	 * Thirty-four city string-array resource ids, one per region, with Beijing first and Macau
	 * last.
	 */
	int[] itemIds = new int[] {
			R.array.city_beijing, R.array.city_tianjin, R.array.city_hebei, R.array.city_shanxi, R.array.city_neimenggu, R.array.city_liaoning, R.array.city_jilin, R.array.city_heilongjiang,
			R.array.city_shanghai, R.array.city_jiangsu, R.array.city_zhejiang, R.array.city_anhui, R.array.city_fujian, R.array.city_jiangxi, R.array.city_shandong, R.array.city_henan, R.array.city_hubei,
			R.array.city_hunan, R.array.city_guangdong, R.array.city_guangxi, R.array.city_hainan, R.array.city_chongqing, R.array.city_sichuan, R.array.city_guizhou, R.array.city_yunnan, R.array.city_xizang,
			R.array.city_shaanxi, R.array.city_gansu, R.array.city_qinghai, R.array.city_ningxia, R.array.city_xinjiang, R.array.city_taiwan, R.array.city_xianggang, R.array.city_aomen
	};

	@Override
	protected void DataInit() {
		// The listener must exist before refreshView runs, because refreshView passes it to
		// setSubmitButton in modes 0 and 1; created later, null would be passed instead.
		listener = new BankCityPanelSwitchListener(this);
		this.refreshView();
		items = context.getResources().getStringArray(R.array.bankarea);
		adapter = new StringArrayAdapter(context, items);
		gridView.setAdapter(adapter);
	}
}
