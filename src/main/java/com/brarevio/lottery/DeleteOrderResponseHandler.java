/*
 * Handles the delete-order response on the detail activity. It dismisses the progress view the
 * start callback created, parses the JSON into the activity's resultData, and shows a toast for an
 * empty reply, a parse failure or a non-zero status. Status 0 means success: the user-money
 * broadcast is sent and the screen closes.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class DeleteOrderResponseHandler implements ResultCallback {
    final DeleteOrderConfirmListener parent;

    DeleteOrderResponseHandler(DeleteOrderConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(Object result) {
        // The cast requires a String result; an empty string is treated as a failed request and
        // shows the generic error resource.
        String response = (String) result;
        // Progress is dismissed before any early return, so the spinner closes on every outcome.
        ProgressDialogUtil.dismissProgress(parent.parent.activity.pgView);
        if (response.equals("")) {
            AppUtils.showCenterToast(parent.parent.activity.context, parent.parent.activity.context.getResources().getString(R.string.error));
            return;
        }
        try {
            // A parse failure is logged and sets resultData to null.
            parent.parent.activity.resultData = (BaseDataModel) parent.parent.activity.gson.fromJson(response, new DeleteOrderResponseDataType(this).getType());
        } catch (JsonSyntaxException e) {
            Log.e("iws", "deleteorder json转换错误 e:" + e);
            parent.parent.activity.resultData = null;
        }
        if (parent.parent.activity.resultData == null) {
            AppUtils.showCenterToast(parent.parent.activity.context, "\u5220\u9664\u8ba2\u5355\u5f02\u5e38");
        } else {
            // Session data in addition is saved before the status is checked, so it is stored even
            // when the server rejects the delete.
            if (parent.parent.activity.resultData.addition != null) {
                AppUtils.saveSession(parent.parent.activity.resultData.addition.token, parent.parent.activity.resultData.addition.money, parent.parent.activity.resultData.addition.points);
            }
            if (parent.parent.activity.resultData.status == 0) {
                AppUtils.showCenterToast(parent.parent.activity.context, "\u5220\u9664\u8ba2\u5355\u6210\u529f");
                // Status 0 also sends the "update_usermoney" broadcast before the activity
                // finishes.
                AppUtils.sendMsgBroadcast(parent.parent.activity.context, "update_usermoney");
                parent.parent.activity.finish();
            } else {
                AppUtils.showCenterToast(parent.parent.activity.context, parent.parent.activity.resultData.msg);
            }
        }
    }
}
