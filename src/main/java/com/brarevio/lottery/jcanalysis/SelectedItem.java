/*
 * Holds a label and position pair tied to one JcAnalysisTabSel4.
 */
package com.brarevio.lottery.jcanalysis;

final class SelectedItem {
    final JcAnalysisTabSel4 tabSel;
    String label;
    int position;

    SelectedItem(JcAnalysisTabSel4 tabSel) {
        this.tabSel = tabSel;
    }
}
