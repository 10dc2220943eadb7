/*
 * When a refresh finishes, reloads only the tab that activity.tabIndex selects. Index 0 calls the
 * activity's own loadBriefing, and 1 to 5 call loadData on analysisTab2 to analysisTab6. Any other
 * index does nothing.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.FinishListener;

final class TabRefreshCallback implements FinishListener {
   final JingjicaiAnalysisJLActivity activity;

   TabRefreshCallback(JingjicaiAnalysisJLActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFinish() {
      // tabIndex is set by TabSelectCallback, so this reloads whichever tab was chosen last.
      if(this.activity.tabIndex == 0) {
         this.activity.loadBriefing();
      } else if(this.activity.tabIndex == 1) {
         this.activity.analysisTab2.loadData();
      } else if(this.activity.tabIndex == 2) {
         this.activity.analysisTab3.loadData();
      } else if(this.activity.tabIndex == 3) {
         this.activity.analysisTab4.loadData();
      } else if(this.activity.tabIndex == 4) {
         this.activity.analysisTab5.loadData();
      } else if(this.activity.tabIndex == 5) {
         // The last tab reloads its technical statistics.
         this.activity.analysisTab6.loadData();
      }
   }
}
