/*
 * A clickable text span that MsgListAdapter places over parts of message text. Its action code
 * decides what a tap does with the stored url string, the adapter's context and the adapter's
 * listener.
 */
package com.brarevio.lottery.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class MsgLinkSpan extends ClickableSpan {
    final MsgListAdapter adapter;
    private String url;
    private int action;

    MsgLinkSpan(MsgListAdapter adapter, String url, int action) {
        super();
        this.adapter = adapter;
        this.url = url;
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        // Action 0 opens the text as a URI with ACTION_VIEW, and 1 builds the intent through
        // AppUtils.getIntentFromUrl. Action 2 dials it after prefixing "tel:". Actions 3 to 6
        // report index 1 to 4 to the adapter's listener when one is set, and any other value does
        // nothing.
        if (action == 0) // 普通链接
        {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            AppUtils.startIntentSafely(adapter.context, intent);
        } else if (action == 1) {
            Intent intent = AppUtils.getIntentFromUrl(adapter.context, url);
            AppUtils.startIntentSafely(adapter.context, intent);
        } else if (action == 2) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + url));
            AppUtils.startIntentSafely(adapter.context, intent);
        } else if (action == 3) {
            if (adapter.listener != null) {
                adapter.listener.onIndexSelected(1);
            }
        } else if (action == 4) {
            if (adapter.listener != null) {
                adapter.listener.onIndexSelected(2);
            }
        } else if (action == 5) {
            if (adapter.listener != null) {
                adapter.listener.onIndexSelected(3);
            }
        } else if (action == 6) {
            if (adapter.listener != null) {
                adapter.listener.onIndexSelected(4);
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Draws the span text in a fixed colour without an underline, replacing the default link
        // look.
        ds.setColor(Color.parseColor("#d24c0a"));
        ds.setUnderlineText(false);
    }
}
