/*
 * A load-more tap puts the footer into its loading state and requests the page held in the owner's
 * startPage.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class NewsCenterLoadMoreClick implements View.OnClickListener
{
	final RecordListViewForNewsCenter owner;
	
	NewsCenterLoadMoreClick(RecordListViewForNewsCenter rlv)
	{
		owner = rlv;
	}
	
	@Override
	public final void onClick(View v)
	{
		owner.loadMoreView.setLoading(true);
		
		//request 加载下一页
		owner.loadNews(owner.startPage);
	}
}
