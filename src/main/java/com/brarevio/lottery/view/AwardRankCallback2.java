/*
 * Handles the response text of the current draw results request for the award rank view. It
 * notifies the view's listener, then parses the text with the view's Gson into openNowData. On
 * status 0 it replaces the contents of openNowList and refreshes its adapter. Any other status
 * shows the server message.
 */
package com.brarevio.lottery.view;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.JsonSyntaxException;

import java.util.Collection;

final class AwardRankCallback2 implements ResultCallback {

    AwardRankCallback2(AwardRankView view) {
        this.view = view;
    }

    @Override
    public final void onResult(Object obj) {
        String s = (String) obj;
        // The listener runs before any checks, so it is told even when the response is blank.
        if (this.view.listener != null)
            this.view.listener.onStart();
        if (TextUtil.isBlank(s)) {
            AppUtils.showCenterToast(this.view.context, this.view.context.getResources().getString(0x7f0b002c));
        } else {
            this.view.networkWrongView.setVisibility(View.GONE);
            try {
                // A syntax error is only logged, so openNowData keeps its previous value and the
                // checks below act on that.
                this.view.openNowData = (BaseDataModel) this.view.gson.fromJson(s, new OpenNowTypeToken(this).getType());
            } catch (JsonSyntaxException jsonsyntaxexception) {
                Log.e("iws", (new StringBuilder("LotteryOpen json转换错误 e:")).append(jsonsyntaxexception).toString());
            }
            if (this.view.openNowData == null)
                AppUtils.showCenterToast(this.view.context, "获取开奖信息异常");
            else if (this.view.openNowData.status == 0) {
                // The list is cleared first, so a status-0 response with a null model leaves it
                // empty, which makes tipText visible.
                this.view.openNowList.clear();
                if (this.view.openNowData.model != null)
                    this.view.openNowList.addAll((Collection) this.view.openNowData.model);
                this.view.tipText.setVisibility(this.view.openNowList.size() <= 0 ? View.VISIBLE : View.GONE);
                this.view.openNowAdapter.notifyDataSetChanged();
                // The refresh time is recorded only on status 0.
                this.view.lastRefreshTime = System.currentTimeMillis();
            } else {
                AppUtils.showCenterToast(this.view.context, this.view.openNowData.msg);
            }
        }
    }

    final AwardRankView view;
}
