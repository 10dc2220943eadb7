package com.brarevio.lottery.usercenter;

import android.content.Context;
import android.os.Bundle;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.CloseCallback;

/**
 * Top-bar button that opens the level explanation with the current level and privileges. Before
 * the first load, that level is 0.
 */
final class LevelExplainListener implements CloseCallback
{
    final MyUserCenterActivity activity;

    LevelExplainListener(MyUserCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClose()
    {
        Bundle bundle = new Bundle();
        bundle.putInt("level", activity.level);
        // The overview's privileges, as it counts them; empty before the first load.
        bundle.putSerializable("privilegeList", activity.privilegeList);
        AppUtils.startActivity(activity.context, UserLevelActivity.class, bundle);
    }
}
