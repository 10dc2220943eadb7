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
        owner.selected = owner.bankList.get(position);
        owner.bankCodeIv.setImageResource(AppUtils.getDrawableIdByName("bank_" + owner.selected.bankcode));
        owner.bankNameTv.setText(owner.selected.bankname);
        owner.bankSpinner.setText(owner.selected.card);
        // Cards with bank code 19 get an extra hint to consider another card, and a different text
        // color.
        if (owner.selected.bankcode == 19) {
            owner.bankNumTv.setText(owner.selected.drawtimeremark + ",可考虑换其他银行卡");
            owner.bankNumTv.setTextColor(-2995190);
        } else {
            owner.bankNumTv.setText(owner.selected.drawtimeremark);
            owner.bankNumTv.setTextColor(-7763575);
        }
        // String form of the bank code, e.g. bankcode 3 gives "3".
        owner.bankType = "" + owner.selected.bankcode;
        owner.bankId = String.valueOf(owner.selected.id);
        owner.requestType = owner.selected.withdrawneedbranch;
        // A card that needs a branch shows the branch row and clears the earlier province, city
        // and branch so they are picked again. The city spinner and the bank and city rows stay
        // hidden until a province is chosen.
        if (owner.requestType == 1) {
            owner.proCityLayout.setVisibility(View.VISIBLE);
            owner.province = "";
            owner.city = "";
            owner.dis = "";
            owner.proSpinner.setText(owner.province);
            owner.citySpinner.setText(owner.city);
            owner.disSpinner.setText(owner.dis);
            owner.citySpinner.setVisibility(View.GONE);
            owner.disLayout.setVisibility(View.GONE);
            owner.cityLayout.setVisibility(View.GONE);
            return;
        }
        owner.proCityLayout.setVisibility(View.GONE);
    }
}
