/*
 * One instance per topic view, each bound at construction to a fixed index. The click reads the
 * model the activity holds at tap time, so it follows whatever the latest load stored.
 */
package com.brarevio.lottery;

import android.view.View;

/**
 * Topic view at the given index: opens the article of the loaded help item at that index. Before
 * the list has loaded (or past its end) the tap does nothing.
 */
final class NewGuyHelpItemClickListener implements View.OnClickListener {
	final NewGuyHelpActivity activity;
	private final int index;

	NewGuyHelpItemClickListener(NewGuyHelpActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		// Every level is checked because newsModel stays null until a reply parses, and the model
		// or its list may be absent from it.
		if (activity.newsModel != null && activity.newsModel.model != null && activity.newsModel.model.newslists != null
				&& index < activity.newsModel.model.newslists.size()) {
			// The numeric nid is passed as a string, the form openArticle takes.
			activity.openArticle(String.valueOf(activity.newsModel.model.newslists.get(index).nid));
		}
	}
}
