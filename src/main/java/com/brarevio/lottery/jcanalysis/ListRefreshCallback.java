package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.StartListener;

/**
 * Ends the pull refresh view's refresh once a tab has loaded.
 */
final class ListRefreshCallback implements StartListener {
   final JingjicaiAnalysisJLActivity activity;

   ListRefreshCallback(JingjicaiAnalysisJLActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStart() {
      this.activity.pullRefreshView.onHeaderRefreshComplete();
   }
}
