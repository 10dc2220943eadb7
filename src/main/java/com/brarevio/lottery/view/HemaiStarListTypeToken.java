/*
 * Gson type token that lets HemaiStarListCallback2 parse replies as BaseDataModel of
 * HemaiStarListModel; the constructor only stores the callback.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.HemaiStarListModel;
import com.google.gson.reflect.TypeToken;

final class HemaiStarListTypeToken extends TypeToken<BaseDataModel<HemaiStarListModel>> {
    HemaiStarListTypeToken(HemaiStarListCallback2 starCallback)
    {
        callback = starCallback;
    }

    final HemaiStarListCallback2 callback;
}
