/*
 * When the close callback fires, opens the account detail screen from the fast-pay activity's
 * context with a bundle whose "type" is 1.
 */
package com.brarevio.lottery.pay;

import android.os.Bundle;

import com.brarevio.lottery.AccountDeatilActivity;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.CloseCallback;

final class AccountDetailOpener
	implements CloseCallback
{
	final AlipayFastActivity activity;

	AccountDetailOpener(AlipayFastActivity alipayfastactivity)
	{
		activity = alipayfastactivity;
	}

	@Override
	public final void onClose()
	{
		Bundle bundle = new Bundle();
		bundle.putInt("type", 1);
		AppUtils.startActivity(activity.context, AccountDeatilActivity.class, bundle);
	}
}
