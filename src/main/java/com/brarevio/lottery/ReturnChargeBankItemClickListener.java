package com.brarevio.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.Bank3Model;
import com.brarevio.lottery.uitl.AppUtils;

final class ReturnChargeBankItemClickListener implements AdapterView.OnItemClickListener {
    final ReturnChargeActivity owner;

    ReturnChargeBankItemClickListener(ReturnChargeActivity themActivity) {
        owner = themActivity;
    }

    /**
     * Makes the tapped card the current one. position indexes owner.bankList, so the popup must
     * show that same list in the same order.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        owner.selectedBank = (Bank3Model) owner.bankList.get(position);
        owner.bankIcon.setImageResource(AppUtils.getDrawableIdByName("bank_" + owner.selectedBank.bankcode));
        owner.bankNameText.setText(owner.selectedBank.bankname);
        owner.bankSpinner.setText(owner.selectedBank.card);
        // Cards with bank code 19 get an extra hint to consider another card, and a different text
        // color.
        if (owner.selectedBank.bankcode == 19) {
            owner.bankCodeText.setText(owner.selectedBank.drawtimeremark + ",可考虑换其他银行卡");
            owner.bankCodeText.setTextColor(-2995190);
        } else {
            owner.bankCodeText.setText(owner.selectedBank.drawtimeremark);
            owner.bankCodeText.setTextColor(-7763575);
        }
        // String form of the bank code, e.g. bankcode 3 gives "3".
        owner.bankCardId = "" + owner.selectedBank.bankcode;
        owner.bankId = String.valueOf(owner.selectedBank.id);
        owner.bankType = owner.selectedBank.withdrawneedbranch;
        // A card that needs a branch shows the branch row and clears the earlier province, city
        // and branch so they are picked again. The city spinner and the bank and city rows stay
        // hidden (8 is View.GONE) until a province is chosen.
        if (owner.bankType == 1) {
            owner.branchRow.setVisibility(0);
            owner.province = "";
            owner.city = "";
            owner.branch = "";
            owner.provinceSpinner.setText(owner.province);
            owner.citySpinner.setText(owner.city);
            owner.branchSpinner.setText(owner.branch);
            owner.citySpinner.setVisibility(8);
            owner.bankRow.setVisibility(8);
            owner.cityRow.setVisibility(8);
            return;
        }
        owner.branchRow.setVisibility(8);
    }
}
