/*
 * Handles the team-order response for BasketballMatchTab1. It parses the String into tab.orderData
 * with a fresh Gson and TeamOrderListTypeToken, then stores any session data from addition. On
 * status 0 a non-empty list is assigned to tab.teams and tab.renderList() draws it. Otherwise the
 * empty view is shown, or the server's msg is toasted.
 */
package com.brarevio.lottery.leauge;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

final class BasketballRankingCallback implements ResultCallback {

    @Override
    public final void onResult(Object result) {
        String returnValue = (String)result;
        if (tab.listener != null) {
            // The listener is notified first, whatever the response turns out to be.
            tab.listener.onStart();
        }

        try {
            // A blank response, as judged by TextUtil.isBlank, counts as no network.
            if (TextUtil.isBlank(returnValue)) {
                AppUtils.showCenterToast(tab.context, tab.context.getResources().getString(R.string.NoNet));
            } else {
                try {
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    // A parse failure is only logged and leaves tab.orderData at its previous
                    // value.
                    tab.orderData = (BaseDataModel)gson.fromJson(returnValue, new TeamOrderListTypeToken(this).getType());
                } catch (JsonSyntaxException e) {
                    Log.e("iws", "HuodongActivity json转换错误 e: " + e);
                }

                if (tab.orderData == null) {
                    AppUtils.showCenterToast(tab.context, tab.getResources().getString(R.string.recommendError));
                } else {
                    // 更新session和余额
                    if (tab.orderData.addition != null) {
                        // The session is saved before the status check, so token, money and points
                        // update even when status is non-zero.
                        AppUtils.saveSession(tab.orderData.addition.token,
                                tab.orderData.addition.money, tab.orderData.addition.points);
                    }

                    if (tab.orderData.status == 0) { //返回0表示可以查看信息
                        if (tab.orderData.model.list == null || tab.orderData.model.list.size() <= 0) {
                            tab.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            // Assigns the model's list itself, not a copy, so tab.teams and
                            // orderData.model.list are the same object.
                            tab.teams = tab.orderData.model.list;  //取得排序
                            tab.emptyView.setVisibility(View.GONE);
                            //渲染list
                            tab.renderList();
                        }
                    } else {
                        // On a non-zero status only the server message is shown; the empty view
                        // and tab.teams are left as they were.
                        AppUtils.showCenterToast(tab.context, tab.orderData.msg);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iws", "HuodongActivity loadData e:" + e);
        }
    }

    BasketballRankingCallback(BasketballMatchTab1 tab) {
        this.tab = tab;
    }

    final BasketballMatchTab1 tab;
}
