/*
 * Maps a click on a navigation list position to another play-type screen for BuyJcJlRfsfctivity:
 * positions 0 and 2 to 5 each start one activity, override the transition with the same two
 * animation resources and finish this screen. Position 1 and any position outside 0 to 5 leave the
 * current screen open and start nothing.
 */
package com.brarevio.lottery.buy;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.uitl.AppUtils;

final class RfsfctivityNavClickListener implements AdapterView.OnItemClickListener
{

    RfsfctivityNavClickListener(BuyJcJlRfsfctivity buyjcjlrfsfctivity)
    {
        activity = buyjcjlrfsfctivity;
    }

    final BuyJcJlRfsfctivity activity;

    // Opens the play type at the clicked position and closes this screen; position 1 is the current one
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
        if(i != 1)
        {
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
            } else
            if(i == 5)
            {
                // Position 5 is the last one handled; anything higher falls through with no
                // action.
                AppUtils.startActivity(activity.context, BuyJcJlHhtzdgActivity.class, null);
                activity.overridePendingTransition(0x10a0000, 0x10a0001);
                activity.finish();
            }
        }
    }
}
