/*
 * Maps the checked radio button to a bank name by its position among the group's children.
 */
package com.brarevio.lottery.pay;

import android.widget.RadioGroup;

/**
 * A bank picked in the radio group: its name is sent as the bank.
 */
final class WapFastBankCheckListener implements RadioGroup.OnCheckedChangeListener {
    final AlipayWapFastActivity activity;

    WapFastBankCheckListener(AlipayWapFastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = group.indexOfChild(group.findViewById(checkedId));
        // indexOfChild gives -1 when the view is not a direct child, e.g. after clearCheck passes
        // -1, and an index past bankNames is skipped too; either way secondType keeps its old
        // value.
        if (index >= 0 && index < activity.bankNames.length) {
            activity.secondType = activity.bankNames[index];
        }
    }
}
