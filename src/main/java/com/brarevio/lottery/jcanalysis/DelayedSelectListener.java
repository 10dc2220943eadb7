/*
 * Applies a size change to the header offset once the guest team view has been laid out, and
 * otherwise defers it.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.SizeListener;

final class DelayedSelectListener implements SizeListener {
    final JingjicaiAnalysisActivity activity;

    DelayedSelectListener(JingjicaiAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSizeChanged(int oldValue, int newValue) {
        // 视图尚未完成布局时稍后重试
        if (activity.guestTeamView.getWidth() == 0) {
            // A width of 0 means layout has not run yet, so newValue goes out as msg.what;
            // AnalysisHandler applies it 10 ms later without checking the width again.
            activity.handler.sendEmptyMessageDelayed(newValue, 10);
        } else {
            activity.updateHeaderOffset(newValue);
        }
    }
}
