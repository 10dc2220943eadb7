/*
 * Shows the purchase record list for one game code, passed in the "gc" extra. The list sits in a
 * frame container under a titled top bar and loads its first page as soon as ViewInit builds it.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.brarevio.lottery.view.RecordListViewForMainOrder;
import com.brarevio.lottery.view.TopView;

public class BuyRecordListActivity extends BaseActivity {

	private FrameLayout container;
	private RecordListViewForMainOrder recordList;
    private TopView topView;

	private String gameCode = "";

	@Override
	protected void AppInit() {
		setContentView(R.layout.actv_buyrecord_list);

		// Without extras gameCode stays empty. Extras lacking "gc" make it null, and that value is
		// passed as-is to the list in ViewInit.
		Bundle bd = getIntent().getExtras();
		if (bd != null) {
			gameCode = bd.getString("gc");
		}
	}

	@Override
	protected void DataInit() {
        topView.setTitle("购买记录");
        topView.resetLeftText();
    }

	@Override
	protected void Destroy() {

    }

	@Override
	protected void ViewInit() {
        topView = (TopView)findViewById(R.id.topview);
		container = (FrameLayout) findViewById(R.id.container);
		recordList = new RecordListViewForMainOrder(context, "all", gameCode);
        container.addView(recordList);
        // Loading starts in ViewInit, so the request goes out before DataInit sets the title.
        recordList.loadData(1);
    }

	@Override
	protected void ViewListen() {

    }

}
