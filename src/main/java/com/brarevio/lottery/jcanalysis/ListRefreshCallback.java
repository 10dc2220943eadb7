package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.StartListener;

/**
 * Turns a start event into a refresh of the pull refresh view.
 */
final class ListRefreshCallback implements StartListener {
   final JingjicaiAnalysisJLActivity activity;

   ListRefreshCallback(JingjicaiAnalysisJLActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStart() {
      this.activity.pullRefreshView.startRefresh();
   }
}
