/*
 * Shows the user's records in three tabs (all, lotted, unlotted), each a RecordListViewForHemai
 * placed in a ViewFlipper. Tab clicks come through HemaiRecordTabClick. ViewInit opens the first
 * tab straight away.
 */
package com.brarevio.lottery;

import android.widget.ViewFlipper;

import com.brarevio.lottery.view.RecordListViewForHemai;
import com.brarevio.lottery.view.TabView;
import com.brarevio.lottery.view.TopView;

/**
 * 合买记录
 */
@Deprecated
public class HemaiRecordActivity extends BaseActivity {

	private TopView topView;
	private TabView tabView;
	private ViewFlipper viewFlipper;

	private RecordListViewForHemai allListView, lottedListView, unlottedListView;

	int currentTab = 0;
	private String recordType = "all";

	/**
	 * Tab index 0, 1 or 2 selects the matching flipper child, which follows the order the lists
	 * were added in ViewInit. Page 1 is reloaded unless that list is already loading. Any other
	 * index does nothing.
	 */
	final void showTab(int what) {
		if (what == 0) { 
			viewFlipper.setDisplayedChild(0);
			if (!allListView.isLoading()) {
				allListView.loadData(1);
			}
		} else if (what == 1) {
			viewFlipper.setDisplayedChild(1);
			if (!lottedListView.isLoading()) {
				lottedListView.loadData(1);
			}
		} else if (what == 2) { 
			viewFlipper.setDisplayedChild(2);
			if (!unlottedListView.isLoading()) {
				unlottedListView.loadData(1);
			}
		}
	}
	
	@Override
	protected void AppInit() {
		setContentView(R.layout.record_period_activity);
	}

	@Override
	protected void Destroy() {
	}

	@Override
	protected void DataInit() {
		topView.setTitle("合买记录");
		topView.resetLeftText();
		// Label order must match the flipper child order used by showTab.
		String[] types = { "全部", "已中奖", "未中奖 " };
		tabView.setData(types);
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.gameView);
		tabView = (TabView)findViewById(R.id.betTabView);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper1);
		allListView = new RecordListViewForHemai(context,"all");
		lottedListView = new RecordListViewForHemai(context,"lotted");
		unlottedListView = new RecordListViewForHemai(context,"unlotted");
		viewFlipper.addView(allListView);
		viewFlipper.addView(lottedListView);
		viewFlipper.addView(unlottedListView);

		// Loads the "all" list as soon as the views exist, before any tab click.
		showTab(0);
	}

	@Override
	protected void ViewListen() {
		tabView.setMyClickListener(new HemaiRecordTabClick(this));
	}
}
