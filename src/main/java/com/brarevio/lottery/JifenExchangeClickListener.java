/*
 * Confirms an exchange from a dialog button by starting JifenActivity's async sequence.
 * ExchangeLoadingTask shows progress, ExchangeQueryTask posts the request and
 * ExchangeResultHandler handles the reply, receiving the gift item.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

import com.brarevio.lottery.model.GiftItemModel;

final class JifenExchangeClickListener implements android.content.DialogInterface.OnClickListener {
	final JifenActivity activity;

	JifenExchangeClickListener(JifenActivity activity, GiftItemModel giftItemModel) {
		this.activity = activity;
		model = giftItemModel;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.doAsync(new ExchangeLoadingTask(this),
				new ExchangeQueryTask(this),
				new ExchangeResultHandler(this, model));
	}
	
	private final GiftItemModel model;
}
