/*
 * Click handler for the extra list. It clears every main-list selection, toggles the tapped extra
 * item and clears the other extra items, so at most one extra item stays selected. Both adapters
 * are refreshed before the listener is told.
 */
package com.brarevio.lottery.view;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.JcChuanModel;

final class ChuanGuanMultiSelectListener implements android.widget.AdapterView.OnItemClickListener {

	final ChuanGuanView chuanGuanView;
	
	ChuanGuanMultiSelectListener(ChuanGuanView view) {
		chuanGuanView = view;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		for (int i = 0; i < chuanGuanView.mainList.size(); i++) {
			chuanGuanView.mainList.get(i).isSelected = false;
		}

		chuanGuanView.mainAdapter.notifyDataSetChanged();

		for (int i = 0; i < chuanGuanView.extraList.size(); i++) {
			if (i == position) {
				if (chuanGuanView.extraList.get(position).isSelected) {
					chuanGuanView.extraList.get(position).isSelected = false;
				} else {
					chuanGuanView.extraList.get(position).isSelected = true;
				}
			} else {
				chuanGuanView.extraList.get(i).isSelected = false;
			}
		}

		chuanGuanView.extraAdapter.notifyDataSetChanged();

		// onModelChanged receives null, and when no listener is set the notice is skipped.
		if (chuanGuanView.listener != null) {
			chuanGuanView.listener.onModelChanged(null);
		}

	}

}
