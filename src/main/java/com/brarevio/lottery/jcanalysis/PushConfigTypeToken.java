/*
 * Gson TypeToken that gives PushConfigCallback the generic type
 * BaseDataModel<PushMessageConfigModel>. The owner reference is only stored.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PushMessageConfigModel;
import com.google.gson.reflect.TypeToken;

final class PushConfigTypeToken extends TypeToken<BaseDataModel<PushMessageConfigModel>> {
    final PushConfigCallback owner;
    PushConfigTypeToken(PushConfigCallback pushconfigcallback)
    {
        owner = pushconfigcallback;
    }
}
