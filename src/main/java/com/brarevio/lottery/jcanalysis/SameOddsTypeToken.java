package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.SameHistroyOddsModel;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken keeps the full generic type at runtime, so Gson can build the nested
 * model.
 */
final class SameOddsTypeToken extends TypeToken<BaseDataModel<SameHistroyOddsModel>>
{
    final SameOddsDataHandler handler;

    SameOddsTypeToken(SameOddsDataHandler handler)
    {
        super();
        this.handler = handler;
    }
}
