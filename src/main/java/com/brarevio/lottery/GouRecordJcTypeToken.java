/*
 * Gson TypeToken that captures BaseDataModel<GouRecordModel<BetDataForJcModel>>.
 * OrderDetailLoadCallback uses it as the second format to try, only after the numeric-order parse
 * fails with a syntax error.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetDataForJcModel;
import com.brarevio.lottery.model.GouRecordModel;
import com.google.gson.reflect.TypeToken;

final class GouRecordJcTypeToken extends TypeToken<BaseDataModel<GouRecordModel<BetDataForJcModel>>> {
    final OrderDetailLoadCallback activity;

    GouRecordJcTypeToken(final OrderDetailLoadCallback activity)
    {
        this.activity = activity;

    }
}
