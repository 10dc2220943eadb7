/*
 * Caches a row's text and icon views for MemberCreditCardAdapter; the byte-taking constructor only
 * forwards to the private one.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class BankItemHolder {
	final MemberCreditCardAdapter adapter;

	private BankItemHolder(MemberCreditCardAdapter adapter) {
		this.adapter = adapter;
	}

	// Package-level entry to the private constructor.
	BankItemHolder(MemberCreditCardAdapter adapter, byte unused) {
		this(adapter);
	}
	public TextView text;
	public ImageView icon;
}
