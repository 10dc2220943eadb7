/*
 * Turns the schedule response into BasketballMatchTab2's match list: parse the JSON into
 * takingonData, replace the matches on status 0, refresh the adapter and the empty-state title,
 * then scroll to unstarted matches. Blank responses and a null parse result stop early with a
 * toast and skip the scroll.
 */
package com.brarevio.lottery.leauge;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LanQiuTakingonModel;
import com.brarevio.lottery.model.SingleListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.JsonSyntaxException;

final class TeamOrderLoadCallback implements ResultCallback {

	@Override
	public final void onResult(Object result) {
		String s = (String) result;
		if (tab.listener != null)
			tab.listener.onStart();
		if (TextUtil.isBlank(s))
		{
			AppUtils.showCenterToast(tab.context, tab.context.getResources().getString(0x7f0b002c));
			return;
		}
  		try {
  			tab.takingonData = (BaseDataModel<SingleListModel<LanQiuTakingonModel>>) tab.gson.fromJson(s, (new TeamOrderLoadTypeToken(this)).getType());
  		}catch (JsonSyntaxException jsonsyntaxexception) {
  			Log.e("iws", "LanQiuTakingonList json转换错误 e:" + jsonsyntaxexception);
  		}
  		if (tab.takingonData == null) {
			AppUtils.showCenterToast(tab.context, "h获取赛程数据异常");
			return;
		}
  		try {
  	  		if (tab.takingonData.status == 0) {
  				
  	  			// Matches are cleared before refilling so a successful empty response empties the
  	  			// list.
  	  			tab.matches.clear();
  	  			if (tab.takingonData.model != null && ((SingleListModel) tab.takingonData.model).list != null && ((SingleListModel) tab.takingonData.model).list.size() > 0)
  	  				tab.matches.addAll(((SingleListModel) tab.takingonData.model).list);
  	  			tab.adapter.notifyDataSetChanged();
  	  			tab.titleView.setVisibility(tab.matches.size() <= 0 ? View.VISIBLE : View.GONE);
  	  		} else {
  	  			AppUtils.showCenterToast(tab.context, tab.takingonData.msg);
  	  		}
  		} catch (Exception e) {
  			Log.e("iws", "BasketballMatchTab2 loadData e:" + e);
  		}
  		// Runs after a non-zero status or a caught exception too; only the two early returns skip
  		// it.
  		tab.scrollToUnstarted();
	}

	TeamOrderLoadCallback(BasketballMatchTab2 basketballmatchtab2) {
		tab = basketballmatchtab2;
	}


    final BasketballMatchTab2 tab;
}
