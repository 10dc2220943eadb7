/*
 * Runs before a briefing request starts and puts a loading text into the briefing view, which
 * stays until something later sets a new description.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.view.JcBetBriefingData;

final class BriefingLoadingCallback implements com.brarevio.lottery.callback.PreExecuteCallback<String> {
   final BetSelectionAdapter adapter;
   private final JcBetBriefingData briefingData;

   BriefingLoadingCallback(BetSelectionAdapter adapterInstance, JcBetBriefingData data) {
      this.adapter = adapterInstance;
      this.briefingData = data;
   }

   @Override
   public final void onPreExecute() {
      this.briefingData.setDescription("数据加载中...");
   }
}
