/*
 * Subclasses Gson's TypeToken to capture BaseDataModel<SclassScheduleListModel> for fromJson. The
 * stored callback is not read.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.SclassScheduleListModel;
import com.google.gson.reflect.TypeToken;

final class ScheduleTypeToken extends TypeToken<BaseDataModel<SclassScheduleListModel>> {

    ScheduleTypeToken(ScheduleDataCallback callback) {
        outer = callback;
    }

    final ScheduleDataCallback outer;
}
