package com.brarevio.lottery.jcanalysis;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

/**
 * The message content is never read; each message arrives as the same request to check the anchor
 * position.
 */
final class ScrollToVisibleHandler extends Handler {
    final JcAnalysisTabSel1 tab;
    private final View anchorView;

    ScrollToVisibleHandler(JcAnalysisTabSel1 tab, View anchorView) {
        this.tab = tab;
        this.anchorView = anchorView;
    }

    // Scrolls down by 80dp when the anchor view sits within 80dp of the bottom of the screen.
    @Override
    public final void handleMessage(Message msg) {
        int[] loc = new int[2];
        this.anchorView.getLocationInWindow(loc);
        // 80dp in pixels, e.g. density 2.0 gives 160px; the same value is the threshold and the
        // scroll distance.
        int offset = (int) (80.0f * AppUtils.getDensity(tab.context));
        if (AppUtils.getScreenHeight(tab.context) - offset < loc[1]) {
            tab.scrollView.scrollBy(0, offset);
        }
    }
}
