/*
 * Parses the user detail reply into the view's userModel and applies it. On status 0 it records
 * the refresh time, icon type and picture URL. Any session addition or identity in the reply is
 * stored as well.
 */
package com.brarevio.lottery.view;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserDetailInfoModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

/**
 * 处理获取用户详细信息请求的结果
 */
final class UserInfoResponseHandler implements ResultCallback {
    final UserCenterNewView view;
    private final boolean showLoading;

    UserInfoResponseHandler(UserCenterNewView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    @Override
    public final void onResult(Object result) {
        String response = (String) result;
        // Only loads started with showLoading end the pull-down header here.
        if (this.showLoading) {
            this.view.pullToRefresh.onHeaderRefreshComplete();
        }

        // An empty reply is reported as no answer from the network.
        if (response.equals("")) {
            AppUtils.showCenterToast(this.view.context, this.view.context.getResources().getString(R.string.network_no_reply));
        } else {
            try {
                this.view.userModel = (BaseDataModel) this.view.gson.fromJson(response, new UserDetailTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws", "UserCenter json\u8f6c\u6362\u9519\u8bef e:" + e);
            }

            if (this.view.userModel == null) {
                AppUtils.showCenterToast(this.view.context, "\u83b7\u53d6\u4e2a\u4eba\u4fe1\u606f\u5f02\u5e38");
            } else {
                if (this.view.userModel.status == 0) {
                    // Only status 0 updates the refresh time and the icon fields.
                    this.view.lastRefreshTime = System.currentTimeMillis();
                    this.view.userIconType = this.view.userModel.model.grow;
                    // The comparison must run before userIconUrl is overwritten below; otherwise a
                    // changed picture would never trigger updateUserPic.
                    if (!this.view.userIconUrl.equals(this.view.userModel.model.pic)) {
                        this.view.updateUserPic();
                    }

                    this.view.userIconUrl = this.view.userModel.model.pic;
                }

                // Session data, addition info and reloadAll are applied whenever the reply carries
                // an addition, whatever its status.
                if (this.view.userModel.addition != null) {
                    AppUtils.saveSession(this.view.userModel.addition.token, this.view.userModel.addition.money, this.view.userModel.addition.points);
                    AppUtils.setAdditionInfo(this.view.userModel.addition);
                    this.view.reloadAll();
                }

                // Identity name and card are stored only when the reply includes an identity.
                if (this.view.userModel.model.identity != null) {
                    AppUtils.setIdentity(this.view.userModel.model.identity.name, this.view.userModel.model.identity.card);
                }
            }
        }
    }
}
