/*
 * One listener per category view, each bound to its position; the click passes that position as a
 * string id to the static openIntro, so the views' order decides which page opens.
 */
package com.brarevio.lottery;

import android.view.View;

/**
 * Category view at the given index: opens the introduction page whose id is that index (the
 * order categoryViews is filled in ViewInit).
 */
final class NewGuyHelpTabClickListener implements View.OnClickListener {
	final NewGuyHelpActivity activity;
	private final int index;

	NewGuyHelpTabClickListener(NewGuyHelpActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		NewGuyHelpActivity.openIntro(activity, String.valueOf(index));
	}
}
