/*
 * Positive button of the order confirmation dialog on the optimisation screen; it starts the
 * optimised order's submission.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class ConfirmOrderListener implements DialogInterface.OnClickListener {
	final OptimizeActivity activity;

	ConfirmOrderListener(OptimizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.submitOptimize();
	}
}
