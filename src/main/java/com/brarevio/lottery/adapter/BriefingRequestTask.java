/*
 * Produces the raw briefing reply by posting the adapter's params through HttpClientHelper. The
 * URL is getSportteryTakingonDataUrl, or getLanQiuSportteryTakingonDataUrl when
 * AppUtils.getGameCategory returns 4 for the adapter's gameName. loadBriefing pairs this task with
 * BriefingResponseCallback, which parses the returned value.
 */
package com.brarevio.lottery.adapter;

import java.util.Map;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class BriefingRequestTask implements ResultSupplier {
	final BaseJcListAdapter adapter;
	private final Map params;

	BriefingRequestTask(BaseJcListAdapter jcListAdapter, Map params) {
		this.adapter = jcListAdapter;
		this.params = params;
	}

	public final Object get() {
		String getSportteryTakingonData = ApiUrls
				.getSportteryTakingonDataUrl();

		if (AppUtils.getGameCategory(this.adapter.gameName) == 4) {
			getSportteryTakingonData = ApiUrls
					.getLanQiuSportteryTakingonDataUrl();
		}

		return HttpClientHelper.getInstance(this.adapter.context).post(getSportteryTakingonData,
				this.params);
	}
}
