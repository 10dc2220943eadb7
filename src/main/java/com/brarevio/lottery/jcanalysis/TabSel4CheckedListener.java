/*
 * Redraws the ranking on any check change, whichever button or state, but only once the owner's
 * team list holds at least one team; otherwise the change is ignored.
 */
package com.brarevio.lottery.jcanalysis;

import android.widget.CompoundButton;

final class TabSel4CheckedListener implements CompoundButton.OnCheckedChangeListener {
    final JcAnalysisTabSel4 owner;

    TabSel4CheckedListener(JcAnalysisTabSel4 sel) {
        owner = sel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (owner.teamList != null && owner.teamList.size() != 0) {
            owner.showRanking();
        }
    }

}
