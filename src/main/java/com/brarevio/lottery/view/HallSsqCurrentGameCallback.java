/*
 * Parses the current SSQ game response and copies its pool, issue and countdown into fields of the
 * hall SSQ view, where the buy click listener reads issueNo and countdownSeconds. Any exception
 * during handling, including a null model, is caught and logged, and the fields not yet set keep
 * their earlier values.
 */
package com.brarevio.lottery.view;

import android.text.Html;
import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.CurrentGameData;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

final class HallSsqCurrentGameCallback implements ResultCallback {

    HallSsqCurrentGameCallback(HallRecommendedSsqView view) {
        this.view = view;
    }

    @Override
    public final void onResult(Object obj) {
        String s = (String) obj;
        try {
            // An empty response changes nothing and shows no toast; a null response throws here
            // and is logged by the outer catch.
            if (!s.equals("")) {
                try {
                    Gson gson = (new GsonBuilder()).disableHtmlEscaping().create();
                    this.view.dataModel = (BaseDataModel<CurrentGameData>) gson.fromJson(s, new HallSsqCurrentGameType(this).getType());
                } catch (JsonSyntaxException jsonsyntaxexception) {
                    Log.e("iws", (new StringBuilder("CurrentGameData json转换错误 e:")).append(jsonsyntaxexception).toString());
                }
                if (this.view.dataModel != null) {
                    if (this.view.dataModel.status == 0) {
                        if (this.view.dataModel.model.entity != null) {
                            this.view.dateText.setText(Html.fromHtml((new StringBuilder(" 奖池")).append(TextUtil.formatAmountHtml(this.view.dataModel.model.entity.pool)).toString()));
                            this.view.issueNo = this.view.dataModel.model.entity.issue;
                            this.view.titleText.setText((new StringBuilder(String.valueOf(this.view.issueNo))).append("期").toString());
                            // gameCode takes the issue only while it is still empty, so the first
                            // issue received is kept across later responses.
                            if (this.view.gameCode.equals(""))
                                this.view.gameCode = this.view.issueNo;
                            // ticks is stored in countdownSeconds, which the buy listener passes
                            // on as remainTimeLong.
                            this.view.countdownSeconds = this.view.dataModel.model.entity.ticks;
                        }
                    } else {
                        AppUtils.showCenterToast(this.view.context, this.view.dataModel.msg);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iws", (new StringBuilder("CurrentGameData e:")).append(e).toString());
        }
    }

    final HallRecommendedSsqView view;
}
