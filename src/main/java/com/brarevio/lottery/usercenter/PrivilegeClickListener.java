/*
 * Opens the privilege screen with the current level and the full model.mp list from the last
 * parsed overview response, not privilegeList, which the overview cuts to four entries; it expects
 * growData.model to have been set by a response.
 */
package com.brarevio.lottery.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.model.UserGrowModel;
import com.brarevio.lottery.uitl.AppUtils;

final class PrivilegeClickListener
    implements android.view.View.OnClickListener
{
    final MyUserCenterActivity activity;

    PrivilegeClickListener(MyUserCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("level", activity.level);
        bundle.putSerializable("privilegeList", activity.growData.model.mp);
        AppUtils.startActivity(activity.context, UserPrivilegeActivity.class, bundle);
    }
}
