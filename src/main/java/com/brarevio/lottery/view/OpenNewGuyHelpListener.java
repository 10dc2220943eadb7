/*
 * Opens NewGuyHelpActivity from the buy-hall context and passes a null Bundle, so this click
 * supplies no arguments.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.NewGuyHelpActivity;
import com.brarevio.lottery.uitl.AppUtils;

final class OpenNewGuyHelpListener implements android.view.View.OnClickListener {

	final BuyHallView buyHallView;
	
	OpenNewGuyHelpListener(BuyHallView view) {
		buyHallView = view;
	}
	@Override
	public final void onClick(View v) {
		AppUtils.startActivity(buyHallView.context, NewGuyHelpActivity.class, (Bundle) null);

	}

}
