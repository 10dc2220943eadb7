/*
 * Holds choice indexes and odds lists together with match and total selection counts. The
 * constructor starts both lists empty, and the counts start at zero as int fields.
 */
package com.brarevio.lottery.adapter;

import java.util.ArrayList;

public final class SelectionSummary {
   final BetSelectionAdapter adapter;
   public ArrayList<Integer> choiceIndexes;
   public ArrayList<ArrayList<Float>> oddsLists;
   public int matchCount;
   public int totalSelected;

   public SelectionSummary(BetSelectionAdapter adapterInstance) {
      this.adapter = adapterInstance;
      this.choiceIndexes = new ArrayList<>();
      this.oddsLists = new ArrayList<>();
   }
}
