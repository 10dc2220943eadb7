/*
 * Checks a withdrawal request on ReturnChargeActivity in a fixed order: binding state, amount,
 * bank region, then password. Only after all checks pass does it open a confirm dialog, whose
 * listener calls submitBankSetting.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;

final class WithdrawClickListener implements View.OnClickListener {
    final ReturnChargeActivity activity;

    WithdrawClickListener(ReturnChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.bankMode || !activity.isLoading) {
            AppUtils.showCenterToast(activity.context, "身份证或银行卡未绑定，请绑定后再申请提款");
            return;
        }

        // Amount text that is empty or can't be parsed becomes 0, and is then checked like any
        // other amount.
        try {
            activity.money = Float.parseFloat(activity.withdrawChargeEt.getText().toString().trim());
        } catch (Exception e) {
            activity.money = 0;
        }

        // Above a balance of 10, the amount must be at least 3. At 10 or below, only the exact
        // full balance passes, compared as floats. For example, maxchange 50 rejects 2, and
        // maxchange 8 rejects 5 but accepts 8.
        if (activity.maxchange > 10 && activity.money < 3) {
            AppUtils.showCenterToast(activity.context, "提款金额必须大于3元");
            return;
        }

        if (activity.maxchange <= 10 && activity.maxchange != activity.money) {
            AppUtils.showCenterToast(activity.context, "可提款金额小于10元时仅支持全额提款");
            return;
        }

        // Request type 1 also needs province, city and dis to be non-empty.
        if (activity.requestType == 1) {
            if (activity.province == null || activity.province.length() == 0 ||
                    activity.city == null || activity.city.length() == 0 ||
                    activity.dis == null || activity.dis.length() == 0) {
                AppUtils.showCenterToast(activity.context, "请先完善银行信息");
                return;
            }
        }

        // The text from serviceChargeEt is stored as pwd.
        activity.pwd = activity.serviceChargeEt.getText().toString().trim();
        if (activity.pwd == null || activity.pwd.length() == 0) {
            AppUtils.showCenterToast(activity.context, "请输入登录密码");
            return;
        }

        MessageDialog2.show(activity.context, "确认", "确认提交提款申请?", new WithdrawConfirmListener(this)).show();
    }
}
