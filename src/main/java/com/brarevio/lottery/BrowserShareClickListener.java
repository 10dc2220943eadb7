/*
 * Share button handler that passes the title, text, image URL and page URL from WebApi's static
 * share fields to AppUtils.share; those fields must be set before the click.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.WebApi;

final class BrowserShareClickListener implements View.OnClickListener {

    final BrowserActivity activity;

    BrowserShareClickListener(BrowserActivity browseractivity) {
        activity = browseractivity;
    }
    @Override
    public final void onClick(View view) {
        AppUtils.share(activity.context, WebApi.titleForShare, WebApi.textForShare, WebApi.imageUrlForShare, WebApi.weburlForShare);
    }
}
