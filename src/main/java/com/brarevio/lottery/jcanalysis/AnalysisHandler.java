/*
 * Runs the delayed retry that DelayedSelectListener posts: it shows both team views and the bottom
 * label, then applies the header offset carried in msg.what.
 */
package com.brarevio.lottery.jcanalysis;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class AnalysisHandler extends Handler {
    final JingjicaiAnalysisActivity activity;

    AnalysisHandler(JingjicaiAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        activity.hostTeamView.setVisibility(View.VISIBLE);
        activity.guestTeamView.setVisibility(View.VISIBLE);
        activity.bottomLabelView.setVisibility(View.VISIBLE);
        activity.updateHeaderOffset(msg.what);
    }
}
