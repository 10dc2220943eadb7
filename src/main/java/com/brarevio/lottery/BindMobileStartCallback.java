/*
 * Pre-request step that shows a progress dialog and keeps it in pgView for the result callbacks to
 * dismiss. It also makes the top bar focusable, in touch mode as well.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class BindMobileStartCallback
implements PreExecuteCallback<String>
{
	final BindMobileActivity activity;

	BindMobileStartCallback(BindMobileActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final void onPreExecute()
	{
		activity.pgView=ProgressDialogUtil.showProgress(activity.context);
		activity.topView.setFocusable(true);
		activity.topView.setFocusableInTouchMode(true);
	}

}
