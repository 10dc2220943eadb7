/*
 * Each click swaps the texts of the activity's left and right labels between the same two strings
 * and broadcasts a different action for each direction.
 */
package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class BuyGdklsfHotColdToggleListener
    implements android.view.View.OnClickListener
{

    final BuyGdklsfActivity activity;

    BuyGdklsfHotColdToggleListener(BuyGdklsfActivity buygdklsfactivity)
    {
        activity = buygdklsfactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if (activity.leftLabel.getText().toString().equals("\u9057\u6f0f"))
        {
            activity.leftLabel.setText("\u51b7\u70ed");
            activity.rightLabel.setText("\u9057\u6f0f");
            AppUtils.sendMsgBroadcast(activity.context, "actionshowlenre");
            // Returning here keeps the next check from seeing the text just written and swapping
            // the labels straight back. A left label holding neither string leaves the click
            // ignored.
            return;
        }
        if (activity.leftLabel.getText().toString().equals("\u51b7\u70ed"))
        {
            activity.leftLabel.setText("\u9057\u6f0f");
            activity.rightLabel.setText("\u51b7\u70ed");
            AppUtils.sendMsgBroadcast(activity.context, "actionshowyilou");
        }
    }
}
