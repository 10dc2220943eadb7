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
	/**
	 * Picks the top bar state in refreshView. Only 0, 1 and 2 change it.
	 */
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
	 * Mode 1 puts the title into the left text and resets on back. Mode 2 removes the submit
	 * action by passing null. Any other mode leaves the bar as it was.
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
			topView.setSubmitButton("", (CloseCallback) null);
		}
	}

	int[] itemIds = new int[] {
			2131296258, 2131296259, 2131296260, 2131296261, 2131296262, 2131296263, 2131296264, 2131296265,
			2131296266, 2131296267, 2131296268, 2131296269, 2131296270, 2131296271, 2131296272, 2131296273, 2131296274,
			2131296275, 2131296276, 2131296277, 2131296278, 2131296279, 2131296280, 2131296281, 2131296282, 2131296283,
			2131296284, 2131296285, 2131296286, 2131296287, 2131296288, 2131296289, 2131296290, 2131296291
	};

	@Override
	protected void DataInit() {
		// The listener must exist before refreshView, because modes 0 and 1 hand it to the submit
		// button. Created afterwards, the button would get null.
		listener = new BankCityPanelSwitchListener(this);
		this.refreshView();
		// items holds the full area list, and the adapter starts with all of it.
		items = context.getResources().getStringArray(R.array.bankarea);
		adapter = new StringArrayAdapter(context, items);
		gridView.setAdapter(adapter);
	}
}
