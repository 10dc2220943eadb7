/*
 * Click listener holding a NetworkWrongView; its onClick takes no action for any click.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class NetworkWrongClickListener implements View.OnClickListener {
	final NetworkWrongView outerView;
	NetworkWrongClickListener(final NetworkWrongView networkWrongView) {
		outerView = networkWrongView;
	}
	
	@Override
	public final void onClick(View v) {
	}
}
