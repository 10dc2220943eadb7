/*
 * Loads the member's saved cards into YeepayCreditcardActivity. After dismissing pgView it parses
 * the reply into cardListData, then picks a panel: 1 for no cards, or 2 with a fresh
 * MemberCreditCardAdapter on cardListView for one or more. That adapter is the one
 * YeepayCardItemClickListener reads taps from.
 */
package com.brarevio.lottery.pay;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.MemberCreditCardAdapter;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.MemberCreditCardModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

final class YeepayCreditcardInfoResponseHandler implements ResultCallback {
    YeepayCreditcardActivity activity;

    YeepayCreditcardInfoResponseHandler(YeepayCreditcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        String rs = (String) result;
        ProgressDialogUtil.dismissProgress(this.activity.pgView);
        try {
            // An empty reply shows the network_no_reply text; any exception in this branch is only
            // logged by the outer catch.
            if (rs.equals("")) {
                AppUtils.showCenterToast(this.activity.context, this.activity.context.getResources().getString(R.string.network_no_reply));
            } else {
                Log.e("iws", "rs:" + rs);
                try {
                    this.activity.cardListData = this.activity.gson.<BaseDataModel<ArrayList<MemberCreditCardModel>>>fromJson(rs, new YeepayCreditcardInfoTypeToken(this).getType());
                } catch (JsonSyntaxException jsonException) {
                    Log.e("iws", "GetCreditcardInfo json转换错误 e:" + jsonException);
                }
                if (this.activity.cardListData == null) {
                    AppUtils.showCenterToast(this.activity.context, "请求用户信用卡信息异常");
                } else {
                    if (this.activity.cardListData.status == 0) {
                        // A null model and an empty list both count as no cards, so status 0 with
                        // [] shows panel 1.
                        if (this.activity.cardListData.model == null || ((ArrayList) this.activity.cardListData.model).size() == 0) {
                            this.activity.showPanel(1);
                            return;
                        }
                        this.activity.showPanel(2);
                        // A new adapter is built on each reply rather than refreshed, so tapped
                        // positions match the list just loaded.
                        this.activity.cardAdapter = new MemberCreditCardAdapter(this.activity.context, (ArrayList) this.activity.cardListData.model);
                        this.activity.cardListView.setAdapter(this.activity.cardAdapter);
                        return;
                    }
                    // A nonzero status shows the reply's msg.
                    AppUtils.showCenterToast(this.activity.context, this.activity.cardListData.msg);
                }
            }
        } catch (Exception e) {
            Log.e("iws", "GetCreditcardInfo e:" + e);
        }
    }
}
