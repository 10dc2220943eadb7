/*
 * Scrolls JlAnalysisTabSel1's scroll view down by 80 density-independent pixels whenever a message
 * arrives and the given view's top lies within that distance of the screen bottom.
 */
package com.brarevio.lottery.jcanalysis;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class TabOneScrollHandler extends Handler {
   final JlAnalysisTabSel1 tabSel;
   private final View view;

   TabOneScrollHandler(JlAnalysisTabSel1 tabSel, View view) {
      this.tabSel = tabSel;
      this.view = view;
   }

   @Override
   public final void handleMessage(Message message) {
      int[] location = new int[2];
      this.view.getLocationInWindow(location);
      // On a density of 2.0 the offset is 160 px; on a 1920 px screen a view whose top is below
      // 1760 triggers a 160 px scroll.
      int offset = (int)(80.0F * AppUtils.getDensity(this.tabSel.context));
      // Scroll down when the view sits too close to the bottom of the screen
      if(AppUtils.getScreenHeight(this.tabSel.context) - offset < location[1]) {
         this.tabSel.scrollView.scrollBy(0, offset);
      }

   }
}
