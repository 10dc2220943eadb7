/*
 * Pairs a choice count with an isDan flag. The adapter reference is only stored.
 */
package com.brarevio.lottery.adapter;

public final class ChoiceInfo {
   final BetSelectionAdapter adapter;
   public int count;
   public boolean isDan;

   public ChoiceInfo(BetSelectionAdapter adapterInstance, int choiceCount, boolean isDan) {
      this.adapter = adapterInstance;
      this.count = choiceCount;
      this.isDan = isDan;
   }
}
