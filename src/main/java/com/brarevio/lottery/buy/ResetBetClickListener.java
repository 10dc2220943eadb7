/*
 * On any dialog button, it goes through the handler's activity to clear selected matches, set the
 * choose adapter's mode to 1 and toggle the panel, in that order.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class ResetBetClickListener implements DialogInterface.OnClickListener{
      final JcBetResultHandler owner;

	  ResetBetClickListener(JcBetResultHandler handler) {
		    owner = handler;
	  }
	 

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			owner.activity.clearSelectedMatches();
			owner.activity.chooseAdapter.setMode(1);
			owner.activity.togglePanel();
		}
	}
