/*
 * Carries the full generic type BaseDataModel<HemaiDetailModel<BetDataForNumModel>> for Gson. The
 * handler tries this numeric shape first on every detail response.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetDataForNumModel;
import com.brarevio.lottery.model.HemaiDetailModel;
import com.google.gson.reflect.TypeToken;

final class HemaiDetailNumTypeToken extends TypeToken<BaseDataModel<HemaiDetailModel<BetDataForNumModel>>> {
    final HemaiDetailResultHandler owner;

    HemaiDetailNumTypeToken(HemaiDetailResultHandler resulthandler){
        owner = resulthandler;
    }
}
