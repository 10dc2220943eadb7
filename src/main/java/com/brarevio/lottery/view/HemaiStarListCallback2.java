/*
 * Handles the star member list reply for a HemaiListView of list type 3. It parses the JSON into
 * starData, appends the members to memberItems, notifies memberAdapter and switches between the
 * empty text and the list. There is no paging: loadStarList clears memberItems before the request,
 * so each reply rebuilds the whole list.
 */
package com.brarevio.lottery.view;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.HemaiStarListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

final class HemaiStarListCallback2 implements ResultCallback {
    HemaiStarListCallback2(HemaiListView hemaiList)
    {
        this.hemaiList = hemaiList;
    }

    @Override
    public final void onResult(Object rs)
    {
        String strResult = (String)rs;
        if(hemaiList.listener != null)
        {
            // Fires before parsing, even when the reply is empty.
            hemaiList.listener.onStart();
        }
        try {
            if (strResult.equals("")) {
                AppUtils.showCenterToast(hemaiList.context, hemaiList.context.getResources().getString(R.string.loaderror));
            } else {
                try {
		            // On a syntax error starData keeps its previous value, and only the log
		            // records the failure.
		            hemaiList.starData = (BaseDataModel<HemaiStarListModel>)hemaiList.gson.fromJson(strResult, new HemaiStarListTypeToken(this).getType());
		        } catch (JsonSyntaxException e) {
		            Log.e("iws", "HemaiStarList json转换错误 e:" + e);
		        }

                if (hemaiList.starData == null) {
                    AppUtils.showCenterToast(hemaiList.context, "获取合买红人列表异常");
                } else {
                    if (hemaiList.starData.status == 0) {
                        if (hemaiList.starData.model.list != null) {
                            // memberAdapter exists only for list type 3, which is the only case
                            // that loads this list.
                            hemaiList.memberItems.addAll(hemaiList.starData.model.list);
                            hemaiList.memberAdapter.notifyDataSetChanged();
                        }
                    } else {
                        AppUtils.showCenterToast(hemaiList.context, hemaiList.starData.msg);
                    }

                    // This switch runs only when a parsed reply exists; an empty or null result
                    // leaves visibility unchanged.
                    if (hemaiList.memberItems.size() == 0) {
                        hemaiList.emptyView.setVisibility(View.VISIBLE);
                        hemaiList.listView.setVisibility(View.GONE);
		    	    } else {
	                   hemaiList.emptyView.setVisibility(View.GONE);
		    	       hemaiList.listView.setVisibility(View.VISIBLE);
		    	    }
		        }
	        }
		} catch (Exception e) {
	        Log.e("iws", "HemaiStarList e:" + e);
		}
    }

    final HemaiListView hemaiList;
}
