/*
 * Carries the full generic type BaseDataModel<HemaiDetailModel<BetDataForJcModel>> so Gson can
 * parse a detail response into the Jc shape. The handler tries this only after the numeric shape
 * fails.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetDataForJcModel;
import com.brarevio.lottery.model.HemaiDetailModel;
import com.google.gson.reflect.TypeToken;

final class HemaiDetailJcTypeToken extends TypeToken<BaseDataModel<HemaiDetailModel<BetDataForJcModel>>>
{
    final HemaiDetailResultHandler owner;

    HemaiDetailJcTypeToken(HemaiDetailResultHandler resulthandler){
        owner = resulthandler;
    }
}
