/*
 * A load-more tap shows the footer's loading state and requests the page held in the owner's
 * pageStart.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class ZhuiqiLoadMoreClick implements View.OnClickListener
{
	final RecordListViewForZhuiqi owner;
	
	ZhuiqiLoadMoreClick(RecordListViewForZhuiqi rlv)
	{
		owner = rlv;
	}
	
	@Override
	public final void onClick(View v)
	{
		owner.loadMoreView.setLoading(true);
		owner.loadData(owner.pageStart);
	}
}
