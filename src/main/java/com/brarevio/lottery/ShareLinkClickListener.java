/*
 * On click, opens BrowserActivity on a share link built from ApiUrls.knackShareUrl and the
 * activity's zhuiqiId. For zhuiqiId 42, the URL ends in &sid=42&type=3.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;

final class ShareLinkClickListener implements View.OnClickListener {
    final ShareImageHandler parent;

    ShareLinkClickListener(ShareImageHandler parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("url", AppUtils.appendUrlParams(ApiUrls.knackShareUrl) + "&sid=" + parent.activity.zhuiqiId + "&type=3");
        AppUtils.startActivity(parent.activity.context, BrowserActivity.class, bundle);
    }
}
