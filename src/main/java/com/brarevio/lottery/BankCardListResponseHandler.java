/*
 * Parses the bank card list reply into the activity's bankListData. It then shows how many cards
 * the user has next to the bank entry, or shows a toast on failure.
 */
package com.brarevio.lottery;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

final class BankCardListResponseHandler implements ResultCallback {
    final UserInfoActivity activity;

    BankCardListResponseHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        String s = (String) obj;
        // An empty reply means the request failed, so the generic failure toast is shown and
        // nothing is parsed.
        if (s.equals("")) {
            AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.req_fail_warning));
            return;
        }

        // Only JSON syntax errors are caught here. They are logged, and the null check below
        // reports the failure.
        try {
            activity.bankListData = (BaseDataModel) activity.gson.fromJson(s, new BankCardListTypeToken3(this).getType());
        } catch (JsonSyntaxException e) {
            Log.e("iws", "EditBankCard json转换错误 e:" + e);
        }

        if (activity.bankListData == null) {
            AppUtils.showCenterToast(activity.context, "获取银行卡列表异常");
            return;
        }

        // A nonzero status shows the server's msg. With status 0 and a null model, the count text
        // is left as it was.
        if (activity.bankListData.status != 0) {
            AppUtils.showCenterToast(activity.context, activity.bankListData.msg);
        } else if (activity.bankListData.model != null) {
            // For example, two cards show (已有2张卡). An empty list hides the text, but INVISIBLE
            // keeps its layout space.
            if (((ArrayList) activity.bankListData.model).size() > 0) {
                activity.bankCountText.setVisibility(View.VISIBLE);
                activity.bankCountText.setText("(已有" + ((ArrayList) activity.bankListData.model).size() + "张卡)");
            } else {
                activity.bankCountText.setVisibility(View.INVISIBLE);
            }
        }
    }
}
