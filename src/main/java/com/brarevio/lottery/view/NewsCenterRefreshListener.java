/*
 * Pull-to-refresh sets both page counters to 1, clears the loaded news and removes the load-more
 * footer, then requests page 1 again; the response handler adds the footer back once items return.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.listener.FinishListener;

final class NewsCenterRefreshListener implements FinishListener
{
	final RecordListViewForNewsCenter owner;

	NewsCenterRefreshListener(RecordListViewForNewsCenter rfn)
	{
		owner = rfn;
	}
	
	@Override
	public final void onFinish()
	{
		owner.pageNumber = 1;
		owner.startPage = 1;
		owner.newsItems.clear();
		owner.listView.removeFooterView(owner.loadMoreView);
		
		owner.loadNews(owner.pageNumber);
	}
}
