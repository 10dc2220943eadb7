/*
 * Handles the raw reply to the schedule-detail request of JlAnalysisTabSel6. A parsed reply with
 * status 0 has its list reversed and prepended to playerAdapter. Its first entry then sets
 * refreshIndex and the texts of firstTab and secondTab. Blank replies, parse failures and any
 * other status end in a toast.
 */
package com.brarevio.lottery.jcanalysis;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LanQiuScheduleDetail;
import com.brarevio.lottery.model.LanQiuScheduleDetailModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;

final class ScheduleDetailResponseHandler implements ResultCallback {
    final JlAnalysisTabSel6 tab;

    ScheduleDetailResponseHandler(JlAnalysisTabSel6 jlAnalysisTabSel6) {
        this.tab = jlAnalysisTabSel6;
    }

    @Override
    public final void onResult(Object obj) {
        String str = (String) obj;
        if (this.tab.listener != null) {
            // onStart fires before the reply is checked, so the listener hears about failed
            // replies too.
            this.tab.listener.onStart();
        }
        try {
            if (TextUtil.isBlank(str)) {
                AppUtils.showCenterToast(this.tab.context, this.tab.context.getResources().getString(R.string.network_no_reply));
            } else {
                try {
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    // scheduleData changes only when parsing succeeds; a syntax error leaves its
                    // earlier value.
                    this.tab.scheduleData = (BaseDataModel) gson.fromJson(str, new ScheduleDetailTypeToken(this).getType());
                } catch (JsonSyntaxException e) {
                    Log.e("iws", "HuodongActivity json转换错误 e: " + e);
                }
                if (this.tab.scheduleData == null) {
                    AppUtils.showCenterToast(this.tab.context, this.tab.getResources().getString(R.string.data_parse_failed));
                } else {
                    if (this.tab.scheduleData.addition != null) {
                        // Session fields are saved for any reply that carries them, before the
                        // status is checked.
                        AppUtils.saveSession(this.tab.scheduleData.addition.token, this.tab.scheduleData.addition.money, this.tab.scheduleData.addition.points);
                    }
                    if (this.tab.scheduleData.status == 0) {
                        ArrayList arrayList = this.tab.scheduleData.model.list;
                        // A null or empty list changes nothing, leaving refreshIndex and both tabs
                        // as they were.
                        if (arrayList != null && arrayList.size() > 0) {
                            // Reverse so the latest entry comes first
                            Collections.reverse(arrayList);
                            // refreshIndex is taken from the entry now at position 0, after the
                            // reversal.
                            this.tab.refreshIndex = ((LanQiuScheduleDetail) arrayList.get(0)).index;
                            // addDetails inserts at the front of the adapter's list, so this batch
                            // goes above the ones already shown.
                            this.tab.playerAdapter.addDetails(arrayList);
                            // Guest score first, so guest 88 and home 92 read 88 : 92.
                            this.tab.firstTab.setText(String.valueOf(((LanQiuScheduleDetail) arrayList.get(0)).guestscore) + " : " + (((LanQiuScheduleDetail) arrayList.get(0)).homescore));
                            // Once secondTab reads 已结束, incoming entries no longer overwrite it;
                            // otherwise state 5 shows overtime period 1.
                            if (!this.tab.secondTab.getText().toString().equals("已结束")) {
                                this.tab.secondTab.setText((((LanQiuScheduleDetail) arrayList.get(0)).state <= 4 ? "第" + ((LanQiuScheduleDetail) arrayList.get(0)).state : "加时赛第" + (((LanQiuScheduleDetail) arrayList.get(0)).state - 4)) + "节 " + ((LanQiuScheduleDetail) arrayList.get(0)).time);
                            }
                        }
                    } else {
                        AppUtils.showCenterToast(this.tab.context, this.tab.scheduleData.msg);
                    }
                }
            }
        } catch (Exception e2) {
            Log.e("iws", "HuodongActivity loadData e:" + e2);
        }
    }
}
