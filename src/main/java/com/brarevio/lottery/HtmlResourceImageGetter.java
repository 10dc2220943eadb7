/*
 * Supplies drawables for Html image tags whose source is a decimal resource id. A non-numeric
 * source makes Integer.parseInt throw NumberFormatException.
 */
package com.brarevio.lottery;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class HtmlResourceImageGetter implements Html.ImageGetter {
    final WanfaActivity activity;

    HtmlResourceImageGetter(WanfaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Drawable getDrawable(String source) {
        int resourceId = Integer.parseInt(source);
        Drawable drawable = this.activity.getResources().getDrawable(resourceId);
        // Without bounds the drawable would take up no space in the text.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
