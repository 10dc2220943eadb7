/*
 * First button of the success dialog built by HemaiStartResultHandler: sets result code 101 on the
 * activity, then finishes it.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class HemaiStartFinishListener implements
		DialogInterface.OnClickListener {
	final HemaiStartResultHandler parent;

	HemaiStartFinishListener(
			HemaiStartResultHandler parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		this.parent.activity.setResult(101);
		this.parent.activity.finish();
	}
}
