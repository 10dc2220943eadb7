/*
 * Forwards clicks to the issue view's listener, read at click time; when no listener is set, the
 * click is ignored.
 */
package com.brarevio.lottery.buy.klpk3;

import android.view.View;

final class Klpk3IssueClickListener
	implements View.OnClickListener
{
	final BuyKlpk3IssueView issueView;

	Klpk3IssueClickListener(BuyKlpk3IssueView issueView)
	{
		this.issueView = issueView;
	}

	@Override
	public final void onClick(View v)
	{
		if (this.issueView.listener != null)
			this.issueView.listener.onRefresh();
	}
}
