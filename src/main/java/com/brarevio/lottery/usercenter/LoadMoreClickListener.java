/*
 * Footer click handler for the growth record list: it puts the footer into its loading state and
 * requests the page held in nextPage through the activity's DataInit.
 */
package com.brarevio.lottery.usercenter;

import android.view.View;

final class LoadMoreClickListener
    implements android.view.View.OnClickListener
{
    final UserGrowthRecordActivity activity;

    LoadMoreClickListener(UserGrowthRecordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.loadMoreView.setLoading(true);
        activity.DataInit();
    }
}
