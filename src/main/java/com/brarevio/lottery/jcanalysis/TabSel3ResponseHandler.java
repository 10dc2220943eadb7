/*
 * Handles the third tab's response in the same steps as the second tab's, but stores the parse
 * into owner.rankingData and hands a non-empty list to the adapter through setInfos. A blank
 * result gives the bad_net toast, a null parse the src_error toast, and a non-zero status the
 * server's msg. Token, money and points from addition are saved before the status is checked.
 */
package com.brarevio.lottery.jcanalysis;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

final class TabSel3ResponseHandler implements ResultCallback {
    final JcAnalysisTabSel3 owner;

    TabSel3ResponseHandler(JcAnalysisTabSel3 sel) {
        owner = sel;
    }

    @Override
    public final void onResult(Object resultObj) {
        String result = (String) resultObj;
        // The listener's onStart runs first, before the blank check.
        if(owner.listener != null) {
            owner.listener.onStart();
        }
        try {
            if (TextUtil.isBlank(result)) {
                AppUtils.showCenterToast(owner.context, owner.context.getResources().getString(R.string.bad_net));
            } else {
                try {
                    Gson gs = new GsonBuilder().disableHtmlEscaping().create();
                    // Gson needs the captured BaseDataModel<LetgoalModel> type to build the nested
                    // model and its List.
                    owner.rankingData = gs.fromJson(result, new TabSel3ResponseType(TabSel3ResponseHandler.this).getType());

                } catch (JsonSyntaxException e) {
                    Log.e("iws", "HuodongActivity json转换错误 e: " + e);
                }

                if (owner.rankingData == null) {
                    AppUtils.showCenterToast(owner.context, owner.getResources().getString(R.string.src_error));
                } else {
                    if (owner.rankingData.addition != null) {
                        AppUtils.saveSession(owner.rankingData.addition.token, owner.rankingData.addition.money, owner.rankingData.addition.points);
                    }

                    if (owner.rankingData.status == 0) {
                        if (owner.rankingData.model.List != null && owner.rankingData.model.List.size() > 0) {
                            owner.adapter.setInfos(owner.rankingData.model.List);
                            owner.listView.setAdapter(owner.adapter);
                        }
                    } else {
                        AppUtils.showCenterToast(owner.context, owner.rankingData.msg);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions raised inside the block are logged under the "iws" tag instead of
            // propagating.
            Log.e("iws", "HuodongActivity loadData e:" + e);
        }
    }

}
