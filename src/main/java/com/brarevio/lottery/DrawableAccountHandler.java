/*
 * Handles the reply to the withdrawable-amount request. It parses a BaseDataModel whose model is a
 * string map and reads its "DrawableAccount" entry as a float into owner.maxchange, which the
 * balance label then shows. An empty reply, a parse failure or a non-zero status shows a toast
 * instead.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

final class DrawableAccountHandler implements ResultCallback {
    final ReturnChargeActivity owner;

    DrawableAccountHandler(ReturnChargeActivity themActivity) {
        owner = themActivity;
    }

    @Override
    public final void onResult(Object obj) {
        String response = (String) obj;
        if (response.equals("")) {
            AppUtils.showCenterToast(owner.context, owner.context.getResources().getString(R.string.network_no_reply));
            return;
        }
        BaseDataModel<Map<String, String>> dataObj = new BaseDataModel();
        // A parse error sets dataObj to null, so the null check below reports it.
        try {
            dataObj = (BaseDataModel) owner.gson.fromJson(response, new DrawableAccountTypeToken(this).getType());
        } catch (JsonSyntaxException e) {
            Log.e("iws", "getDrawableAccount json转换错误 e:" + e);
            dataObj = null;
        }
        if (dataObj == null) {
            AppUtils.showCenterToast(owner.context, "获取可提款金额异常");
        } else if (dataObj.status == 0) {
            try {
                // The value arrives as a string, e.g. "125.5", and is parsed to 125.5f.
                owner.maxchange = Float.parseFloat((String) ((Map) dataObj.model).get("DrawableAccount"));
                owner.availableBalanceTv.setText(String.valueOf(owner.maxchange));
                // A balance below 10, e.g. 8.5, is written into the amount field and the field is
                // locked, so only the full balance can be entered.
                if (owner.maxchange < 10.0f) {
                    owner.withdrawChargeEt.setText(String.valueOf(owner.maxchange));
                    owner.withdrawChargeEt.setEnabled(false);
                    owner.withdrawChargeEt.setTextColor(-7763575);
                }
            } catch (NumberFormatException e2) {
            }
        } else {
            AppUtils.showCenterToast(owner.context, dataObj.msg);
        }
    }
}
