/*
 * Handles the follower-list response by parsing it with the activity's Gson. It appends new
 * entries to genDanItems, advances genDanPage, and shows or drops the load-more footer.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.GenDanRenShuModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

final class HemaiDetailResponseListener implements ResultCallback{

	final HemaiDetailActivity activity;
	
	HemaiDetailResponseListener(HemaiDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		String rs = (String)result;
		try{
			// An empty string is treated as a timeout. A null result throws here and lands in the
			// outer catch, which only logs it.
			if (rs.equals("")) {
				AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.error_timeout));
			} else {
				Log.e("iws", "hd rs:" + rs);

				BaseDataModel<GenDanRenShuModel> pagingModel = new BaseDataModel<GenDanRenShuModel>();
				try {
					// A malformed body shows a toast and returns before any list or paging state
					// changes.
					pagingModel = activity.gson.fromJson(rs,new HemaiDetailResponseType(this).getType());
				} catch (JsonSyntaxException e) {
					Log.e("iws", "HemaiDetail json e1:" + e);
					AppUtils.showCenterToast(activity.context,"获取跟单人数异常");
					return;
				}

				if (pagingModel == null) {
					AppUtils.showCenterToast(activity.context,"获取跟单人数异常");
				} else if (pagingModel.status == 0) {
					activity.detailLoadMore.setLoading(false);

					GenDanRenShuModel pagingItem = pagingModel.model;
					// A positive l means more pages remain, so after pn 2 the next request uses
					// page 3. Otherwise the footer is hidden and removed from the list view.
					if (pagingItem.l > 0) {
						activity.genDanPage = pagingItem.pn + 1;
						activity.detailLoadMore.toggleVisible(true);
					} else {
						activity.detailLoadMore.toggleVisible(false);
						activity.nolotteryDetailListView.removeFooterView(activity.detailLoadMore);
					}

					// Items are appended rather than replaced, so pages accumulate. The adapter is
					// refreshed only when something was added.
					if (pagingItem.list != null && pagingItem.list.size() > 0) {
						activity.genDanItems.addAll(pagingItem.list);

						activity.genDanAdapter.notifyDataSetChanged();
					}

				} else {
					AppUtils.showCenterToast(activity.context,pagingModel.msg);
				}
			}
		}catch(Exception ex){
			Log.e("iws", "HemaiListView e:" + ex);
		}
	
	}

}
