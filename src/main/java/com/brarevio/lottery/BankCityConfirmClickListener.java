/*
 * Confirms a place the user typed into the search box. It returns that place to the caller as the
 * "place" extra, or shows a toast and keeps the screen open when the box is blank.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class BankCityConfirmClickListener implements View.OnClickListener {
    final BankCityActivity activity;

    BankCityConfirmClickListener(BankCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        String place = activity.searchInput.getText().toString().trim();
        // The check runs on the trimmed text, so input made only of spaces counts as empty and
        // nothing is returned.
        if (place.equals("") || place == null) {
            AppUtils.showCenterToast(activity.context, "\u8bf7\u586b\u5199\u5f00\u6237\u5730\u5740");
            return;
        }
        Intent intent = new Intent(activity.context, IdentityActivity.class);
        intent.putExtra("place", place);
        // The result code is 1, not RESULT_OK, so the receiving screen has to compare against 1.
        activity.setResult(1, intent);
        activity.finish();
    }
}
