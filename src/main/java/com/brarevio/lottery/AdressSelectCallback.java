/*
 * Handles the reply to an address lookup for AdressSelectActivity. It closes the progress dialog
 * and shows the network error toast for an empty reply. Otherwise it parses the JSON into a
 * BaseDataModel of AdressModel: status 0 binds the returned list to the activity's grid through a
 * new StringArrayAdapter, and any other status shows the server's message.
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

final class AdressSelectCallback implements ResultCallback {

    /**
     * Activity whose progress view, context, Gson instance, adapter field and grid this callback
     * reads and replaces.
     */
    final AdressSelectActivity activity;

    AdressSelectCallback(final AdressSelectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String rs=(String)result;
        // The dialog is dismissed before any check, so it closes on every outcome, including an
        // empty reply.
        ProgressDialogUtil.dismissProgress(activity.pgView);


        try {
            // An empty string counts as a failed request; a null result throws here and is only
            // logged by the outer catch.
            if (rs.equals("")) {
                AppUtils.showCenterToast(activity.context,activity.context.getResources().getString(R.string.netError));
            } else {
                //解析json
                AppUtils.debugLog(rs);
                BaseDataModel<AdressModel> model = new BaseDataModel<AdressModel>();

                try {
                    // On a syntax error the log line below is written, and model keeps the empty
                    // instance created above instead of becoming null.
                    model = activity.gson.fromJson(rs, new AddressTypeToken2(this).getType());
                } catch (JsonSyntaxException e) {
                    Log.e("iws", "GetBackPassword ForgetPwdCheck json\u8f6c\u6362\u9519\u8bef" + " e:" + e);
                }

                if (model == null) {
                    AppUtils.showCenterToast(activity.context,"\u8bf7\u6c42\u68c0\u6d4b\u8d26\u53f7\u63a5\u53e3\u5f02\u5e38");
                } else {
                    if (model.status == 0) {
                        // The adapter is kept on the activity as well as set on the grid, and
                        // replaces any earlier one.
                        activity.adapter = new StringArrayAdapter(activity,model.model.list);
                        activity.gridView.setAdapter(activity.adapter);

                    } else {
                        AppUtils.showCenterToast(activity.context, model.msg);
                    }
                }
            }

        } catch (Exception e) {
            Log.e("iws","GetBackPassword e:"+e);
        }
    }
}
