package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.SameHistroyOddsJcModel;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken keeps the generic type at runtime, so Gson can build the nested JC model.
 */
final class SameOddsJcTypeToken extends TypeToken<BaseDataModel<SameHistroyOddsJcModel>>
{
    final SameOddsJcHandler handler;

    SameOddsJcTypeToken(SameOddsJcHandler handler)
    {
        super();
        this.handler = handler;
    }
}
