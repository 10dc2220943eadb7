/*
 * Deprecated screen listing the user's own purchase records in three tabs (all, won and not won).
 * Each tab is a RecordListView page held in a ViewFlipper. ViewInit creates the three pages in
 * that order and opens tab 0 at once. The tab view's click listener, installed in ViewListen,
 * switches pages through showTab.
 */
package com.brarevio.lottery;

import android.widget.ViewFlipper;

import com.brarevio.lottery.view.RecordListView;
import com.brarevio.lottery.view.TabView;
import com.brarevio.lottery.view.TopView;

@Deprecated
public class BuyLotteryActivity extends BaseActivity {

	private ViewFlipper viewFlipper;
	private RecordListView allRecordList;
	private RecordListView lottedRecordList;
	private RecordListView unlottedRecordList;
	int currentIndex = 0;
    private String filter = "all";
    private TopView topView;
    private TabView tabView;

	@Override
	protected void AppInit() {
        setContentView(R.layout.actv_buy_lottery);
    }

	@Override
	protected void DataInit() {
        topView.setTitle("自购记录");
        topView.resetLeftText();

        // showTab maps indexes 0, 1 and 2 to the pages in the order ViewInit added them, so these
        // labels must keep the same order.
        String[] arrName = {"全部","已中奖","未中奖 "};
        tabView.setData(arrName);
    }

	@Override
	protected void Destroy() {

    }

	@Override
	protected void ViewInit() {
        topView = (TopView)findViewById(R.id.topview);
        tabView = (TabView)findViewById(R.id.tabview);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        // Each list is built with its own filter string: "all", "lotted" or "unlotted".
        allRecordList = new RecordListView(context, "all");
        lottedRecordList = new RecordListView(context, "lotted");
        unlottedRecordList = new RecordListView(context, "unlotted");
        viewFlipper.addView(allRecordList);
        viewFlipper.addView(lottedRecordList);
        viewFlipper.addView(unlottedRecordList);
        // Called from ViewInit, so the first list starts loading before DataInit sets the title
        // and tab labels.
        showTab(0);
    }

	@Override
	protected void ViewListen() {
        tabView.setMyClickListener(new BuyLotteryTabClickListener(this));
    }

	/**
	 * Shows the page for indx and reloads it from page 1 unless that list is already loading, so
	 * every visit to a tab refreshes it. An index outside 0 to 2 changes nothing.
	 */
	final void showTab(int indx){
		if (indx == 0) {
			viewFlipper.setDisplayedChild(0);
			if (!allRecordList.isLoading()) {
				allRecordList.loadData(1);
			}
		} else if(indx == 1) {
			viewFlipper.setDisplayedChild(1);
			if (!lottedRecordList.isLoading()) {
				lottedRecordList.loadData(1);
			}
		} else if(indx == 2) {
			viewFlipper.setDisplayedChild(2);
			if (!unlottedRecordList.isLoading()) {
				unlottedRecordList.loadData(1);
			}
		}
	}
}
