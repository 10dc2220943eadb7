/*
 * Always dismisses the dialog first and always starts RechargeActivity last, whatever the reply
 * holds. In between, a non-empty reply is parsed as a raw BaseDataModel. When it has an addition,
 * the token, money and points are stored and the addition info is set. Parse errors are only
 * logged and do not stop the recharge screen from opening.
 */
package com.brarevio.lottery.uitl;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.pay.RechargeActivity;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.GsonBuilder;

/**
 * Closes the progress dialog, saves the refreshed session (token, balance, points) and opens
 * the recharge screen, which sends a logged-out user to the login screen itself.
 */
final class ProgressFetchResult implements ResultCallback {
    private final ProgressDialog dialog;
    private final Context context;

    ProgressFetchResult(ProgressDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onResult(Object pCallbackValue) {
        // The dialog is dismissed before parsing, so it closes even when parsing throws or the
        // reply is empty.
        ProgressDialogUtil.dismissProgress(dialog);
        String resultJsonStr = (String) pCallbackValue;
        if (resultJsonStr != null && !resultJsonStr.equals("")) {
            try {
                // No type token is needed here because only addition is read; model stays untyped.
                BaseDataModel resultEntity = new GsonBuilder().disableHtmlEscaping().create().fromJson(resultJsonStr, BaseDataModel.class);
                if (resultEntity != null && resultEntity.addition != null) {
                    AppUtils.saveSession(resultEntity.addition.token, resultEntity.addition.money, resultEntity.addition.points);
                    AppUtils.setAdditionInfo(resultEntity.addition);
                }
            } catch (Exception e) {
                Log.e("iws", "ProgressFetch e:" + e);
            }
        }
        AppUtils.startActivity(context, new Intent(context, RechargeActivity.class));
    }
}
