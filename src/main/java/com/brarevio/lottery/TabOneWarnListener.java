/*
 * Positive button of the tab 1 conflict warning. It rounds the amount field up to even, writes
 * that value back into the field, and applies tab 1 with the unit count derived from it.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

/**
 * Confirms the conflict warning and applies tab 1 anyway, as a tap on it would without conflicts.
 */
final class TabOneWarnListener implements DialogInterface.OnClickListener {
	final OptimizeActivity activity;

	TabOneWarnListener(OptimizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Already on tab 1, so there is nothing to apply.
		if (activity.currentTab == 1) {
			return;
		}
		try {
			int amount = Integer.parseInt(activity.multipleInput.getText().toString());
			int even = (amount % 2 == 1) ? (amount + 1) : amount;
			activity.multipleInput.setText(String.valueOf(even));
			activity.targetMultiple = even / 2;
			// Example: 5 becomes 6, which gives 3 units; with 4 groups the field shows 6 but the
			// tab is not switched.
			if (activity.targetMultiple >= activity.betItems.size()) {
				activity.selectTab(1, activity.targetMultiple, true);
			}
		} catch (Exception e) {
			// Non-numeric input is replaced by 0, and no tab is applied.
			activity.multipleInput.setText("0");
		}
	}
}
