/*
 * Maps a click on a navigation list position to another play-type screen for BuyJcJlSfcActivity:
 * positions 0, 1 and 3 to 5 each start one activity, override the transition with the same two
 * animation resources and finish this screen. Position 2 and any position outside 0 to 5 start
 * nothing.
 */
package com.brarevio.lottery.buy;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.uitl.AppUtils;

final class SfcNavClickListener implements AdapterView.OnItemClickListener
{

    SfcNavClickListener(BuyJcJlSfcActivity buyjcjlsfcactivity)
    {
        activity = buyjcjlsfcactivity;
    }

    final BuyJcJlSfcActivity activity;

    // Opens the play type at the clicked position and closes this screen; position 2 is the current one
    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        if(i == 0)
        {
            // No extras are passed, so the target screen starts from its own defaults.
            AppUtils.startActivity(activity.context, BuyJcJlSfActivity.class, null);
            // Called after the start and before finish, with the same animation pair in every
            // branch.
            activity.overridePendingTransition(0x10a0000, 0x10a0001);
            activity.finish();
        } else
        if(i == 1)
        {
            AppUtils.startActivity(activity.context, BuyJcJlRfsfctivity.class, null);
            activity.overridePendingTransition(0x10a0000, 0x10a0001);
            activity.finish();
        } else
        if(i != 2)
        {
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
            } else
            if(i == 5)
            {
                AppUtils.startActivity(activity.context, BuyJcJlHhtzdgActivity.class, null);
                activity.overridePendingTransition(0x10a0000, 0x10a0001);
                activity.finish();
            }
        }
    }
}
