/*
 * Handles the reply to deleting a saved card. After closing the progress dialog it parses the text
 * as a BaseDataModel. With status 0 it shows a success toast, drops the entries whose id equals
 * cardId from the activity's card list and refreshes cardAdapter. A nonzero status shows the
 * server's msg. An empty reply shows the network-error string.
 */
package com.brarevio.lottery.pay;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.MemberCreditCardModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;

import java.util.ArrayList;

final class CreditcardDeleteResponseCallback implements ResultCallback {
    final CreditcardYuyinActivity activity;
    private final int cardId;

    CreditcardDeleteResponseCallback(CreditcardYuyinActivity creditcardYuyinActivity, int i) {
        this.activity = creditcardYuyinActivity;
        this.cardId = i;
    }

    @Override // com.brarevio.lottery.callback.ResultCallback
    public final void onResult(Object obj) {
        String str = (String) obj;
        ProgressDialogUtil.dismissProgress(this.activity.pgView);
        try {
            // A non-empty response is read for its status; a refusal shows the server's msg.
            if (!str.equals("")) {
                // The raw class is used because only status and msg are read here; model is never
                // used in this branch.
                BaseDataModel reply = (BaseDataModel) this.activity.gson.fromJson(str, BaseDataModel.class);
                if (reply.status != 0) {
                    AppUtils.showCenterToast(this.activity.context, reply.msg);
                    return;
                }
                AppUtils.showCenterToast(this.activity.context, "删除成功");
                // Matching entries are removed from cardListData.model, and notifyDataSetChanged
                // below then asks cardAdapter to redraw.
                for (int i = 0; i < ((ArrayList) this.activity.cardListData.model).size(); i++) {
                    MemberCreditCardModel memberCreditCardModel = (MemberCreditCardModel) ((ArrayList) this.activity.cardListData.model).get(i);
                    if (memberCreditCardModel.id == this.cardId) {
                        ((ArrayList) this.activity.cardListData.model).remove(memberCreditCardModel);
                    }
                }
                this.activity.cardAdapter.notifyDataSetChanged();
                return;
            }
            AppUtils.showCenterToast(this.activity.context, this.activity.context.getResources().getString(R.string.net_error));
        } catch (Exception e2) {
            // Any exception here, a JSON parse error included, is only logged and no toast is
            // shown.
            Log.e("iws", "deleteCard e:" + e2);
        }
    }
}
