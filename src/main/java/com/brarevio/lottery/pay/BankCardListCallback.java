/*
 * Handles the bank card list response on the card payment screen. It parses the JSON into a list
 * of Bank3Model, replaces and sorts the activity's bankList, picks a selected card, and sets the
 * labels and the layout visibility for that card. When needRefresh is set it prefers a card that
 * was not in the old list; otherwise it prefers the card marked defaultrecharge; failing both, it
 * takes the first sorted card. An empty list shows the new-card layout and turns fast pay off.
 */
package com.brarevio.lottery.pay;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.Bank3Model;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

//银行卡列表回调
final class BankCardListCallback implements
        ResultCallback {

    final YinlianYuyinActivity activity;

    BankCardListCallback(YinlianYuyinActivity yinlianyuyinactivity) {
        super();
        activity = yinlianyuyinactivity;
    }

    public final void onResult(Object obj) {
        String s1 = (String) obj;
        ProgressDialogUtil.dismissProgress(activity.pgView);
        Log.e("iws", "p2:" + s1.length());
        {
            if (s1.equals("")) {
                AppUtils.showCenterToast(activity.context,
                        activity.context.getResources().getString(
                                R.string.http_error));
            } else {
                Log.e("iws", "p2 length:" + s1.length());
                try {
                    // On a JSON error the field is not assigned, so bankListData keeps whatever
                    // value it held before this call.
                    activity.bankListData = (BaseDataModel) activity.gson
                            .fromJson(s1,
                                    (new BankCardListType(
                                            this)).getType());
                } catch (JsonSyntaxException jsonsyntaxexception) {
                    Log.e("iws", "EditBankCard json转换错误 e:"
                            + jsonsyntaxexception);
                }
                if (activity.bankListData == null) {
                    AppUtils.showCenterToast(activity.context, "获取银行卡列表异常");
                } else {
                    // A non-zero status shows the server msg, while status 0 with a null model
                    // changes nothing.
                    if (activity.bankListData.status == 0) {
                        if (activity.bankListData.model != null) {
                            if (((ArrayList) activity.bankListData.model).size() > 0) {
                                // The cards shown before this response are indexed by id, so the
                                // needRefresh loop below can find a card that was just added.
                                HashMap tempBankHashMap = new HashMap<String, Object>();
                                for (Bank3Model tempBank : activity.bankList) {
                                    tempBankHashMap.put(tempBank.id, tempBank);
                                }
                                activity.bankList.clear();
                                activity.bankList
                                        .addAll((ArrayList) activity.bankListData.model);
                                // Sorting uses Bank3Model's natural order. The first card after
                                // sorting sets the initial fast-pay layout and is the fallback
                                // selection.
                                Collections.sort(activity.bankList);
                                activity.bankAdapter.notifyDataSetChanged();
                                // This layout pair is set again below from the selected card, so
                                // the final visibility depends on that card.
                                if (activity.bankList.get(0).isfast) {
                                    activity.layoutFastPay.setVisibility(View.VISIBLE);
                                    activity.layoutSmsCode
                                            .setVisibility(View.GONE);
                                } else {
                                    activity.layoutFastPay.setVisibility(View.GONE);
                                    activity.layoutSmsCode
                                            .setVisibility(View.VISIBLE);
                                }
                                
                                //如果刚添加了银行卡，则选中新添加的那张，
                                //否则选中默认充值卡
                                if (activity.needRefresh) {
                                    // Picks the first card in the response whose id was not in the
                                    // old list. If every id was already present, selectedBank
                                    // keeps its current value.
                                    for (Bank3Model tempBank : activity.bankListData.model)
                                        if (!tempBankHashMap
                                                .containsKey(tempBank.id)) {
                                            activity.selectedBank = tempBank;
                                            break;
                                        }

                                } else {
                                    // Walks the response up to the first card flagged
                                    // defaultrecharge. If no card has the flag, selectedBank is
                                    // left as it was.
                                    Iterator<Bank3Model> it = activity.bankListData.model
                                            .iterator();
                                    do {
                                        if (!it.hasNext())
                                            break;
                                        Bank3Model tempBank = it.next();
                                        if (tempBank.defaultrecharge) {
                                            activity.selectedBank = tempBank;
                                            break;
                                        }
                                    } while (true);
                                }
                                // Falls back to the first sorted card only when nothing has been
                                // selected yet.
                                if (activity.selectedBank == null)
                                    activity.selectedBank = activity.bankList
                                            .get(0);

                                // The adapter marks the row by id before the list is redrawn.
                                activity.bankAdapter.setSelectedId(activity.selectedBank.id);
                                activity.refreshBankList();
                                activity.tvExpiry.setText((new StringBuilder())
                                        .append(activity.selectedBank.bankname)
                                        .append("：").toString());
                                // Type 1 adds two spaces and 储蓄卡 after the card text, and every
                                // other type adds 信用卡.
                                if (activity.selectedBank.type == 1)
                                    activity.tvNotice
                                            .setText((new StringBuilder())
                                                    .append(activity.selectedBank.card)
                                                    .append("  储蓄卡")
                                                    .toString());
                                else
                                    activity.tvNotice
                                            .setText((new StringBuilder())
                                                    .append(activity.selectedBank.card)
                                                    .append("  信用卡")
                                                    .toString());
                                // isfast false shows layoutFastPay and hides layoutSmsCode, and
                                // isfast true does the reverse.
                                if (!activity.selectedBank.isfast) {
                                    activity.layoutFastPay.setVisibility(View.VISIBLE);
                                    activity.layoutSmsCode
                                            .setVisibility(View.GONE);
                                } else if (activity.selectedBank.isfast) {
                                    activity.layoutFastPay.setVisibility(View.GONE);
                                    activity.layoutSmsCode
                                            .setVisibility(View.VISIBLE);
                                }
                                // The submit listeners read needRegion and require a province and
                                // city before paying when it is true; the two dividers follow the
                                // same value.
                                activity.needRegion = activity.selectedBank.isneedaddress;
                                if (activity.needRegion) {
                                    activity.viewDivider2
                                            .setVisibility(View.VISIBLE);
                                    activity.viewDivider1
                                            .setVisibility(View.VISIBLE);
                                } else {
                                    activity.viewDivider2
                                            .setVisibility(View.GONE);
                                    activity.viewDivider1
                                            .setVisibility(View.GONE);
                                }
                                activity.layoutNewCard
                                        .setVisibility(View.GONE);
                                activity.layoutBankCard
                                        .setVisibility(View.VISIBLE);
                                // This branch is reached only with at least one card, which is
                                // what isFastPayEnabled records.
                                activity.isFastPayEnabled = true;
                            } else {
                                // With an empty list, the screen asks for a new card instead of
                                // showing the card list.
                                activity.layoutNewCard
                                        .setVisibility(View.VISIBLE);
                                activity.layoutBankCard.setVisibility(View.GONE);
                                activity.isFastPayEnabled = false;
                            }
                        }
                    } else {
                        AppUtils.showCenterToast(activity.context,
                                activity.bankListData.msg);
                    }
                }
            }
        }

    }
}
