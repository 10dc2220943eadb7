/*
 * Parses the omission response for NewBuyKuai3Activity and stores each play's omission list on the
 * activity. It then asks the activity to load omission data for the empty issue string. The JSON
 * is read with the activity's Gson instance and OmissionTypeToken, giving a status code and a map
 * from bet id to list model.
 */
package com.brarevio.lottery.buy.kuai3;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.AllOmissionListModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.JsonSyntaxException;

import java.util.Map;
import java.util.Set;

final class OmissionResponseHandler implements ResultCallback {
    final NewBuyKuai3Activity owner;

    OmissionResponseHandler(final NewBuyKuai3Activity newBuyKuai3Activity) {
        this.owner = newBuyKuai3Activity;
    }

    @Override
    public final void onResult(final Object o) {
        // The cast runs before the try block, so a non-String result throws out of this method. A
        // null makes equals throw inside the try and is only logged.
        final String s = (String)o;
        BaseDataModel baseDataModel = new BaseDataModel();
        try {
            if (!s.equals("")) {
                try {
                    // On a syntax error the freshly built BaseDataModel remains, so its status
                    // field decides whether parsing continues.
                    baseDataModel = (BaseDataModel)this.owner.gson.fromJson(s, new OmissionTypeToken(this).getType());
                } catch (JsonSyntaxException ex) {
                    Log.e("iws", "requestAllOmission json转换错误 e:" + ex);
                }
                if (baseDataModel != null && baseDataModel.status == 0) {
                    // A null model throws here and is caught below, which also skips the reload
                    // call.
                    final Set<Map.Entry<String, AllOmissionListModel>> entrySet = ((Map<String, AllOmissionListModel>)baseDataModel.model).entrySet();
                    if (entrySet != null && entrySet.size() > 0) {
                        // Each key goes to the first play check it passes; keys that pass none
                        // are skipped.
                        for (Map.Entry<String, AllOmissionListModel> entry : entrySet) {
                            final String betId = entry.getKey();
                            final AllOmissionListModel model = entry.getValue();
                            if (NewBuyKuai3Activity.isSumPlay(betId, null)) {
                                this.owner.sumOmissions = model.list;
                            }
                            else if (NewBuyKuai3Activity.isTwoSameSinglePlay(betId, null)) {
                                this.owner.twoSameSingleOmissions = model.list;
                            }
                            else if (NewBuyKuai3Activity.isTwoDifferentPlay(betId, null)) {
                                this.owner.twoDifferentOmissions = model.list;
                            }
                            else if (NewBuyKuai3Activity.isThreeSamePlay(betId, null)) {
                                this.owner.threeSameOmissions = model.list;
                            }
                            else if (NewBuyKuai3Activity.isThreeDifferentPlay(betId, null)) {
                                this.owner.threeDifferentOmissions = model.list;
                            }
                        }
                    }
                    // Runs whenever status is 0, even when the map was empty and no list changed.
                    this.owner.loadOmissionForIssue("");
                }
            }
        }
        catch (Exception ex2) {
            Log.e("iws", "requestAllOmission e:" + ex2);
        }
    }
}
