/*
 * Posts the tab's params to the basketball player ranking URL through the shared HttpClientHelper
 * and returns the response; params are read when get runs, so they must be set first.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class PlayerDataSupplier implements ResultSupplier {

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(tab.context).post(ApiUrls.getLanQiuPlayerRakingUrl(), tab.params);
	}

	PlayerDataSupplier(BasketballMatchTab3 basketballmatchtab3) {
		tab = basketballmatchtab3;
	}

    final BasketballMatchTab3 tab;
}
