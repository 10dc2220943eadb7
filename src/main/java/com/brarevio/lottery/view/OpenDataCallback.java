/*
 * Handles the response of a LotteryOpenView load. It ends the pull-to-refresh header, then either
 * reports a network failure or parses the JSON into outerView.data. From a parsed model it filters
 * the prizecenter list into the adapter and feeds LottedRator to the roll view. After an empty
 * response or a usable parsed one, the error view is shown only if the list holds no rows.
 */
package com.brarevio.lottery.view;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.LotteryOpenModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

//加载完成后处理数据
final class OpenDataCallback implements ResultCallback {
	//用于获取父view中成员变量
	final LotteryOpenView outerView;
	OpenDataCallback(final LotteryOpenView view) {
		outerView = view;
	}
	
	@Override
	public final void onResult(Object arg0) {
		String result = (String) arg0;
		outerView.refreshView.onHeaderRefreshComplete();
		// An empty string is treated as a failed request; rows already shown stay, so the error
		// view appears only when the list is empty.
		if (result.equals("")) {
			if (outerView.listView.getCount() == 0) {
				outerView.errorView.setVisibility(View.VISIBLE);
			} else {
				outerView.errorView.setVisibility(View.GONE);
			}
			AppUtils.showCenterToast(outerView.context, outerView.context.getResources().getString(R.string.network_failed));
		} else {
			try {
				Gson gson = new GsonBuilder().disableHtmlEscaping().create();
				// On a JsonSyntaxException the assignment does not happen, and data keeps its
				// previous value.
				outerView.data = gson.fromJson(result, new OpenAllTypeToken(this).getType());
			} catch (JsonSyntaxException e) {
				Log.e("iws", "LotteryOpen json转换错误 e:" + e);
			}
			if (outerView.data == null) {
				AppUtils.showCenterToast(outerView.context, "获取开奖信息异常");
			} else {
				if (outerView.data.status == 0) {
					if (outerView.data.model != null) {
						outerView.openList = outerView.data.model.prizecenter;
						// Removal shifts later items left, so i is stepped back: removing index 1
						// of three makes the old index 2 the next item checked, at index 1.
						for (int i = 0; i < outerView.openList.size(); i++) {
							LotteryOpenModel item = outerView.openList.get(i);
							GameModel game = CbbApplication.gameModels.get(item.n);
							// Drops rows with no known game, an empty code, or a game whose
							// category is 2.
							if (game == null || item.code.equals("") || AppUtils.getGameCategory(game.gameCode) == 2) {
								outerView.openList.remove(item);
								i--;
							}
						}
						outerView.adapter.setModels(outerView.openList);
						outerView.nowList = outerView.data.model.LottedRator;
						if (outerView.nowList != null && outerView.nowList.size() > 0) {
							outerView.rollView.setVisibility(View.VISIBLE);
							outerView.rollView.setData(outerView.nowList);
						}
					}
					// 记下当前时间
					outerView.lastLoadTime = System.currentTimeMillis();
				} else {
					AppUtils.showCenterToast(outerView.context, outerView.data.msg);
				}
				if (outerView.listView.getCount() == 0) {
					outerView.errorView.setVisibility(View.VISIBLE);
				} else {
					outerView.errorView.setVisibility(View.GONE);
				}
			}
		}
	}
}
