/*
 * Handles the reply to a bank card list request. It dismisses the progress dialog, parses the JSON
 * string into activity.bankData through BankCardListTypeToken, and splits the entries by type into
 * two groups that rebuild two containers in the activity. Type 1 entries fill bankLayout, under
 * nameLayout, with adapter mode 1; all other entries fill cardLayout, under mobileLayout, with
 * mode 2. An empty string shows the no-reply toast, a null parse result shows a list error toast,
 * and a non-zero status shows the server's msg.
 */
package com.brarevio.lottery;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.adapter.BankListAdapter;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.Bank3Model;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Iterator;

final class BankCardListCallback implements ResultCallback {
    final EditBankCardNewActivity activity;

    BankCardListCallback(EditBankCardNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // The cast assumes a non-null String, because length() is called on it in the next
        // statement.
        String getBankListStr = (String) result;
        ProgressDialogUtil.dismissProgress(this.activity.pgView);
        Log.e("iws", "p2:" + getBankListStr.length());
        if (getBankListStr.equals(""))
            AppUtils.showCenterToast(this.activity.context, this.activity.context
                    .getResources().getString(R.string.network_no_reply));
        else {
            Log.e("iws", "p2 length:" + getBankListStr.length());
            try {
                // If parsing throws, the assignment is skipped and bankData keeps whatever value
                // it held before. The null check below then sees that earlier value.
                this.activity.bankData = ((BaseDataModel) this.activity.gson
                        .fromJson(getBankListStr,
                                new BankCardListTypeToken(this).getType()));
            } catch (JsonSyntaxException e) {
                Log.e("iws", "EditBankCard json转换错误 e:" + e);
            }
            if (this.activity.bankData == null)
                AppUtils.showCenterToast(this.activity.context, "获取银行卡列表异常");
            else if (this.activity.bankData.status == 0) {
                // With status 0 and a null model, nothing on screen changes.
                if (this.activity.bankData.model != null) {
                    ArrayList list =
                            (ArrayList) this.activity.bankData.model;
                    ArrayList<Bank3Model> bankList = new ArrayList<Bank3Model>();
                    ArrayList<Bank3Model> alipayList = new ArrayList<Bank3Model>();
                    // An empty list hides both sections and clears both containers, the same
                    // result as when neither group has entries.
                    if (list.size() > 0) {
                        Iterator<Bank3Model> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Bank3Model model = iterator
                                    .next();
                            // Any type other than 1, such as 0 or 2, goes to the second group.
                            if (model.type == 1) bankList.add(model);
                            else alipayList.add(model);
                        }
                        if (bankList.size() > 0) {
                            this.activity.nameLayout.setVisibility(View.VISIBLE);
                            // Clearing before rebuilding stops a second callback from stacking
                            // duplicate rows under the earlier ones.
                            this.activity.bankLayout.removeAllViews();
                            BankListAdapter adapter = new BankListAdapter(
                                    this.activity.context, bankList);
                            adapter.setMode(1);
                            // Each row comes from getView with no convertView and no parent, and
                            // is added to a plain layout rather than a list view. For example,
                            // three type 1 entries add three row views.
                            for (int i = 0; i < bankList.size(); i++)
                                this.activity.bankLayout.addView(adapter
                                        .getView(i, null, null));
                        } else {
                            this.activity.nameLayout.setVisibility(View.GONE);
                            this.activity.bankLayout.removeAllViews();
                        }
                        if (alipayList.size() > 0) {
                            this.activity.mobileLayout.setVisibility(View.VISIBLE);
                            this.activity.cardLayout.removeAllViews();
                            BankListAdapter adapter = new BankListAdapter(
                                    this.activity.context, alipayList);
                            adapter.setMode(2);
                            for (int i = 0; i < alipayList.size(); i++)
                                this.activity.cardLayout.addView(adapter
                                        .getView(i, null, null));
                        } else {
                            this.activity.mobileLayout.setVisibility(View.GONE);
                            this.activity.cardLayout.removeAllViews();
                        }
                    } else {
                        this.activity.nameLayout.setVisibility(View.GONE);
                        this.activity.bankLayout.removeAllViews();
                        this.activity.mobileLayout.setVisibility(View.GONE);
                        this.activity.cardLayout.removeAllViews();
                    }
                }
            } else
                AppUtils.showCenterToast(this.activity.context,
                        this.activity.bankData.msg);
        }
    }
}
