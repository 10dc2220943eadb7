/*
 * Shows chase records in four RecordListViewForZhuiqi lists, one per status string, stacked in a
 * ViewFlipper. They are in the same order as the four tab labels set in DataInit. selectTab
 * switches the flipper to a child and calls that list's loadData(1). ViewInit opens tab 0, and the
 * tab listener receives this activity.
 */
package com.brarevio.lottery;

import android.widget.ViewFlipper;

import com.brarevio.lottery.view.RecordListViewForZhuiqi;
import com.brarevio.lottery.view.TabView;
import com.brarevio.lottery.view.TopView;

@Deprecated
public class ZuiqiActivity extends BaseActivity {

	private TopView topView;
	private TabView tabView;
	private ViewFlipper viewFlipper;

	private RecordListViewForZhuiqi allRecordList;
	private RecordListViewForZhuiqi handingRecordList;
	private RecordListViewForZhuiqi stopRecordList;
	private RecordListViewForZhuiqi completeRecordList;

	int tabIndex = 0;

	@Override
	protected void AppInit() {
		setContentView(R.layout.activity_zhuiqi);
	}

	@Override
	protected void Destroy() {
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topView);
		tabView = (TabView) findViewById(R.id.recordTabView);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
		allRecordList = new RecordListViewForZhuiqi(context, "all");
		handingRecordList = new RecordListViewForZhuiqi(context,
				"handing");
		stopRecordList = new RecordListViewForZhuiqi(context, "stop");
		completeRecordList = new RecordListViewForZhuiqi(context, "complete");

		// Child order here must match the tab order, because selectTab uses one index for both: 0
		// all, 1 handing, 2 stop, 3 complete.
		viewFlipper.addView(allRecordList);
		viewFlipper.addView(handingRecordList);
		viewFlipper.addView(stopRecordList);
		viewFlipper.addView(completeRecordList);

		selectTab(0);
	}

	@Override
	protected void ViewListen() {
		tabView.setMyClickListener(new ZuiqiTabClickListener(this));

	}

	@Override
	protected void DataInit() {

		topView.setTitle("追期记录");
		topView.resetLeftText();

		String[] s = new String[] { "全部", "进行中", "自行停止", "满条件停止" };
		tabView.setData(s);

	}

	/**
	 * For example, index 2 shows stopRecordList and calls its loadData(1) unless isLoading reports
	 * a load in progress. Every reselect loads page 1 again, and an index outside 0 to 3 does
	 * nothing.
	 */
	final void selectTab(int index) {
		if (index == 0) {
			viewFlipper.setDisplayedChild(0);
			if (!allRecordList.isLoading())
				allRecordList.loadData(1);
		} else if (index == 1) {
			viewFlipper.setDisplayedChild(1);
			if (!handingRecordList.isLoading())
				handingRecordList.loadData(1);
		} else if (index == 2) {
			viewFlipper.setDisplayedChild(2);
			if (!stopRecordList.isLoading())
				stopRecordList.loadData(1);
		} else if (index == 3) {
			viewFlipper.setDisplayedChild(3);
			if (!completeRecordList.isLoading())
				completeRecordList.loadData(1);
		}
	}
}
