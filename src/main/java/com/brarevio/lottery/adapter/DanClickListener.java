/*
 * Flips the dan flag on one row, but only when the row has at least one pick; a click on a row
 * with no pick does nothing. Turning a dan on is refused with a centred toast once 8 dans already
 * exist, and in that case no listener or refresh runs.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemModel;
import com.brarevio.lottery.uitl.AppUtils;

final class DanClickListener implements View.OnClickListener {
	final BetSelectionAdapter adapter;
	private final JcListItemModel item;


	public DanClickListener(BetSelectionAdapter adapter, JcListItemModel itemData) {
		this.adapter = adapter;
		this.item = itemData;
	}

	@Override
	public final void onClick(View v) {
		if(item.hostSelected || item.guestSelected || item.vsSelected){
			if (item.isdan) {
				item.isdan = false;
			} else {
				// countDan counts dan rows in selectedItems, so a ninth dan is blocked here and
				// the flag stays unset.
				if(adapter.countDan() == 8){
					AppUtils.showCenterToast(adapter.context, "最多只能选8个胆");
					return;
				}else{
					item.isdan = true;
				}
			}

			if (adapter.selectionListener != null) {
				adapter.selectionListener.onComplete();
			}

			adapter.notifyDataSetChanged();
		}
	}
}
