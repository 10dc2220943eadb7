/*
 * One object serves as all three async callbacks: onPreExecute shows a progress dialog, get posts
 * the activity's param map, and onResult parses the reply and routes it. Both Alipay web
 * activities use it through send, which hands the same instance over three times.
 */
package com.brarevio.lottery.pay;

import android.os.Bundle;
import android.util.Log;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.HttpClientHelper;
import com.brarevio.lottery.view.ProgressDialogUtil;

/**
 * The Alipay web recharges (AlipayWapActivity, AlipayWapFastActivity): posts activity.param to
 * pay.action and opens the returned page in RechargeResultActivity (type 4, czurl).
 */
final class WapPayRequest implements PreExecuteCallback<String>, ResultSupplier, ResultCallback {
    final BaseActivity activity;

    /**
     * Private: instances come only from send.
     */
    private WapPayRequest(BaseActivity activity) {
        this.activity = activity;
    }

    static void send(BaseActivity activity) {
        WapPayRequest request = new WapPayRequest(activity);
        activity.doAsync(request, request, request);
    }

    @Override
    public final void onPreExecute() {
        // The dialog is stored on the activity so onResult can dismiss it.
        activity.pgView = ProgressDialogUtil.showUncancelableProgress(activity.context);
    }

    @Override
    public final Object get() {
        // Returns the raw reply; onResult casts it to String, so the post has to give a String or
        // null.
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getPayUrl(), activity.param);
    }

    @Override
    public final void onResult(Object data) {
        // Dismissed first, so every branch below, errors included, leaves no dialog showing.
        ProgressDialogUtil.dismissProgress(activity.pgView);
        String reply = (String) data;
        // A null or empty reply shows the generic network error string.
        if (reply == null || reply.equals("")) {
            AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.http_error));
            return;
        }
        BaseDataModel<PayBackUrlModel> model = null;
        try {
            // The TypeToken keeps the generic type so Gson builds a PayBackUrlModel inside
            // BaseDataModel; bad JSON is logged and leaves model null.
            model = activity.gson.fromJson(reply, new PayBackUrlTypeToken3().getType());
        } catch (Exception e) {
            Log.e("iws", "AlipayWap json转换错误 e:" + e);
        }
        if (model == null) {
            AppUtils.showCenterToast(activity.context, "请求支付接口异常");
            return;
        }
        // Session data is saved whenever addition is present, even when status reports an error.
        if (model.addition != null) {
            AppUtils.saveSession(model.addition.token, model.addition.money, model.addition.points);
        }
        // Checks run in order: a non-zero status shows msg, then a non-empty ErrorMessage, and
        // only then the url is opened; status 0 with a null model does nothing and the form stays.
        if (model.status != 0) {
            AppUtils.showCenterToast(activity.context, model.msg);
        } else if (model.model != null && model.model.ErrorMessage != null && !model.model.ErrorMessage.equals("")) {
            AppUtils.showCenterToast(activity.context, model.model.ErrorMessage);
        } else if (model.model != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 4);
            bundle.putString("czurl", model.model.url);
            AppUtils.startActivity(activity.context, RechargeResultActivity.class, bundle);
            // This activity is closed after starting the result page, so back does not return to
            // the form.
            activity.finish();
        }
    }
}
