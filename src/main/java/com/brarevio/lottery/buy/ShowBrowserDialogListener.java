/*
 * On click it picks a page URL by game code and appends the app's URL parameters. It then opens
 * BrowserActivity with that URL under the "url" key and finishes the buy activity, so going back
 * does not return to the buy screen.
 */
package com.brarevio.lottery.buy;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;

final class ShowBrowserDialogListener implements
		DialogInterface.OnClickListener {
	final WinningHistoryCallback holder;

	ShowBrowserDialogListener(WinningHistoryCallback holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		String targetUrl = "";
		if ("ssq".equals(holder.host.activity.game.gameCode)) {
			targetUrl = ApiUrls.ssqPageUrl;
		} else {
			if ("ChaoJiDaLeTou".equals(holder.host.activity.game.gameCode)) {
				targetUrl = ApiUrls.dltPageUrl;
			}
		}

		// Game codes other than the two checked above reach this line with an empty target URL.
		targetUrl = AppUtils.appendUrlParams(targetUrl);
		Bundle bundle = new Bundle();
		bundle.putString("url", targetUrl);
		AppUtils.startActivity(holder.host.activity.context,
				BrowserActivity.class, bundle);
		holder.host.activity.finish();
	}
}
