/*
 * Toggles the guest option of one row. Clearing it removes the row from selectedItems and drops
 * its dan flag only when host and vs are also unset. Setting it adds the row once, guarded by
 * contains. Then it notifies the listener and refreshes the list.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemModel;

final class GuestClickListener implements View.OnClickListener {
	final BetSelectionAdapter adapter;
	private final JcListItemModel item;

	public GuestClickListener(BetSelectionAdapter adapter, JcListItemModel item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (this.item.guestSelected) {
			this.item.guestSelected = false;
			// If host or vs is still set, the row keeps its dan flag and its place in
			// selectedItems.
			if (this.item.hostSelected || this.item.vsSelected) {
			} else {
				this.item.isdan = false;
				adapter.selectedItems.remove(this.item);
			}
		} else {
			this.item.guestSelected = true;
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
