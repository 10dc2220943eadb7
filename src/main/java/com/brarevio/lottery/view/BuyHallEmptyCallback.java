/*
 * Pre-execute callback for the buy hall whose onPreExecute does nothing, so no setup runs before
 * the request.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class BuyHallEmptyCallback implements PreExecuteCallback<String> {

	final BuyHallView buyHallView;
	
	BuyHallEmptyCallback(BuyHallView view) {
		buyHallView = view;
	}
	
	@Override
	public void onPreExecute() {
		
	}

}
