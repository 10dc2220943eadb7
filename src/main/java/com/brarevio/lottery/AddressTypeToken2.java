/*
 * Subclasses Gson's TypeToken to capture BaseDataModel<AdressModel>, so getType() yields the full
 * parameterized type for reading a response into that model.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.AdressModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class AddressTypeToken2 extends TypeToken<BaseDataModel<AdressModel>> {
    final AdressSelectCallback parent;

    AddressTypeToken2(AdressSelectCallback parent) {
        this.parent=parent;
    }
}
