/*
 * Toggles the vs option of one row. When vs was its only option, the row loses its dan flag and
 * leaves selectedItems. Otherwise the row stays selected. Selecting vs adds the row once. Then the
 * listener is notified and the list redraws.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemModel;

final class VsClickListener implements View.OnClickListener {
	final BetSelectionAdapter adapter;
	private final JcListItemModel item;

	public VsClickListener(BetSelectionAdapter adapter, JcListItemModel item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (this.item.vsSelected) {
			this.item.vsSelected = false;
			// The empty branch covers rows that still have host or guest set; they stay in
			// selectedItems.
			if (this.item.guestSelected || this.item.hostSelected) {
			} else {
				this.item.isdan = false;
				adapter.selectedItems.remove(this.item);
			}
		} else {
			this.item.vsSelected = true;
			if(!adapter.selectedItems.contains(this.item)){
				adapter.selectedItems.add(this.item);
			}
		}

		if (adapter.selectionListener != null) {
			adapter.selectionListener.onComplete();
		}

		adapter.notifyDataSetChanged();
	}
}
