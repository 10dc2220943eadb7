/*
 * Turns the player ranking response into grouped lists for BasketballMatchTab3: it parses the JSON
 * into playerData, buckets players by type, copies the keys and lists into two parallel group
 * lists, refreshes the adapter and expands every group. Blank responses, a null parse result and a
 * non-zero status each end with a toast instead.
 */
package com.brarevio.lottery.leauge;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BasketballPlayerModel;
import com.brarevio.lottery.model.SingleListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;
import java.util.Iterator;

final class PlayerLoadCallback implements ResultCallback {

	@Override
	public final void onResult(Object result) {
		String s = (String) result;
		if (tab.listener != null)
			tab.listener.onStart();
		if (TextUtil.isBlank(s)) {
			AppUtils.showCenterToast(tab.context, tab.context.getResources().getString(0x7f0b002c));
			return;
		}
		try {
			// The TypeToken subclass carries the full nested generic type so Gson can build the
			// nested models.
			tab.playerData = (BaseDataModel<SingleListModel<BasketballPlayerModel>>) tab.gson.fromJson(s, (new PlayerLoadTypeToken(this)).getType());
		}catch (Exception e) {
			Log.e("iws", "LanQiuPlayerRaking json转换错误 e:" + e);
		}
		if (tab.playerData == null) {
			AppUtils.showCenterToast(tab.context, "获取篮球球员数据异常");
			return;
		}
		try {
			if (tab.playerData.status == 0) {
				ArrayList<BasketballPlayerModel> list;
				BasketballPlayerModel basketballplayermodel;
				tab.playersByGroup.clear();
				// The for update clause stores each player's list back under its type after the
				// body runs; for types A, B, A the map ends as A with two players and B with one.
				if (tab.playerData.model != null && ((SingleListModel) tab.playerData.model).list != null && ((SingleListModel) tab.playerData.model).list.size() > 0)
					for (Iterator iterator = ((SingleListModel) tab.playerData.model).list.iterator(); iterator.hasNext(); tab.playersByGroup.put(basketballplayermodel.type, list))
					{
						basketballplayermodel = (BasketballPlayerModel) iterator.next();
						if (tab.playersByGroup.containsKey(basketballplayermodel.type))
						{
							list = tab.playersByGroup.get(basketballplayermodel.type);
							list.add(basketballplayermodel);
						} else
						{
							list = new ArrayList<BasketballPlayerModel>();
							list.add(basketballplayermodel);
						}
					}

				tab.groupKeys.clear();
				tab.groupedPlayers.clear();
				if (tab.playersByGroup.size() > 0)
				{
					// Keys and values come from the same map in one iteration order, so groupKeys
					// index i names the list at groupedPlayers index i.
					tab.groupKeys.addAll(tab.playersByGroup.keySet());
					tab.groupedPlayers.addAll(tab.playersByGroup.values());
				}
				tab.adapter.notifyDataSetChanged();
				// Expansion runs after the adapter refresh so each group index exists in the list.
				for (int i = 0; i < tab.groupKeys.size(); i++)
					tab.listView.expandGroup(i);
				// The title view is shown only when no groups were built.
				tab.titleView.setVisibility(tab.groupKeys.size() <= 0 ? View.VISIBLE : View.GONE);

			} else {
				AppUtils.showCenterToast(tab.context, tab.playerData.msg);
				return;
			}
		} catch (Exception e1) {
			Log.e("iws", "BasketballMatchTab3 loadData e:" + e1);
		}
	}

	PlayerLoadCallback(BasketballMatchTab3 basketballmatchtab3) {
		super();
		tab = basketballmatchtab3;
	}

    final BasketballMatchTab3 tab;
}
