/*
 * Captures the generic type BaseDataModel<HemaiStarListModel>, so Gson can rebuild the nested
 * model when the star list callback parses a response.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.HemaiStarListModel;
import com.google.gson.reflect.TypeToken;

final class HemaiStarListType extends TypeToken<BaseDataModel<HemaiStarListModel>> {

    HemaiStarListType(HemaiStarListCallback callback) {
        this.callback = callback;
    }

    final HemaiStarListCallback callback;
}
