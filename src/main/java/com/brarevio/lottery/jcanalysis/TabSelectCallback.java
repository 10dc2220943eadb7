/*
 * On a tab selection, stores the index in activity.tabIndex, highlights that tab and refreshes it,
 * so later reads of tabIndex, such as TabRefreshCallback's, see the new tab.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.SelectionListener;

final class TabSelectCallback implements SelectionListener {
   final JingjicaiAnalysisJLActivity activity;

   TabSelectCallback(JingjicaiAnalysisJLActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemSelected(int index) {
      this.activity.tabIndex = index;
      this.activity.tabView.setSelected(this.activity.tabIndex);
      this.activity.refreshCurrentTab();
   }
}
