/*
 * Parses the lottery-open JSON response into buyHallView.openNowData using the
 * LotteryOpenTypeToken type. When the result has status 0 and a non-empty list, it hands that list
 * to BuyHallView.showOpenNowList.
 */
package com.brarevio.lottery.view;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

final class BuyHallOpenJsonCallback implements ResultCallback {

	final BuyHallView buyHallView;
	
	BuyHallOpenJsonCallback(BuyHallView view) {
		buyHallView = view;
	}
	@Override
	public final void onResult(Object obj) {
		String result = (String) obj;
		// A blank response skips both parsing and display.
		if (!TextUtil.isBlank(result)) {

			// A syntax error is only logged and openNowData keeps its earlier value, so the check
			// below may act on the previous response.
			try {
				buyHallView.openNowData = (BaseDataModel) buyHallView.gson.fromJson(result,
						new LotteryOpenTypeToken(this).getType());
			} catch (JsonSyntaxException e) {
				Log.e("iws", "LotteryOpen json转换错误 e:" + e);
			}

			if (buyHallView.openNowData != null && buyHallView.openNowData.status == 0
					&& buyHallView.openNowData.model != null) {
				if (((ArrayList) buyHallView.openNowData.model).size() > 0) {
					BuyHallView.showOpenNowList(buyHallView, (List) buyHallView.openNowData.model);
				}
			}
		}
	}

}
