/*
 * Refresh sets paging back to 1, drops the loaded items and the load-more footer, then loads page
 * 1; the response handler adds the footer back for page 1.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.listener.FinishListener;

final class ZhuiqiRefreshListener implements FinishListener
{
	final RecordListViewForZhuiqi owner;

	ZhuiqiRefreshListener(RecordListViewForZhuiqi rfn)
	{
		owner = rfn;
	}
	
	@Override
	public final void onFinish()
	{
		owner.pageNumber = 1;
		owner.pageStart = 1;
		owner.items.clear();
		owner.listView.removeFooterView(owner.loadMoreView);
		
		owner.loadData(1);
	}
}
