/*
 * Subclasses Gson's TypeToken so the parameterized type BaseDataModel<LanQiuScheduleDetailModel>
 * survives erasure and ScheduleDetailResponseHandler can hand it to fromJson.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LanQiuScheduleDetailModel;
import com.google.gson.reflect.TypeToken;

final class ScheduleDetailTypeToken extends TypeToken<BaseDataModel<LanQiuScheduleDetailModel>> {
    final ScheduleDetailResponseHandler handler;

    ScheduleDetailTypeToken(ScheduleDetailResponseHandler scheduleDetailResponseHandler) {
        this.handler = scheduleDetailResponseHandler;
    }
}
