/*
 * Posts the tab's params to the basketball schedule URL through the shared HttpClientHelper and
 * returns the response; params are read when get runs, so they must be set first.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class TeamOrderDataSupplier implements ResultSupplier {

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(tab.context).post(ApiUrls.getLanQiuTakingonUrl(), tab.params);
	}

	TeamOrderDataSupplier(BasketballMatchTab2 basketballmatchtab2) {
		tab = basketballmatchtab2;
	}

    final BasketballMatchTab2 tab;
}
