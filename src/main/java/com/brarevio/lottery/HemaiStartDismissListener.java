/*
 * Dialog click listener holding a HemaiStartActivity; its onClick is empty, so pressing that
 * button runs no code of its own.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class HemaiStartDismissListener implements
		DialogInterface.OnClickListener {
	final HemaiStartActivity activity;

	HemaiStartDismissListener(
			HemaiStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
