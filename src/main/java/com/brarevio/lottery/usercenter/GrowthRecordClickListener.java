/*
 * Opens the growth record screen on click, passing the overview's current level as the "level"
 * extra; before the first overview response that level is still 0.
 */
package com.brarevio.lottery.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class GrowthRecordClickListener
    implements android.view.View.OnClickListener
{
    final MyUserCenterActivity activity;

    GrowthRecordClickListener(MyUserCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("level", activity.level);
        AppUtils.startActivity(activity.context, UserGrowthRecordActivity.class, bundle);
    }
}
