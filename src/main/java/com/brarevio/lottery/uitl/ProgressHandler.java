/*
 * Message 1 shows a progress dialog on ShareLogin.loginContext and stores it so
 * PartnerLoginCallback can dismiss it; other codes are ignored.
 */
package com.brarevio.lottery.uitl;

import android.os.Handler;
import android.os.Message;

import com.brarevio.lottery.view.ProgressDialogUtil;

final class ProgressHandler extends Handler {
	ProgressHandler() {
		super();
	}
	
	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
			case 1:
				ShareLogin.progressDialog = ProgressDialogUtil.showProgress(ShareLogin.loginContext);
				break;
		}

		super.handleMessage(message);
	}
}
