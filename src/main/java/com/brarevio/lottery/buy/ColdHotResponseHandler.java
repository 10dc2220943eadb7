/*
 * Parses the cold/hot response into activity.coldHotData and passes its model to onColdHotLoaded
 * when the status is 0. A non-zero status shows msg as a toast. An empty response or a null model
 * does nothing, and a JSON syntax error or any other exception is only logged.
 */
package com.brarevio.lottery.buy;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

final class ColdHotResponseHandler implements ResultCallback {
    final BuyBaseActivity activity;

    ColdHotResponseHandler(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String json = (String)result;

        try {
            if(!json.equals("")) {
                try {
                    // The ColdHotTypeToken subclass gives Gson the full
                    // BaseDataModel<ColdHotModel> type, so model is built as a ColdHotModel.
                    this.activity.coldHotData = (BaseDataModel)this.activity.gson.fromJson(json, (new ColdHotTypeToken(this)).getType());
                } catch (JsonSyntaxException e) {
                    Log.e("iws", "requestColdHot json\u8f6c\u6362\u9519\u8bef e:" + e);
                }

                if(this.activity.coldHotData != null) {
                    if(this.activity.coldHotData.status != 0) {
                        AppUtils.showCenterToast(this.activity.context, this.activity.coldHotData.msg);
                    } else if(this.activity.coldHotData.model != null) {
                        this.activity.onColdHotLoaded(this.activity.coldHotData.model);
                    }

                }
            }
        } catch (Exception e) {
            Log.e("iws", "requestColdHot e:" + e);
        }
    }
}
