/*
 * Rebuilds the order's bets as a list and opens the game screen with them preset under "buylist".
 * The info.code and info.pc texts are read as parallel lines, one bet per line. Any exception is
 * caught by the outer try and logged, and nothing else happens.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.model.BetDataInnerModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.ZhuiqiDetailModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

final class ZhuiqiToBuyListClickListener implements View.OnClickListener {
    final ZhuiqiDetailActivity activity;

    ZhuiqiToBuyListClickListener(ZhuiqiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            int i = 0;
            // A missing model, info or code, or an empty code, shows the toast at the end. A
            // missing pc is not checked here and falls to the outer catch.
            if (activity.detailData.model != null && activity.detailData.model.info != null && activity.detailData.model.info.code != null && !activity.detailData.model.info.code.equals("")) {
                String[] pcs = activity.detailData.model.info.pc.split("\n");
                String[] codes = activity.detailData.model.info.code.split("\n");
                ArrayList<BetDataInnerModel> betList = new ArrayList<>();
                // Line i of pc pairs with line i of code; if pc has fewer lines, the index error
                // aborts the whole action.
                while (i < codes.length) {
                    // Each code line needs at least three space-separated tokens. Token 0 becomes
                    // the number, and tokens 1 and 2 joined by a space become the playcode.
                    String[] s2 = codes[i].split(" ");
                    BetDataInnerModel item = new BetDataInnerModel();
                    item.pc = pcs[i];
                    item.number = s2[0];
                    item.playcode = s2[1] + " " + s2[2];
                    try {
                        // The bet count is the last space-separated token before the first marker
                        // character. For "01,02 A B 3" followed by the marker, the text before it
                        // is "01,02 A B 3", its last token is "3", and bets becomes 3.
                        String subStr = codes[i].substring(0, codes[i].indexOf("注"));
                        item.bets = Integer.parseInt(subStr.substring(subStr.lastIndexOf(" ") + 1));
                    } catch (Exception e) {
                        AppUtils.debugLog("Zhuiqi substring zhu e:" + e);
                        // With no marker, or a token that is not numeric, bets falls back to 1
                        // rather than aborting the action.
                        item.bets = 1;
                    }
                    // Every rebuilt bet starts with a multiplier of 1.
                    item.mul = 1;
                    betList.add(item);
                    i++;
                }
                // If code splits into no lines, nothing is built and the method returns without a
                // toast.
                if (betList.size() > 0) {
                    GameModel game = CbbApplication.gameModels.get(activity.detailData.model.info.n);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("buylist", betList);
                    AppUtils.startGameActivity(activity.context, game, bundle);
                    AppUtils.sendMsgBroadcast(activity.context, "into_buyhall");
                    activity.finish();
                    return;
                }
                return;
            }
            AppUtils.showCenterToast(activity.context, "\u6570\u636e\u6709\u8bef");
        } catch (Exception e2) {
            Log.e("iws", "zhuiqidetail tobuy e:" + e2);
        }
    }
}
