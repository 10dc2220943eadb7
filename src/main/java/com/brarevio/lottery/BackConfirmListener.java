/*
 * Positive button of the leave dialog; it only finishes the activity, and nothing is written back
 * first.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

/**
 * Leaves the optimisation screen without keeping the changes.
 */
final class BackConfirmListener implements DialogInterface.OnClickListener {
	final OptimizeActivity activity;

	BackConfirmListener(OptimizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
