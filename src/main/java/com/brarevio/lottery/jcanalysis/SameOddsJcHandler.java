/*
 * Handles the reply to the competition same-odds request. It parses the String reply into
 * BaseDataModel<SameHistroyOddsJcModel> and writes the initial home, draw and away odds, the
 * same-odds match counts and three percentage bars. It then binds the match list to
 * activity.detailList. As in SameOddsDataHandler, the header refresh and activity.pgView are
 * finished before parsing, session data from addition is saved, and a blank reply, a parse failure
 * or a nonzero status is reported by toast. The three percentage views double as bars whose pixel
 * widths come from the counts and the screen width.
 */
package com.brarevio.lottery.jcanalysis;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.SameHistroyOddsJcModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.text.DecimalFormat;

final class SameOddsJcHandler implements ResultCallback
{

    final SameHistroyOddsActivity activity;

    SameOddsJcHandler(SameHistroyOddsActivity sameHistroyOddsActivity)
    {
        super();
        activity = sameHistroyOddsActivity;
    }

    /**
     * obj must be a String or null; the cast is outside the try, so any other type throws to the
     * caller.
     */
    public final void onResult(Object obj)
    {
        String s = (String)obj;
        // Stopping both spinners before the try means they end on every outcome, including
        // failures logged further down.
        activity.refreshView.onHeaderRefreshComplete();
        ProgressDialogUtil.dismissProgress(activity.pgView);
        try {
            // A reply that TextUtil.isBlank accepts leaves every view unchanged and only shows the
            // no-reply toast.
            if (TextUtil.isBlank(s)) {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.network_no_reply));
            } else {
                BaseDataModel<SameHistroyOddsJcModel> jcAnalysisModels = null;
                // A JsonSyntaxException is logged and leaves the model null, which the next check
                // reports as a parse failure.
                try {
                    jcAnalysisModels = activity.gson.fromJson(s, new SameOddsJcTypeToken(SameOddsJcHandler.this).getType());
                } catch (JsonSyntaxException jsonSyntaxException) {
                    Log.e("iws", (new StringBuilder("HuodongActivity json转换错误 e: ")).append(jsonSyntaxException).toString());
                }
                if (jcAnalysisModels == null) {
                    AppUtils.showCenterToast(activity.context, activity.getResources().getString(R.string.data_parse_failed));
                } else {
                    // Session data is saved before status is checked, so an error status still
                    // updates the stored token, money and points.
                    if (jcAnalysisModels.addition != null) {
                        AppUtils.saveSession(jcAnalysisModels.addition.token, jcAnalysisModels.addition.money, jcAnalysisModels.addition.points);
                    }
                    // Only status 0 updates the views; any other status shows the server's msg
                    // instead.
                    if (jcAnalysisModels.status == 0) {
                        // The percentages and weights default to 0, so when count is 0 every label
                        // reads 0% and every bar gets width 0.
                        int homewinPec = 0;
                        int drawPec = 0;
                        int losePec = 0;
                        float homeViewWeight = 0.0F;
                        float drawViewWeight = 0.0F;
                        float loseViewWeight = 0.0F;
                        new DecimalFormat("0.00");
                        if (jcAnalysisModels.model.count != 0) {
                            // The int cast truncates, so the three percentages can sum to less
                            // than 100: count 3 with one of each gives 33% three times.
                            homewinPec = (int)((float)jcAnalysisModels.model.wincount / (float)jcAnalysisModels.model.count * 100F);
                            drawPec = (int)((float)jcAnalysisModels.model.standoffcount / (float)jcAnalysisModels.model.count * 100F);
                            losePec = (int)((float)jcAnalysisModels.model.losecount / (float)jcAnalysisModels.model.count * 100F);
                            // bar widths use (n + 1) / (count + 3) so no bar collapses to zero width
                            homeViewWeight = ((float)(jcAnalysisModels.model.wincount + 1) / (float)(jcAnalysisModels.model.count + 3));
                            // Example: count 10 with counts 7, 2 and 1 gives weights 8/13, 3/13
                            // and 2/13. When the three counts add up to count, the weights sum to
                            // 1 and the bars fill maxWidth.
                            drawViewWeight = ((float)(jcAnalysisModels.model.standoffcount + 1) / (float)(jcAnalysisModels.model.count + 3));
                            loseViewWeight = ((float)(jcAnalysisModels.model.losecount + 1) / (float)(jcAnalysisModels.model.count + 3));
                        }
                        // These three strings show the odds values themselves, each coloured by
                        // outcome: orange for home win, green for draw, blue for loss.
                        String s5 = (new StringBuilder("<font color=\"#404141\">主胜:</font><font color=\"#d24c0a\">")).append(jcAnalysisModels.model.homewin).append("</font>").toString();
                        String s6 = (new StringBuilder("<font color=\"#404141\">平局:</font><font color=\"#429a12\">")).append(jcAnalysisModels.model.standoff).append("</font>").toString();
                        String s7 = (new StringBuilder("<font color=\"#404141\">负:</font><font color=\"#0a6dd2\">")).append(jcAnalysisModels.model.lose).append("</font>").toString();
                        activity.initialHomeView.setText(Html.fromHtml(s5));
                        activity.initialDrawView.setText(Html.fromHtml(s6));
                        activity.initialAwayView.setText(Html.fromHtml(s7));
                        // The summary line and the per-outcome count lines reuse the same outcome
                        // colours as the odds labels above.
                        String s8 = (new StringBuilder("<font color=\"#404141\">同赔数据：共有</font><font color=\"#404141\">")).append(jcAnalysisModels.model.count).append("</font><font color=\"#404141\">场比赛初盘赔率相同</font>").toString();
                        String s9 = (new StringBuilder("<font color=\"#404141\">主胜:</font><font color=\"#d24c0a\">")).append(jcAnalysisModels.model.wincount).append("场</font>").toString();
                        String s10 = (new StringBuilder("<font color=\"#404141\">平局:</font><font color=\"#429a12\">")).append(jcAnalysisModels.model.standoffcount).append("场</font>").toString();
                        String s11 = (new StringBuilder("<font color=\"#404141\">负:</font><font color=\"#0a6dd2\">")).append(jcAnalysisModels.model.losecount).append("场</font>").toString();
                        activity.oddsHeaderView.setText(Html.fromHtml(s8));
                        activity.oddsValueView.setText(Html.fromHtml(s9));
                        activity.oddsSubView.setText(Html.fromHtml(s10));
                        activity.oddsExtraView.setText(Html.fromHtml(s11));
                        // The bar views also carry the truncated whole-number percentages as their
                        // text.
                        activity.currentHomeView.setText((new StringBuilder(String.valueOf(homewinPec))).append("%").toString());
                        activity.currentDrawView.setText((new StringBuilder(String.valueOf(drawPec))).append("%").toString());
                        activity.currentAwayView.setText((new StringBuilder(String.valueOf(losePec))).append("%").toString());
                        // Available width is the screen width minus 20 times AppUtils.getDensity;
                        // with a width of 1080 and a density of 3 this gives 1020.
                        int maxWidth = (int)((float)AppUtils.getScreenWidth(activity.context) - 20F * AppUtils.getDensity(activity.context));
                        ViewGroup.LayoutParams layoutparams = activity.currentHomeView.getLayoutParams();
                        // Each bar width is its weight times maxWidth, truncated: weight 8/13 of
                        // 1020 gives 627. Setting the params back makes the view lay out again.
                        layoutparams.width = (int)(homeViewWeight * (float)maxWidth);
                        activity.currentHomeView.setLayoutParams(layoutparams);
                        ViewGroup.LayoutParams layoutparams1 = activity.currentDrawView.getLayoutParams();
                        layoutparams1.width = (int)(drawViewWeight * (float)maxWidth);
                        activity.currentDrawView.setLayoutParams(layoutparams1);
                        ViewGroup.LayoutParams layoutparams2 = activity.currentAwayView.getLayoutParams();
                        layoutparams2.width = (int)((float)maxWidth * loseViewWeight);
                        activity.currentAwayView.setLayoutParams(layoutparams2);
                        // A null or empty list removes the adapter and shows hintView, while the
                        // header and bar views above keep their new values.
                        if (jcAnalysisModels.model.list == null || jcAnalysisModels.model.list.size() <= 0) {
                            activity.detailList.setAdapter(null);
                            activity.hintView.setVisibility(View.VISIBLE);
                        } else {

                            // Each reply gets a new adapter built from its own list.
                            SameHistroyJcOddsAdapter sameodjcadapter = new SameHistroyJcOddsAdapter(activity, jcAnalysisModels.model.list);
                            activity.detailList.setAdapter(sameodjcadapter);
                        }
                    } else {
                        AppUtils.showCenterToast(activity.context, jcAnalysisModels.msg);
                    }
                }
            }
        } catch (Exception exception) {
            // Failures are logged without a toast, and any views already updated before the
            // failure keep their new values.
            Log.e("iws", (new StringBuilder("HuodongActivity loadData e:")).append(exception).toString());
        }
    }
}
