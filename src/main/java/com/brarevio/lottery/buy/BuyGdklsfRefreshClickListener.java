/*
 * Reloads the activity's issue list on each click of the view it is attached to, whichever view
 * that is.
 */
package com.brarevio.lottery.buy;

import android.view.View;

final class BuyGdklsfRefreshClickListener
    implements android.view.View.OnClickListener
{

    final BuyGdklsfActivity activity;

    BuyGdklsfRefreshClickListener(BuyGdklsfActivity buygdklsfactivity)
    {
        activity = buygdklsfactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.loadIssueList();
    }
}
