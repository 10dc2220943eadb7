/*
 * Handles the second tab's response. It notifies the owner's listener, parses the string into
 * owner.standardData with Gson, and on status 0 with a non-empty list gives the list to the
 * adapter and binds that adapter to the list view. A result that TextUtil.isBlank reports as blank
 * shows the bad_net toast, a null parse result shows the src_error toast, and a non-zero status
 * shows the server's msg. Session values in addition are saved whenever they are present.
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

final class TabSel2ResponseHandler implements ResultCallback {
    final JcAnalysisTabSel2 owner;

    TabSel2ResponseHandler(JcAnalysisTabSel2 sel) {
        owner = sel;
    }

    @Override
    public final void onResult(Object resultObj) {
        String result = (String) resultObj;
        // onStart fires before any check, even for a blank result.
        if(owner.listener != null) {
            owner.listener.onStart();
        }
        try {
            if (TextUtil.isBlank(result)) {
                AppUtils.showCenterToast(owner.context, owner.context.getResources().getString(R.string.bad_net));
            } else {
                try {
                    Gson gs = new GsonBuilder().disableHtmlEscaping().create();
                    // The TypeToken subclass keeps the generic type BaseDataModel<StandardModel>,
                    // which Gson needs to build the nested model.
                    owner.standardData = gs.fromJson(result, new TabSel2ResponseType(TabSel2ResponseHandler.this).getType());

                } catch (JsonSyntaxException e) {
                    Log.e("iws", "HuodongActivity json转换错误 e: " + e);
                }

                if (owner.standardData == null) {
                    AppUtils.showCenterToast(owner.context, owner.getResources().getString(R.string.src_error));
                } else {
                    if (owner.standardData.addition != null) {
                        AppUtils.saveSession(owner.standardData.addition.token, owner.standardData.addition.money, owner.standardData.addition.points);
                    }

                    if (owner.standardData.status == 0) {
                        // An empty or missing list leaves the adapter's earlier rows in place.
                        if (owner.standardData.model.List != null && owner.standardData.model.List.size() > 0) {
                            owner.adapter.setData(owner.standardData.model.List);
                            owner.listView.setAdapter(owner.adapter);
                        }
                    } else {
                        AppUtils.showCenterToast(owner.context, owner.standardData.msg);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iws", "HuodongActivity loadData e:" + e);
        }

    }

}
