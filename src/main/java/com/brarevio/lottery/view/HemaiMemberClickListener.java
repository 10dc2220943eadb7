/*
 * Opens one member's coop record page in BrowserActivity. The address is the record page with the
 * app's URL parameters, followed by "&mid=" and the member's mid.
 */
package com.brarevio.lottery.view;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.model.HemaiMemberModel;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;

final class HemaiMemberClickListener implements android.view.View.OnClickListener {

    HemaiMemberClickListener(HemaiStarListCallback callback, HemaiMemberModel hemaimembermodel) {
        this.callback = callback;
        member = hemaimembermodel;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // For mid 123 the address ends in "&mid=123"; the separator is always "&", never "?".
        bundle.putString("url", (new StringBuilder(String.valueOf(AppUtils.appendUrlParams(ApiUrls.coopRecordPageUrl)))).append("&mid=").append(member.mid).toString());
        AppUtils.startActivity(this.callback.view.context, BrowserActivity.class, bundle);
    }

    private final HemaiMemberModel member;
    final HemaiStarListCallback callback;
}
