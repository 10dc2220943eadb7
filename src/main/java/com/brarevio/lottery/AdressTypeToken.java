/*
 * Gson TypeToken subclass that captures BaseDataModel<AdressModel>, so getType() keeps the generic
 * argument that erasure would otherwise drop when JSON is parsed.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.AdressModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class AdressTypeToken extends TypeToken<BaseDataModel<AdressModel>>
{
    AdressTypeToken(AddressLoadResultHandler addressloadresulthandler) {
        owner = addressloadresulthandler;
    }

    final AddressLoadResultHandler owner;
}
