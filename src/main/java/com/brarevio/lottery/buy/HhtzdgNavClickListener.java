/*
 * Maps a click on a navigation list position to another play-type screen: positions 0 to 4 each
 * start one activity, apply the same pair of transition animations and finish
 * BuyJcJlHhtzdgActivity. Any other position, including 5, which the other navigation listeners map
 * to BuyJcJlHhtzdgActivity, does nothing.
 */
package com.brarevio.lottery.buy;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.uitl.AppUtils;

final class HhtzdgNavClickListener implements AdapterView.OnItemClickListener
{

    HhtzdgNavClickListener(BuyJcJlHhtzdgActivity buyjcjlhhtzdgactivity)
    {
        activity = buyjcjlhhtzdgactivity;
    }

    final BuyJcJlHhtzdgActivity activity;

    // Opens the play type at the clicked position and closes this screen
    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        if(i == 0)
        {
            // Starts the next screen with no extras; the clicked view and row id are not used.
            AppUtils.startActivity(activity.context, BuyJcJlSfActivity.class, null);
            // Must follow the start call and come before finish; the same two animation resources
            // are used in every branch.
            activity.overridePendingTransition(0x10a0000, 0x10a0001);
            // Closing this screen keeps repeated play-type switches from stacking screens.
            activity.finish();
        } else
        if(i == 1)
        {
            AppUtils.startActivity(activity.context, BuyJcJlRfsfctivity.class, null);
            activity.overridePendingTransition(0x10a0000, 0x10a0001);
            activity.finish();
        } else
        if(i == 2)
        {
            AppUtils.startActivity(activity.context, BuyJcJlSfcActivity.class, null);
            activity.overridePendingTransition(0x10a0000, 0x10a0001);
            activity.finish();
        } else
        if(i == 3)
        {
            AppUtils.startActivity(activity.context, BuyJcJlDxfActivity.class, null);
            activity.overridePendingTransition(0x10a0000, 0x10a0001);
            activity.finish();
        } else
        if(i == 4)
        {
            AppUtils.startActivity(activity.context, BuyJcJlHhtzActivity.class, null);
            activity.overridePendingTransition(0x10a0000, 0x10a0001);
            activity.finish();
        }
    }
}
