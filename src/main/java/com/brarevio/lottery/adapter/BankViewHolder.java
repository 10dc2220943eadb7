/*
 * Holds one bank row's six views so BankListAdapter.getView looks them up once per inflated row
 * and reuses them through the tag; the byte-taking constructor forwards to the private one.
 */
package com.brarevio.lottery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class BankViewHolder {
	final BankListAdapter adapter;

	private BankViewHolder(BankListAdapter adapter) {
		this.adapter = adapter;
	}

	// Package-level entry to the private constructor.
	BankViewHolder(BankListAdapter adapter, byte unused) {
		this(adapter);
	}
	public ImageView leftIcon;
	public ImageView bankLogo;
	public TextView nameText;
	public TextView numberText;
	public ImageView defaultIcon;
	public View divider;
}
