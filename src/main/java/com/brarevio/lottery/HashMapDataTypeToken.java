/*
 * Captures BaseDataModel<HashMap<String, Object>> as a full generic type for gson, built with the
 * buy response handler that owns it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

// 用于JSON解析的类型令牌
final class HashMapDataTypeToken extends TypeToken<BaseDataModel<HashMap<String, Object>>> {
    final ZhuiqiDetailBuyResponseHandler owner;

    HashMapDataTypeToken(ZhuiqiDetailBuyResponseHandler owner) {
        this.owner = owner;
    }
}
