/*
 * Handles the hall-data response: ends the pull-down refresh header, shows the network-error view
 * for an empty result, and parses the JSON into owner.hallData through BuyHallTypeToken. On status
 * 0 it updates the server time, replaces the shared game list, fills the banners and activity
 * list, and passes the first ssq game's st to the recommendation view; any other status shows the
 * server's message as a toast.
 */
package com.brarevio.lottery.view;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BuyHallModel;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TimeUtil;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

final class BuyHallResponseCallback implements ResultCallback {
    final BuyHallView owner;

    BuyHallResponseCallback(BuyHallView view) {
        this.owner = view;
    }

    @Override
    public void onResult(Object response) {
        // An empty string is treated as a failed load; the cast assumes the supplier always
        // returns a String.
        String result = (String) response;

        owner.refreshView.onHeaderRefreshComplete();

        if (result.equals("")) {
            owner.networkWrongView.setVisibility(View.VISIBLE);
            // The timeout toast appears only while the view is on screen; otherwise only the error
            // view changes.
            if (owner.isShown()) {
                AppUtils.showCenterToast(owner.context, owner.context.getResources().getString(R.string.loading_time_out));
            }
            return;
        } else {
            if (owner.networkWrongView.getVisibility() == View.VISIBLE) {
                owner.networkWrongView.setVisibility(View.GONE);
            }
        }

        Log.e("iws", "rs:" + result);

        try {
            Type inputType = new BuyHallTypeToken(this).getType();
            // A syntax error is logged and leaves hallData as it was, so the null check below may
            // still find data from an earlier response.
            owner.hallData = owner.gson.fromJson(result, inputType);
        } catch (JsonSyntaxException e) {
            Log.e("iws", "BuyHall json转换错误 e:" + e);
        }

        if (owner.hallData == null) {
            AppUtils.showCenterToast(owner.context, "获取奖期异常");
            return;
        }
        if (owner.hallData.status == 0) {

            BuyHallView.clearFirstRequest(owner);

            owner.currentDate = TimeUtil.parseUtcString(owner.hallData.addition.systime);

            if (owner.hallData.model.games != null
                    && owner.hallData.model.games.size() > 0) {
                // The static list is cleared and refilled only when the response carries at least
                // one game, so an empty games list keeps the previous games on screen.
                BuyHallView.allModels.clear();

                BuyHallView.allModels.addAll(owner.hallData.model.games);

                BuyHallView.addYichangModel();

                owner.refresh();
            }

            if (owner.hallData.model.active != null && owner.hallData.model.active.size() > 0) {
                BuyHallView.showBanners(owner, owner.hallData.model.active);

                BuyHallView.applyHuodongList(owner, owner.hallData.model.active);
            }

            // Stops at the first model named ssq; if none exists, showRecommend is not called.
            for (BuyHallModel id : BuyHallView.allModels) {
                if (id.n.equals("ssq")) {
                    owner.hallRecommended.showRecommend(owner.hallData.model.indexrecommend, id.st);
                    break;
                }
            }
        } else {
            AppUtils.showCenterToast(owner.context, owner.hallData.msg);
        }
    }
}
