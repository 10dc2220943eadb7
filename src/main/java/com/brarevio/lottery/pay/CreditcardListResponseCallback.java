/*
 * Handles the reply listing the user's saved cards. After dismissing the progress dialog it parses
 * a BaseDataModel of an ArrayList of MemberCreditCardModel into the activity's cardListData. With
 * status 0, a missing or empty list shows panel 1. A non-empty list shows panel 2 and binds a new
 * MemberCreditCardAdapter to cardList. Any other status shows the server's msg.
 */
package com.brarevio.lottery.pay;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.MemberCreditCardAdapter;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

final class CreditcardListResponseCallback implements ResultCallback {
    final CreditcardYuyinActivity activity;

    CreditcardListResponseCallback(CreditcardYuyinActivity creditcardYuyinActivity) {
        this.activity = creditcardYuyinActivity;
    }

    @Override // com.brarevio.lottery.callback.ResultCallback
    public final void onResult(Object obj) {
        String str = (String) obj;
        ProgressDialogUtil.dismissProgress(this.activity.pgView);
        try {
            if (str.equals("")) {
                AppUtils.showCenterToast(this.activity.context, this.activity.context.getResources().getString(R.string.net_error));
                return;
            }
            try {
                this.activity.cardListData = (BaseDataModel) this.activity.gson.fromJson(str, new CreditcardListResponseType(this).getType());
            } catch (JsonSyntaxException e2) {
                // On a parse error cardListData keeps whatever value it held before this reply,
                // and the null check below tests that value.
                Log.e("iws", "GetCreditcardInfo json转换错误 e:" + e2);
            }
            if (this.activity.cardListData == null) {
                AppUtils.showCenterToast(this.activity.context, "请求用户信用卡信息异常");
            } else if (this.activity.cardListData.status == 0) {
                if (this.activity.cardListData.model == null || ((ArrayList) this.activity.cardListData.model).size() == 0) {
                    this.activity.showPanel(1);
                    return;
                }
                // cardAdapter is created only here, and CreditcardItemClickListener and the delete
                // callback read it, so both depend on a non-empty list having loaded.
                this.activity.showPanel(2);
                this.activity.cardAdapter = new MemberCreditCardAdapter(this.activity.context, (ArrayList) this.activity.cardListData.model);
                this.activity.cardList.setAdapter(this.activity.cardAdapter);
            } else {
                AppUtils.showCenterToast(this.activity.context, this.activity.cardListData.msg);
            }
        } catch (Exception e3) {
            Log.e("iws", "GetCreditcardInfo e:" + e3);
        }
    }
}
