/*
 * Handles the delete reply: it closes the progress dialog opened by DeleteOrderStartCallback,
 * parses the text into activity.orderModel and reports the outcome. An empty reply is treated as a
 * connection failure, and a parse failure or null data gives an error toast. Otherwise the session
 * is refreshed, and status 0 closes the order screen.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class DeleteOrderResultHandler implements ResultCallback {
    final DeleteConfirmListener parent;

    DeleteOrderResultHandler(DeleteConfirmListener parent) {
        this.parent=parent;
    }

    @Override
    public final void onResult(Object obj) {
        String rs = (String)obj;
        // Dismissed first so the dialog closes on every outcome, including each of the error
        // toasts below.
        ProgressDialogUtil.dismissProgress(parent.parent.activity.pgView);
        if(rs.equals(""))
        {
            AppUtils.showCenterToast(parent.parent.activity.context, parent.parent.activity.context.getResources().getString(R.string.pwd_msg_connect));
        }
        else
        {
            try
            {
                // The result lands on activity.orderModel, or null after a JSON syntax error.
                parent.parent.activity.orderModel = (BaseDataModel)parent.parent.activity.gson.fromJson(rs, new DeleteOrderTypeToken(this).getType());
            }
            catch (JsonSyntaxException e)
            {
                Log.e("iws", "deleteorder json转换错误 e:" + e);
                parent.parent.activity.orderModel = null;
            }
            if(parent.parent.activity.orderModel== null)
            {
                AppUtils.showCenterToast(parent.parent.activity.context, "删除订单异常");
            }
            else
            {
                if(parent.parent.activity.orderModel.addition!=null)
                {
                    // Runs before the status check, so token, money and points are saved even when
                    // the server rejects the delete.
                    AppUtils.saveSession(parent.parent.activity.orderModel.addition.token, parent.parent.activity.orderModel.addition.money, parent.parent.activity.orderModel.addition.points);
                }
                if(parent.parent.activity.orderModel.status==0)
                {
                    AppUtils.showCenterToast(parent.parent.activity.context, "删除订单成功");
                    // Tells other screens the balance may have changed before this screen
                    // finishes.
                    AppUtils.sendMsgBroadcast(parent.parent.activity.context, "update_usermoney");
                    parent.parent.activity.finish();
                }
                else
                {
                    // Any nonzero status shows the server's own message and leaves the screen
                    // open.
                    AppUtils.showCenterToast(parent.parent.activity.context, parent.parent.activity.orderModel.msg);
                }

            }
        }
    }
}
