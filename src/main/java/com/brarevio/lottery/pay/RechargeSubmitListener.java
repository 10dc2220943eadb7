/*
 * Validates the recharge amount on submit. It then either switches to the step-4 screen for
 * activity.selectedBank when fast pay is enabled, or checks the typed card number and opens the
 * confirmation dialog.
 */
package com.brarevio.lottery.pay;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class RechargeSubmitListener implements View.OnClickListener {
    final YinlianYuyinActivity activity;

    RechargeSubmitListener(YinlianYuyinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Text that is not a whole number, such as an empty field or "10.5", becomes 0 and is
            // rejected by the check below.
            activity.amount = Integer
                    .parseInt(activity.etAmount.getText().toString()
                            .trim());
        } catch (Exception e) {
            activity.amount = 0;
        }

        // The minimum accepted amount is 3: an amount of 3 passes, while 2 shows the toast and
        // stops here.
        if (activity.amount < 3) {
            AppUtils.showCenterToast(activity.context,
                    "充值金额必须大于3元");
            return;
        }

        if (activity.isFastPayEnabled) {
            activity.payMode = 4;
            activity.layoutMain.setVisibility(View.GONE);
            activity.layoutStep4.setVisibility(View.VISIBLE);
            activity.tvStepValue.setText(String.valueOf(activity.amount));
            activity.province = "";
            activity.city = "";
            activity.spinnerCardType.setText("");
            activity.spinnerYear.setText("");
            activity.spinnerYear.setVisibility(View.GONE);

            // selectedBank must be set whenever fast pay is enabled, because its mobile, bank name
            // and card fill the step-4 labels.
            activity.tvStepHint.setText(activity.selectedBank.mobile);
            activity.tvStepLabel.setText(activity.selectedBank.bankname);
            activity.tvStepTitle.setText(activity.selectedBank.card);
        } else {
            activity.tvFeeNote.setText(String.valueOf(activity.amount));
            String bankNo = activity.etCardNumber.getText().toString().trim();
            if (bankNo.length() == 0) {
                AppUtils.showCenterToast(activity.context, "请输入银行卡号");
            } else {
                // lastCardNo keeps the text as displayed, with group spaces, while bankNo strips
                // the spaces that CardNumberTextWatcher inserts.
                activity.lastCardNo = bankNo;
                activity.bankNo = bankNo.replaceAll(" ", "");
                activity.showCheckDialog();
            }
        }
    }
}
