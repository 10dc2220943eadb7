/*
 * Handles the reply to a same-odds history request. It casts the result to a String and parses it
 * with the activity's Gson into BaseDataModel<SameHistroyOddsModel>. It then writes a coloured
 * summary of win, draw and lose rates into activity.emptyText and binds the per-match list to
 * activity.detailList. The refresh header and the dialog in activity.pgView are finished before
 * any parsing. A blank reply, a parse failure or a nonzero status each ends in a toast; anything
 * thrown inside the outer try is only logged.
 */
package com.brarevio.lottery.jcanalysis;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.SameHistroyOddsModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.text.DecimalFormat;

final class SameOddsDataHandler implements ResultCallback
{
    final SameHistroyOddsActivity activity;

    SameOddsDataHandler(SameHistroyOddsActivity sameHistroyOddsActivity)
    {
        super();
        activity = sameHistroyOddsActivity;
    }

    /**
     * Expects obj to be a String or null; the cast sits outside the try, so any other type throws
     * to the caller.
     */
    public final void onResult(Object obj)
    {
        String result = (String)obj;
        // The spinners are stopped first so that neither stays on screen when a later step fails.
        activity.refreshView.onHeaderRefreshComplete();
        ProgressDialogUtil.dismissProgress(activity.pgView);
        try {
            // A reply that TextUtil.isBlank accepts is reported as no network reply, and the list
            // keeps its previous contents.
            if (TextUtil.isBlank(result)) {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.network_no_reply));
            } else {
                BaseDataModel<SameHistroyOddsModel> sameHistroyOddsModels = null;
                // A JsonSyntaxException is logged and leaves the model null, which the next check
                // turns into the parse-failed toast.
                try {
                    sameHistroyOddsModels = activity.gson.fromJson(result, new SameOddsTypeToken(SameOddsDataHandler.this).getType());
                } catch (JsonSyntaxException e) {
                    Log.e("iws", "HuodongActivity json转换错误 e: " + e);
                }
                if (sameHistroyOddsModels == null) {
                    AppUtils.showCenterToast(activity.context, activity.getResources().getString(R.string.data_parse_failed));
                } else {


                    float f1 = 0.0F;
                    float f2 = 0.0F;
                    float f3 = 0.0F;
                    // Session values from addition are saved before status is checked, so they are
                    // stored even when the server reports an error.
                    if (sameHistroyOddsModels.addition != null) {
                        AppUtils.saveSession(sameHistroyOddsModels.addition.token, sameHistroyOddsModels.addition.money, sameHistroyOddsModels.addition.points);
                    }
                    // Only status 0 fills the views; any other status shows the server's msg as a
                    // toast.
                    if (sameHistroyOddsModels.status == 0) {
                        // oddsType 2 uses win/draw/lose wording; every other type uses handicap
                        // wording for the same three numbers.
                        if (activity.oddsType == 2) {
                            DecimalFormat decimalformat = new DecimalFormat("0.00");
                            String s4;
                            // The float casts avoid integer division, and the zero check leaves
                            // all three rates at 0, so the text reads 0.00 instead of dividing by
                            // zero. Example: TotalCount 8, Win 3, Standoff 1, Lose 4 gives 37.50,
                            // 12.50 and 50.00.
                            if (sameHistroyOddsModels.model.TotalCount != 0) {
                                f1 = (float)sameHistroyOddsModels.model.Win / (float)sameHistroyOddsModels.model.TotalCount * 100F;
                                f2 = (float)sameHistroyOddsModels.model.Standoff / (float)sameHistroyOddsModels.model.TotalCount * 100F;
                                f3 = (float)sameHistroyOddsModels.model.Lose / (float)sameHistroyOddsModels.model.TotalCount * 100F;
                            }
                            // Counts are shown as raw integers and rates through the 0.00 pattern;
                            // grey spans hold labels and orange spans hold values, rendered by
                            // Html.fromHtml.
                            s4 = (new StringBuilder("<font color=\"#404141\">共有</font><font color=\"#d24c0a\">")).append(sameHistroyOddsModels.model.TotalCount).append("</font><font color=\"#404141\">场比赛初盘赔率相同，主队</font><font color=\"#d24c0a\">").append(sameHistroyOddsModels.model.Win).append("</font><font color=\"#404141\">胜</font><font color=\"#d24c0a\">").append(sameHistroyOddsModels.model.Standoff).append("</font><font color=\"#404141\">平</font><font color=\"#d24c0a\">").append(sameHistroyOddsModels.model.Lose).append("</font><font color=\"#404141\">负,</font><font color=\"#404141\">胜比例</font><font color=\"#d24c0a\">").append(decimalformat.format(f1)).append("</font><font color=\"#404141\">%,平比例</font><font color=\"#d24c0a\">").append(decimalformat.format(f2)).append("</font><font color=\"#404141\">%,负比例</font><font color=\"#d24c0a\">").append(decimalformat.format(f3)).append("</font><font color=\"#404141\">%</font>").toString();
                            activity.emptyText.setText(Html.fromHtml(s4));
                        } else {

                            DecimalFormat decimalformat1 = new DecimalFormat("0.00");
                            String s5;
                            // Same rate calculation and zero guard as the oddsType 2 branch.
                            if (sameHistroyOddsModels.model.TotalCount != 0) {
                                f1 = (float)sameHistroyOddsModels.model.Win / (float)sameHistroyOddsModels.model.TotalCount * 100F;
                                f2 = (float)sameHistroyOddsModels.model.Standoff / (float)sameHistroyOddsModels.model.TotalCount * 100F;
                                f3 = (float)sameHistroyOddsModels.model.Lose / (float)sameHistroyOddsModels.model.TotalCount * 100F;
                            }
                            s5 = (new StringBuilder("<font color=\"#404141\">共有</font><font color=\"#d24c0a\">")).append(sameHistroyOddsModels.model.TotalCount).append("</font><font color=\"#404141\">场比赛初盘赔率相同，主队</font><font color=\"#d24c0a\">").append(sameHistroyOddsModels.model.Win).append("</font><font color=\"#404141\">赢盘</font><font color=\"#d24c0a\">").append(sameHistroyOddsModels.model.Standoff).append("</font><font color=\"#404141\">走盘</font><font color=\"#d24c0a\">").append(sameHistroyOddsModels.model.Lose).append("</font><font color=\"#404141\">输盘,</font><font color=\"#404141\">赢盘比例</font><font color=\"#d24c0a\">").append(decimalformat1.format(f1)).append("</font><font color=\"#404141\">%,走盘比例</font><font color=\"#d24c0a\">").append(decimalformat1.format(f2)).append("</font><font color=\"#404141\">%,输盘比例</font><font color=\"#d24c0a\">").append(decimalformat1.format(f3)).append("</font><font color=\"#404141\">%</font>").toString();
                            activity.emptyText.setText(Html.fromHtml(s5));
                        }
                        // A null or empty OddsInfos removes the adapter and shows hintView; the
                        // summary text set above is kept.
                        if (sameHistroyOddsModels.model.OddsInfos == null || sameHistroyOddsModels.model.OddsInfos.size() <= 0) {
                            activity.detailList.setAdapter(null);
                            activity.hintView.setVisibility(View.VISIBLE);
                        } else {

                            // The adapter gets the same oddsType that picked the wording above,
                            // together with the OddsInfos list.
                            SameHistroyOddsAdapter sameaodapter = new SameHistroyOddsAdapter(activity, activity.oddsType, sameHistroyOddsModels.model.OddsInfos);
                            activity.detailList.setAdapter(sameaodapter);
                        }
                    } else {
                        AppUtils.showCenterToast(activity.context, sameHistroyOddsModels.msg);
                    }
                }
            }
        } catch (Exception e2) {
            // Any runtime failure in the branches above is logged here without a toast; for
            // example, status 0 with a null model fails when TotalCount is read.
            Log.e("iws", (new StringBuilder("HuodongActivity loadData e:")).append(e2).toString());
        }
	}
}
