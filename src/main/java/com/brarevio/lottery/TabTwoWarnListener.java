/*
 * Positive button of the tab 2 conflict warning. It rounds the amount field up to even, writes
 * that value back, and applies tab 2 with the unit count derived from it.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

/**
 * Confirms the conflict warning and applies tab 2 anyway, as a tap on it would without conflicts.
 */
final class TabTwoWarnListener implements DialogInterface.OnClickListener {
	final OptimizeActivity activity;

	TabTwoWarnListener(OptimizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Already on tab 2, so there is nothing to apply.
		if (activity.currentTab == 2) {
			return;
		}
		try {
			int amount = Integer.parseInt(activity.multipleInput.getText().toString());
			int even = (amount % 2 == 1) ? (amount + 1) : amount;
			activity.multipleInput.setText(String.valueOf(even));
			activity.targetMultiple = even / 2;
			// Example: 9 becomes 10, which gives 5 units; with 5 groups tab 2 is applied, and with
			// 6 groups only the field changes.
			if (activity.targetMultiple >= activity.betItems.size()) {
				activity.selectTab(2, activity.targetMultiple, true);
			}
		} catch (Exception e) {
			// Non-numeric input is replaced by 0, and no tab is applied.
			activity.multipleInput.setText("0");
		}
	}
}
