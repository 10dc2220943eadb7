/*
 * On any message, reads the target view's position in the window and scrolls the owner's scroll
 * view down by 80 density units when the view's top lies within that distance of the screen bottom
 * or below it.
 */
package com.brarevio.lottery.jcanalysis;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class TabSel4ScrollHandler extends Handler {
    final JcAnalysisTabSel4 owner;
    private final View targetView;

    TabSel4ScrollHandler(JcAnalysisTabSel4 sel, View view) {
        owner = sel;
        targetView = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        // With density 3 the step is 240 pixels, so on a 1920-pixel screen a view whose y exceeds
        // 1680 triggers the scroll.
        int scrollHight = (int) (80 * AppUtils.getDensity(owner.context));
        if (AppUtils.getScreenHeight(owner.context) - scrollHight < location[1]) {
            owner.scrollView.scrollBy(0, scrollHight);
        }
    }

}
