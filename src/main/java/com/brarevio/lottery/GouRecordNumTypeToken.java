/*
 * Gson TypeToken that captures BaseDataModel<GouRecordModel<BetDataForNumModel>>.
 * OrderDetailLoadCallback uses it as the first format it tries when parsing an order detail reply.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetDataForNumModel;
import com.brarevio.lottery.model.GouRecordModel;
import com.google.gson.reflect.TypeToken;

final class GouRecordNumTypeToken extends TypeToken<BaseDataModel<GouRecordModel<BetDataForNumModel>>> {
    final OrderDetailLoadCallback activity;

    GouRecordNumTypeToken(final OrderDetailLoadCallback activity)
    {
        this.activity = activity;

    }
}
