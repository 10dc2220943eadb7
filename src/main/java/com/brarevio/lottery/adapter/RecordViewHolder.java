/*
 * Field-only holder whose adapter reference is fixed at construction; every view field is public
 * and stays null until AccountRecordAdapter assigns it.
 */
package com.brarevio.lottery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row view holder for AccountRecordAdapter: the record's texts, the cancel link, and the progress row of
 * eight bars and four step icons; the byte argument only selects the package-visible constructor.
 */
final class RecordViewHolder {
	final AccountRecordAdapter adapter;

	/**
	 * Private, so code outside the class reaches it only through the byte overload.
	 */
	private RecordViewHolder(AccountRecordAdapter adapter) {
		this.adapter = adapter;
	}

	// Package-level entry to the private constructor.
	RecordViewHolder(AccountRecordAdapter adapter, byte unused) {
		this(adapter);
	}
	public TextView typeView;
	public TextView cancelView;
	public TextView timeView;
	public TextView amountView;
	public TextView reasonView;
	public TextView statusView;
	public View progressRow;
	/**
	 * The eight bars and four icons are separate fields, so code that walks the progress row has
	 * to name each one.
	 */
	public View barOne;
	public View barTwo;
	public View barThree;
	public View barFour;
	public View barFive;
	public View barSix;
	public View barSeven;
	public View barEight;
	public ImageView iconOne;
	public ImageView iconTwo;
	public ImageView iconThree;
	public ImageView iconFour;
}
