/*
 * Reacts to any size change by reapplying the activity's stored scrollOffset to the header,
 * ignoring both values it is given.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.SizeListener;

final class DefaultSelectListener implements SizeListener {
    final JingjicaiAnalysisActivity activity;

    DefaultSelectListener(JingjicaiAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSizeChanged(int oldValue, int newValue) {
        activity.updateHeaderOffset(activity.scrollOffset);
    }
}
