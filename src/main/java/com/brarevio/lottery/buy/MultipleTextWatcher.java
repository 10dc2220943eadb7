/*
 * Validates the issue count in chaseView.etIssueCount on each text change, whatever text the
 * callback itself receives. A value from 1 to 100 moves the highlighted option and resizes the
 * beishu list using totalAmount. It also recalculates from 0 and rebuilds the bet list.
 */
package com.brarevio.lottery.buy;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarevio.lottery.uitl.AppUtils;

/**
 * 倍数
 */
final class MultipleTextWatcher implements TextWatcher {
    final BuyBaseActivity activity;

    MultipleTextWatcher(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int value = 0;

        try {
            // Values below 1 are replaced with 1 and values above 100 with 100, and the method
            // returns without updating; for example, 250 becomes 100. Text that does not parse,
            // such as an empty field or a number too large for an int, leaves value at 0, so
            // nothing changes.
            int parsed = Integer.parseInt(this.activity.chaseView.etIssueCount.getText().toString());
            value = parsed;
            if(parsed <= 0) {
                AppUtils.showCenterToast(this.activity.context, "\u5fc5\u987b\u5927\u4e8e1");
                this.activity.chaseView.etIssueCount.setText("1");
                return;
            } else {
                if(parsed > 100) {
                    AppUtils.showCenterToast(this.activity.context, "\u5fc5\u987b\u5c0f\u4e8e100");
                    this.activity.chaseView.etIssueCount.setText("100");
                    return;
                }
            }
        } catch (Exception e) {
        }

        if(value > 0) {
            this.activity.chaseView.highlightOption(value);
            this.activity.chaseView.resizeBeishuList(value, Integer.valueOf(this.activity.totalAmount));
            this.activity.chaseView.updateCalculation(0);
            this.activity.refreshBetList();
        }

    }
}
