/*
 * Shows a progress dialog before the record request and keeps it on the owner so that
 * ZhuiqiResponseHandler can dismiss it.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class ZhuiqiPrepareCallback implements PreExecuteCallback<String>
{
	final RecordListViewForZhuiqi owner;

	ZhuiqiPrepareCallback(RecordListViewForZhuiqi rfn)
	{
		owner = rfn;
	}
	
	@Override
	public final void onPreExecute()
	{
		owner.progressDialog = ProgressDialogUtil.showProgress(owner.context);
	}
}
