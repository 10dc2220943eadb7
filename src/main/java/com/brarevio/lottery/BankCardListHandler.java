/*
 * Handles the reply to the bank-card list request. It parses the reply into
 * owner.userBankListDatas and rebuilds owner.bankList from the cards whose type is 1, then sorts
 * them. It selects the first card and fills the bank logo, name, card number and remark views from
 * it. It also sets bankType, bankId and requestType. When that card needs a branch, it also resets
 * the province, city and branch fields so they are chosen again.
 */
package com.brarevio.lottery;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.adapter.BankLogoAdapter;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.Bank3Model;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

final class BankCardListHandler implements ResultCallback {
    final ReturnChargeActivity owner;

    BankCardListHandler(ReturnChargeActivity themActivity) {
        owner = themActivity;
    }

    @Override
    public final void onResult(Object obj) {
        String response = (String) obj;
        // response is dereferenced here before the empty check, so the method expects a non-null
        // string.
        Log.e("iws", "p2:" + response.length());
        if (response.equals("")) {
            AppUtils.showCenterToast(owner.context, owner.context.getResources().getString(R.string.network_no_reply));
            return;
        }
        Log.e("iws", "p2 length:" + response.length());
        // The result goes straight into owner.userBankListDatas. On a parse error that field keeps
        // whatever it held before.
        try {
            owner.userBankListDatas = (BaseDataModel) owner.gson.fromJson(response, new BankCardListTypeToken2(this).getType());
        } catch (JsonSyntaxException e) {
            Log.e("iws", "EditBankCard json转换错误 e:" + e);
        }
        if (owner.userBankListDatas == null) {
            AppUtils.showCenterToast(owner.context, "获取银行卡列表异常");
        } else if (owner.userBankListDatas.status == 0) {
            // status 0 with a null or empty model returns without any message and leaves bankList
            // as it was.
            if (owner.userBankListDatas.model != null && ((ArrayList) owner.userBankListDatas.model).size() > 0) {
                Bank3Model bank;
                // The list is cleared before refilling, so cards from an earlier reply never
                // remain. Only cards with type 1 are added.
                owner.bankList.clear();
                Iterator it = ((ArrayList) owner.userBankListDatas.model).iterator();
                while (it.hasNext()) {
                    bank = (Bank3Model) it.next();
                    if (bank.type == 1) {
                        owner.bankList.add(bank);
                    }
                }
                // When no card has type 1, bankList stays empty after the clear, and the spinner
                // and labels keep their earlier content.
                if (owner.bankList.size() != 0) {
                    // The sort uses Bank3Model's natural ordering, so whichever card sorts first
                    // becomes the initial selection below.
                    Collections.sort(owner.bankList);
                    owner.bankSpinnerAdapter = new BankLogoAdapter(owner.context, owner.bankList);
                    owner.bankSpinner.setItemAdapter(owner.bankSpinnerAdapter);
                    // The first card is shown the same way a tap in
                    // ReturnChargeBankItemClickListener shows one.
                    owner.selected = owner.bankList.get(0);
                    owner.bankCodeIv.setImageResource(AppUtils.getDrawableIdByName("bank_" + owner.selected.bankcode));
                    owner.bankNameTv.setText(owner.selected.bankname);
                    owner.bankSpinner.setText(owner.selected.card);
                    // Bank code 19 gets a hint appended to its remark and a different text color.
                    // Every other code shows the remark alone in the default gray.
                    if (owner.selected.bankcode == 19) {
                        owner.bankNumTv.setText(owner.selected.drawtimeremark + ",可考虑换其他银行卡");
                        owner.bankNumTv.setTextColor(-2995190);
                    } else {
                        owner.bankNumTv.setText(owner.selected.drawtimeremark);
                        owner.bankNumTv.setTextColor(-7763575);
                    }
                    // bankId is the value SetDefaultBankHandler later matches against each card's
                    // id, and bankType is the bank code as a string, e.g. 19 becomes "19".
                    owner.bankType = "" + owner.selected.bankcode;
                    owner.bankId = String.valueOf(owner.selected.id);
                    owner.requestType = owner.selected.withdrawneedbranch;
                    // requestType 1 shows the province row, hides the city spinner and the city
                    // and branch rows, and blanks all three choices. Any other value hides the
                    // province row.
                    if (owner.requestType == 1) {
                        owner.proCityLayout.setVisibility(View.VISIBLE);
                        owner.citySpinner.setVisibility(View.GONE);
                        owner.disLayout.setVisibility(View.GONE);
                        owner.cityLayout.setVisibility(View.GONE);
                        owner.province = "";
                        owner.city = "";
                        owner.dis = "";
                        owner.proSpinner.setText(owner.province);
                        owner.citySpinner.setText(owner.city);
                        owner.disSpinner.setText(owner.dis);
                        return;
                    }
                    owner.proCityLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            return;
        } else {
            AppUtils.showCenterToast(owner.context, owner.userBankListDatas.msg);
        }
    }
}
