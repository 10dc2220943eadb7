/*
 * Handles the reply of the address-list request for AdressSelectActivity. It closes the progress
 * dialog, reports an empty reply as a network failure, and parses the JSON with the activity's
 * Gson and an AddressTypeToken. It then either fills the activity's grid or shows the server's
 * message. It writes activity.adapter, and the grid then draws from that adapter.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.adapter.StringArrayAdapter;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.AdressModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class AddressSelectResponse implements ResultCallback {
    final AdressSelectActivity activity;

    AddressSelectResponse(AdressSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String response = (String) result;
        // The dialog is closed before any check, so it goes away on every outcome, including an
        // empty reply.
        ProgressDialogUtil.dismissProgress(activity.pgView);
        try {
            // An empty string marks a failed request and yields the no-network toast instead of a
            // parse attempt.
            if (response.equals("")) {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.notnetworking));
            } else {
                AppUtils.debugLog(response);

                BaseDataModel<AdressModel> model = new BaseDataModel<AdressModel>();
                try {
                    model = activity.gson.fromJson(response, new AddressTypeToken(this).getType());
                } catch (JsonSyntaxException e2) {
                    Log.e("iws", "GetBackPassword ForgetPwdCheck json转换错误 e:" + e2);
                }

                if (model == null) {
                    AppUtils.showCenterToast(activity.context, "请求检测账号接口异常");
                } else {
                    // Status 0 is success: the list in model.model is wrapped in a
                    // StringArrayAdapter, stored on the activity and set on gridView. Any other
                    // status shows the server's msg.
                    if (model.status == 0) {
                        activity.adapter = new StringArrayAdapter(activity, model.model.list);
                        activity.gridView.setAdapter(activity.adapter);
                    } else {
                        AppUtils.showCenterToast(activity.context, model.msg);
                    }
                }
            }
        } catch (Exception e1) {
            // Any exception raised inside the outer try, for example a null model.model when
            // status is 0, is only logged, so the user then sees no toast.
            Log.e("iws", "GetBackPassword e:" + e1);
        }
    }
}
