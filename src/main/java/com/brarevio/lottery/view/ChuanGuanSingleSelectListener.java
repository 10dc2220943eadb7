/*
 * Click handler for the main list. It clears all extra-list selections and toggles the tapped main
 * item, leaving the other main items as they are, so several can be selected at once. Both
 * adapters are refreshed before the listener, if set, receives onModelChanged(null).
 */
package com.brarevio.lottery.view;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.JcChuanModel;

final class ChuanGuanSingleSelectListener implements android.widget.AdapterView.OnItemClickListener {

	final ChuanGuanView chuanGuanView;
	
	ChuanGuanSingleSelectListener(ChuanGuanView view) {
		chuanGuanView = view;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		for (int i = 0; i < chuanGuanView.extraList.size(); i++) {
			chuanGuanView.extraList.get(i).isSelected = false;
		}
		chuanGuanView.extraAdapter.notifyDataSetChanged();

		if (chuanGuanView.mainList.get(position).isSelected) {
			chuanGuanView.mainList.get(position).isSelected = false;
		} else {
			chuanGuanView.mainList.get(position).isSelected = true;
		}
		chuanGuanView.mainAdapter.notifyDataSetChanged();

		if (chuanGuanView.listener != null) {
			chuanGuanView.listener.onModelChanged(null);
		}

	}

}
