/*
 * Returning true from onGroupClick marks the click handled, so the ExpandableListView skips its
 * default expand or collapse toggle.
 */
package com.brarevio.lottery.leauge;

import android.view.View;
import android.widget.ExpandableListView;

// Consumes group clicks so that groups cannot be collapsed.
final class NoCollapseGroupClickListener implements ExpandableListView.OnGroupClickListener {

	@Override
	public final boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l) {
		return true;
	}

	NoCollapseGroupClickListener(BasketballMatchTab3 basketballmatchtab3) {
		tab = basketballmatchtab3;
	}

    final BasketballMatchTab3 tab;
}
