/*
 * Gson type token for a reply whose model is a string-keyed map, holding the
 * BindMobileSendCodeCallback that created it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class MapResultTypeToken2 extends TypeToken<BaseDataModel<Map<String, Object>>> {

    final BindMobileSendCodeCallback owner;

    MapResultTypeToken2(BindMobileSendCodeCallback bindmobilesendcodecallback) {
        owner = bindmobilesendcodecallback;
    }
}
