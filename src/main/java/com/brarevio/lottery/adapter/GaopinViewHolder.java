/*
 * Keeps one GaopinBeishuAdapter row's views, filled on each getView call because that adapter
 * inflates every row anew; the byte-taking constructor forwards to the private one.
 */
package com.brarevio.lottery.adapter;

import android.widget.TextView;

import com.brarevio.lottery.view.NumberSelectView;

final class GaopinViewHolder {
	final GaopinBeishuAdapter adapter;

	private GaopinViewHolder(GaopinBeishuAdapter adapter) {
		this.adapter = adapter;
	}

	// Package-level entry to the private constructor.
	GaopinViewHolder(GaopinBeishuAdapter adapter, byte unused) {
		this(adapter);
	}
	public TextView issueText;
	public TextView periodText;
	public NumberSelectView numberSelect;
	public TextView moneyText;
	public TextView winMoneyText;
	public TextView winPercentText;
}
