/*
 * Maps a click on a navigation list position to another play-type screen for BuyJcJlSfActivity:
 * positions 1 to 5 each start one activity, override the transition with the same two animation
 * resources and finish this screen. Position 0 and any position outside 0 to 5 start nothing and
 * leave the screen open.
 */
package com.brarevio.lottery.buy;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.uitl.AppUtils;

final class SfNavClickListener implements AdapterView.OnItemClickListener
{

    SfNavClickListener(BuyJcJlSfActivity buyjcjlsfactivity)
    {
        activity = buyjcjlsfactivity;
    }

    final BuyJcJlSfActivity activity;

    // Opens the play type at the clicked position and closes this screen; position 0 is the current one
    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Guarding on position 0 first means reselecting the current type neither reloads nor
        // closes the screen.
        if(i != 0)
        {
            if(i == 1)
            {
                // No extras are passed, so the target screen starts from its own defaults.
                AppUtils.startActivity(activity.context, BuyJcJlRfsfctivity.class, null);
                // Called after the start and before finish, with the same animation pair in every
                // branch.
                activity.overridePendingTransition(0x10a0000, 0x10a0001);
                // Finishing keeps repeated switches between play types from stacking screens.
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
