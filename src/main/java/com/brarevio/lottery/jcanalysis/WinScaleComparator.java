/*
 * Compares two LanQiuTeamOrderMldel entries for JlAnalysisTabSel5 by subtracting the first's
 * winscale from the second's and casting the difference to int.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.LanQiuTeamOrderMldel;

import java.util.Comparator;

final class WinScaleComparator implements Comparator {
   final JlAnalysisTabSel5 tabSel;

   WinScaleComparator(JlAnalysisTabSel5 tabSel) {
      this.tabSel = tabSel;
   }

   // Orders teams by win scale, highest first
   @Override
   public final int compare(Object first, Object second) {
      // Both arguments must be LanQiuTeamOrderMldel; any other type throws a ClassCastException.
      return (int)(((LanQiuTeamOrderMldel)second).winscale - ((LanQiuTeamOrderMldel)first).winscale);
   }
}
