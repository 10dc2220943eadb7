/*
 * Handles the omission and open-history response. It dismisses the progress dialog, parses the
 * response into proxyData and rebuilds the activity's openHistory, omissionList and details lists.
 * It then sets dataReady, which PollTask turns into message 2. ShowLoadingCallback sets
 * dataLoading and pgView before the request, and this callback clears dataLoading in its finally
 * block.
 */
package com.brarevio.lottery.chart;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.LotteryOpenModel;
import com.brarevio.lottery.model.OmissionModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

final class DataInitCallback implements ResultCallback {
    final TrendChartsActivity activity;

    DataInitCallback(TrendChartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String responseStr = (String) result;
        // 取消进度条
        ProgressDialogUtil.dismissProgress(activity.pgView);
        try {
            activity.checkRedirect(responseStr);
            if (TextUtil.isBlank(responseStr)) {
                activity.errorView.setVisibility(View.VISIBLE);
                return;
            } else {
                if (activity.errorView.getVisibility() == View.VISIBLE) {
                    activity.errorView.setVisibility(View.GONE);
                }
                try {
                    // On a parse error proxyData keeps its previous value, so the status check
                    // below may read an older response.
                    activity.proxyData = activity.gson.fromJson(responseStr, new ProxyTypeToken(this).getType());
                } catch (JsonSyntaxException ex) {
                    Log.e("iws", "DataInit json转换错误 e:" + ex);
                }
                if (activity.proxyData == null) {
                    AppUtils.showCenterToast(activity.context, "获取遗漏数据异常");
                    return;
                } else {
                    if (activity.proxyData.status != 0) {
                        AppUtils.showCenterToast(activity.context, activity.proxyData.msg);
                    } else {
                        // Returning here leaves the previous history and omission lists in place
                        // instead of emptying them.
                        if (activity.proxyData.model == null || (activity.proxyData.model.omissionList == null && activity.proxyData.model.lotteryOpenHistoryList == null))
                            return;
                        activity.omissionList.clear();
                        activity.openHistory.clear();

                        //开奖历史
                        if (activity.proxyData.model.lotteryOpenHistoryList != null)
                            activity.openHistory.addAll(activity.proxyData.model.lotteryOpenHistoryList.data);
                        //遗漏历史
                        if (activity.proxyData.model.omissionList != null)
                            activity.omissionList.addAll(activity.proxyData.model.omissionList.list);
                        // om_list is the server's own list object when one exists, so the removals
                        // below consume it. Each server entry can match at most one history row.
                        ArrayList<OmissionModel> om_list = activity.proxyData.model.omissionList != null
                                ? activity.proxyData.model.omissionList.list : new ArrayList<OmissionModel>();
                        if (activity.openHistory != null && activity.openHistory.size() > 0) {
                            // History is reversed in place before matching, and the rebuilt
                            // omission rows follow that order.
                            Collections.reverse(activity.openHistory);
                            for (LotteryOpenModel openModel : activity.openHistory) {
                                boolean find = false;
                                Iterator<OmissionModel> it = om_list.iterator();
                                OmissionModel omissionModel;

                                while (it.hasNext()) {
                                    omissionModel = it.next();
                                    // Rows are matched by issue string and the first match is
                                    // taken; history rows with no match get a row made by
                                    // createOmission.
                                    if (openModel.issue.equals(omissionModel.issue)) {
                                        find = true;
                                        activity.omissionList.add(omissionModel);
                                        om_list.remove(omissionModel);
                                        break;
                                    }
                                }
                                if (!find) {
                                    activity.omissionList.add(TrendChartsActivity.createOmission(activity.gameInfo.gameCode, openModel));
                                }
                            }
                            // The loop adds one row per history entry, so trimming the front keeps
                            // exactly those rows. Example: 3 server rows plus 5 history rows give
                            // 8 rows, and removing 3 leaves the 5 rebuilt ones.
                            for (int i = activity.omissionList.size() - activity.openHistory.size(); i > 0; i--) {
                                activity.omissionList.remove(0);
                            }
                        }
                        activity.details.clear();

                        // 3d 的 002-01-01 / 002-01-02 玩法加入明细列表
                        if ("3d".equals(activity.gameInfo.gameCode)
                                && ("002-01-01".equals(activity.lotteryId) || "002-01-02".equals(activity.lotteryId))) {
                            // Details are filled only for game "3d" with one of the two listed
                            // lottery ids; every other game keeps an empty details list.
                            if (activity.proxyData.model.detailsList != null && activity.proxyData.model.detailsList.list.size() > 0) {
                                activity.details.addAll(activity.proxyData.model.detailsList.list);
                                Collections.reverse(activity.details);
                            }
                        }

                        // When hasExtraRow is true, one more row is dropped from the front after
                        // the trim.
                        if (activity.hasExtraRow()) {
                            activity.omissionList.remove(0);
                        }
                        activity.dataReady = true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iws", "DataInit json转换错误 e:" + e);
        } finally {
            // Reset on every path, including early returns.
            activity.dataLoading = false;
        }
    }
}
