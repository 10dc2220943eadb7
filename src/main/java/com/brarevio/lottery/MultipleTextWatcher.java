/*
 * Watches the amount field. After each edit it turns the typed amount into a per-group unit
 * target, stores it on the activity and reapplies the current tab's split.
 */
package com.brarevio.lottery;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The amount field of the optimisation screen. An odd amount counts as the next even one, since a
 * unit costs 2. The current tab's split is applied again only when every group gets at least one
 * unit; other input is left as typed.
 */
final class MultipleTextWatcher implements TextWatcher {
	final OptimizeActivity activity;

	MultipleTextWatcher(OptimizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		try {
			int amount = Integer.parseInt(editable.toString());
			// Example: 7 becomes 8, which gives 4 units.
			int even = (amount % 2 == 1) ? (amount + 1) : amount;
			// Each group needs at least one unit. With 4 units and 3 groups the split is
			// reapplied; with 5 groups it is not, and targetMultiple keeps its old value.
			if (even / 2 >= activity.betItems.size()) {
				activity.targetMultiple = even / 2;
				// The false flag differs from the true that the tab warning listeners pass; what
				// it switches is decided inside selectTab.
				activity.selectTab(activity.currentTab, activity.targetMultiple, false);
			}
		} catch (Exception e) {
			// Not a number: the split stays as it was.
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
