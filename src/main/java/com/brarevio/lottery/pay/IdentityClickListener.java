/*
 * Opens IdentityActivity for a result with request code 100. It passes the user's bound name and
 * mobile when known, plus type 1 and a "from" tag naming this screen.
 */
package com.brarevio.lottery.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.IdentityActivity;
import com.brarevio.lottery.model.UserDetailInfoModel;

final class IdentityClickListener implements View.OnClickListener {
    final YinlianYuyinActivity activity;

    IdentityClickListener(YinlianYuyinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Bundle b = new Bundle();
        // activity.userDetailData and its model must be loaded before a click. A missing identity
        // or regist block only leaves that extra out.
        if (activity.userDetailData.model.identity != null) {
            b.putString("bindName", activity.userDetailData.model.identity.name);
        }
        if (activity.userDetailData.model.regist != null) {
            b.putString("bindMobile", activity.userDetailData.model.regist.mobile);
        }
        Intent intent = new Intent();
        intent.setClass(activity, IdentityActivity.class);
        b.putInt("type", 1);
        b.putString("from", "yinlianyuyin");
        intent.putExtras(b);
        activity.startActivityForResult(intent, 100);
    }
}
