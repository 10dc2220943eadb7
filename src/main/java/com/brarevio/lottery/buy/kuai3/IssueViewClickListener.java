/*
 * Forwards a click on the issue view to the owner's callback as a refresh request, and does
 * nothing while no callback is set.
 */
package com.brarevio.lottery.buy.kuai3;

import android.view.View;

final class IssueViewClickListener implements View.OnClickListener {

    final BuyKuai3IssueView owner;

    IssueViewClickListener(BuyKuai3IssueView buyKuai3IssueView) {
        this.owner = buyKuai3IssueView;
    }

    @Override
    public final void onClick(View v) {
        if (this.owner.callback != null) {
            this.owner.callback.onRefresh();
        }
    }
}
