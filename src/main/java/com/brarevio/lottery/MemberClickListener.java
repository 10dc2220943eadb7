/*
 * Opens a browser screen for one member. On click it takes the coop record page URL with app
 * parameters appended, adds "&mid=" and the member id captured at construction, and passes the
 * result under the "url" key.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;

final class MemberClickListener implements android.view.View.OnClickListener
{
    final HemaiDetailResultHandler owner;
    private final String mid;

    MemberClickListener(HemaiDetailResultHandler resulthandler, String s)
    {
        owner = resulthandler;
        mid = s;
    }

    @Override
    public final void onClick(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putString("url", (new StringBuilder(String.valueOf(AppUtils.appendUrlParams(ApiUrls.coopRecordPageUrl)))).append("&mid=").append(mid).toString());
        AppUtils.startActivity(owner.activity.context, BrowserActivity.class, bundle);
    }
}
