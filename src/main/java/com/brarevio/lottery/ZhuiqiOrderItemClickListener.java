/*
 * Opens OrderDetail4ZhuiqiActivity for a tapped row of ZhuiqiDetailActivity's list. It passes
 * filter as id, along with the row's issue, the style and a from value of zhuiqi.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.ZhuiqiDetailModel;
import com.brarevio.lottery.uitl.AppUtils;

final class ZhuiqiOrderItemClickListener implements AdapterView.OnItemClickListener {
    final ZhuiqiDetailActivity activity;

    ZhuiqiOrderItemClickListener(ZhuiqiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Taps do nothing while isUnpay is set, so the isUnpay extra sent below is always false.
        if (activity.isUnpay) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("id", activity.filter);
        bundle.putBoolean("isUnpay", activity.isUnpay);
        // position indexes detailData.model.list directly, so that list must line up with the
        // adapter's rows.
        bundle.putString("issue", activity.detailData.model.list.get(position).issue);
        bundle.putString("style", activity.style);
        bundle.putString("from", "zhuiqi");
        AppUtils.startActivity(activity.context, OrderDetail4ZhuiqiActivity.class, bundle);
    }
}
