/*
 * Parses the coop star list response into starListData. On status 0 it picks one member at random
 * and fills the view's panel with that member's name, level, bonus and fans. One member click
 * listener serves both filterLayout and sendMoneyButton, so both open that member's record page.
 * Any exception during handling is caught and logged.
 */
package com.brarevio.lottery.view;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.HemaiMemberModel;
import com.brarevio.lottery.model.HemaiStarListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

import java.util.Random;

final class HemaiStarListCallback implements ResultCallback {

    HemaiStarListCallback(HemaiListNewView view) {
        this.view = view;
    }

    @Override
    public final void onResult(Object obj) {
        String s = (String) obj;
        try {
            // A null response throws here and lands in the outer catch; an empty one shows a toast
            // with a string resource.
            if (s.equals("")) {
                AppUtils.showCenterToast(this.view.context, this.view.context.getResources().getString(0x7f0b002c));
            } else {
                try {
                    // A syntax error is only logged, leaving starListData at its previous value
                    // for the checks below.
                    this.view.starListData = (BaseDataModel<HemaiStarListModel>) this.view.gson.fromJson(s, new HemaiStarListType(this).getType());
                } catch (JsonSyntaxException jsonsyntaxexception) {
                    Log.e("iws", (new StringBuilder("HemaiStarList json转换错误 e:")).append(jsonsyntaxexception).toString());
                }
                if (this.view.starListData == null)
                    AppUtils.showCenterToast(this.view.context, "获取合买红人列表异常");
                else if (this.view.starListData.status == 0) {
                    // The refresh time is recorded on any status-0 response, even one whose list
                    // is null.
                    this.view.lastRefreshTime = System.currentTimeMillis();
                    if (this.view.starListData.model.list != null) {
                        // Feature one randomly picked member
                        int i = (new Random()).nextInt(this.view.starListData.model.list.size());
                        HemaiMemberModel hemaimembermodel = this.view.starListData.model.list.get(i);
                        this.view.filterLayout.setVisibility(View.VISIBLE);
                        String s1 = hemaimembermodel.name;
                        // A name over 15 characters keeps its first 14 plus " ..", so a
                        // 20-character name becomes 17 characters. A name of exactly 15 characters
                        // is kept whole.
                        if (s1.length() > 15)
                            s1 = (new StringBuilder(String.valueOf(s1.substring(0, 14)))).append(" ..").toString();
                        this.view.titleText.setText(s1);
                        // levelView is shown only for a positive level; 0 or below hides it.
                        if (hemaimembermodel.level > 0) {
                            this.view.levelView.setVisibility(View.VISIBLE);
                            this.view.levelView.setLevel(hemaimembermodel.level);
                        } else {
                            this.view.levelView.setVisibility(View.GONE);
                        }
                        this.view.leftText.setText((new StringBuilder()).append(hemaimembermodel.bonus).toString());
                        this.view.rightText.setText((new StringBuilder()).append(hemaimembermodel.fans).toString());
                        HemaiMemberClickListener memberClickListener = new HemaiMemberClickListener(this, hemaimembermodel);
                        this.view.filterLayout.setOnClickListener(memberClickListener);
                        this.view.sendMoneyButton.setOnClickListener(memberClickListener);
                    }
                } else {
                    AppUtils.showCenterToast(this.view.context, this.view.starListData.msg);
                }
            }
        } catch (Exception e) {
            Log.e("iws", (new StringBuilder("HemaiStarList e:")).append(e).toString());
        }
    }

    final HemaiListNewView view;
}
