/*
 * Click listener for the filter popup's cancel button; it only dismisses the popup it was built
 * with.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class DismissClickListener3 implements View.OnClickListener {
    final FilterPopupWindow popup;

    DismissClickListener3(FilterPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View clicked) {
        this.popup.dismiss();
    }
}
