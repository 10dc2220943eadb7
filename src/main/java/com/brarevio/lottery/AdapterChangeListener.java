/*
 * Passes selection changes from the bet group adapter back to the optimisation screen, so every
 * change recomputes the summary at once.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.adapter.SelectionChangeListener;

/**
 * A group switched on or off, or its multiple changed, in the list: the totals are counted again.
 */
final class AdapterChangeListener implements SelectionChangeListener {
	final OptimizeActivity activity;

	AdapterChangeListener(OptimizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged() {
		// Nothing is cached here; each call reads the activity's current state.
		activity.updateSummary();
	}
}
