/*
 * Handles the user-detail response. It parses the JSON into userDetailData, refreshes the session
 * from any addition block and shows a masked real name. It then sets isRequesting from whether an
 * identity card number is present. When isRequesting ends up false, the user is sent to
 * IdentityActivity with a type and a "from" marker, and the pay screen is finished. Empty,
 * unparsable or non-zero-status responses end with a toast and leave the screen open.
 */
package com.brarevio.lottery.pay;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.brarevio.lottery.IdentityActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

final class UserInfoCallback implements ResultCallback {
    final YinlianYuyinActivity activity;

    UserInfoCallback(YinlianYuyinActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onResult(Object data) {
        // Unlike the bank and pay callbacks, this callback dismisses no progress dialog.
        String p = (String) data;
        if (p.equals("")) {
            AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(
                    R.string.error_no_data));
        } else {
            try {
                Type type = new UserInfoTypeToken(this)
                        .getType();
                // A JSON error is logged and clears userDetailData.
                activity.userDetailData = activity.gson.fromJson(p, type);
            } catch (JsonSyntaxException e) {
                Log.e("iws", "YinlianYuyin json转换错误 e:" + e);
                activity.userDetailData = null;
            }

            if (activity.userDetailData == null) {
                AppUtils.showCenterToast(activity.context, "获取个人信息异常");
                return;
            }

            if (activity.userDetailData.addition != null) {
                AppUtils.saveSession(activity.userDetailData.addition.token,
                        activity.userDetailData.addition.money, activity.userDetailData.addition.points);
            }

            if (activity.userDetailData.status != 0) {
                AppUtils.showCenterToast(activity.context,
                        activity.userDetailData.msg);
                return;
            }

            try {
                String name = activity.userDetailData.model.identity.name;
                // 姓名只显示首尾字，其余用*遮盖
                try {
                    // Masking keeps the first and last characters: ABC becomes A*C and ABCD
                    // becomes A**D. A two-character name keeps its first character plus one *. The
                    // 18-star template covers names of up to 20 characters. Longer or empty names
                    // throw at substring, and the empty catch leaves name unchanged.
                    if (name.length() == 1){
                        name = name.substring(0, 1);
                    }else if (name.length() == 2){
                        String s1 = "******************";
                        s1 = s1.substring(0, name.length() - 1);
                        name = name.substring(0, 1) + s1;
                    }else{
                        String s1 = "******************";
                        s1 = s1.substring(0, name.length() - 2);
                        name = name.substring(0, 1) + s1 + name.substring(name.length() - 1, name.length());
                    }
                } catch (Exception e) {
                }
                activity.tvCardTip.setText(name);
                // An empty identity card number marks the user as unbound, leaving isRequesting
                // false.
                if (activity.userDetailData.model.identity == null
                        || activity.userDetailData.model.identity.card
                        .equals("")) {
                    activity.isRequesting = false;
                } else {
                    activity.isRequesting = true;
                }
            } catch (Exception e) {
                Log.e("iws", "userinfo e:" + e);
            }

            if (!activity.isRequesting) {
                AppUtils.showCenterToast(activity.context,
                        "第一次操作请先进行信息绑定");
                // Here isRequesting is always false, so type is 0 when fast pay is enabled and 2
                // when it is not.
                int type = 2;
                if (activity.isRequesting == false && activity.isFastPayEnabled == true) {
                    type = 0;
                } else if (activity.isRequesting == true && activity.isFastPayEnabled == false) {
                    type = 1;
                } else if (activity.isRequesting == false && activity.isFastPayEnabled == false) {
                    type = 2;
                }

                // The bundle marks the caller as "yinlianyuyin" under the key "from", and finish()
                // closes the pay screen after the launch.
                Bundle bdl = new Bundle();
                bdl.putInt("type", type);
                bdl.putString("from", "yinlianyuyin");
                AppUtils.startActivity(activity.context,
                        IdentityActivity.class, bdl);
                activity.finish();
            }
        }
    }
}
