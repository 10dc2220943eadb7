/*
 * Handles a tap in the bank list. The adapter's bank type at that position supplies the code
 * stored in flag and the name shown in bankSpinner. A flag of 0 makes type 1, mode 3 ask for a
 * bank.
 */
package com.brarevio.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.adapter.BankListAdapter2;

final class IdentityItemClickListener implements
		AdapterView.OnItemClickListener {
	final IdentityActivity activity;

	private final BankListAdapter2 adapter;

	IdentityItemClickListener(IdentityActivity activity,
			BankListAdapter2 adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public final void onItemClick(AdapterView<?> radioGroup, View v,
			int position, long id) {
		this.activity.flag = this.adapter.getBankType(position).getCode();
		this.activity.bankSpinner.setText(this.adapter.getBankType(position)
				.name());
	}
}
