/*
 * Registered as a global layout listener, it copies headerContent's height into the list's
 * refreshHeight on the first layout pass. It then unregisters itself, so later layouts never
 * change that value.
 */
package com.brarevio.lottery.view;

import android.view.ViewTreeObserver;

/**
 * Reads the header content's height once it has been laid out: that height is how far the
 * header must be pulled before a release triggers the refresh.
 */
final class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final XListView listView;

	HeaderLayoutListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onGlobalLayout() {
		listView.refreshHeight = listView.headerContent.getHeight();
		listView.headerContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
