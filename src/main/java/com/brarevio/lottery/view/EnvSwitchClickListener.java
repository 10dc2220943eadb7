/*
 * Handles a pick in an environment list dialog: it closes that dialog and asks for confirmation,
 * passing the chosen index as a string to RestartClickListener.
 */
package com.brarevio.lottery.view;

import android.content.DialogInterface;

final class EnvSwitchClickListener implements DialogInterface.OnClickListener {
	final MoreView outerView;
	EnvSwitchClickListener(final MoreView view) {
		outerView = view;
	}
	
	@Override
	public final void onClick(DialogInterface di, int which) {
		di.dismiss();
		String selectEnv = which + "";
		MessageDialog2.show(outerView.context, "", "切换环境会自动重启应用，确认切换?", new RestartClickListener(this, selectEnv)).show();
	}
}
