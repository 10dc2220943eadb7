/*
 * Subclassing TypeToken keeps the generic type BaseDataModel<HashMap<String, Object>> at runtime,
 * so Gson fills model with a map that holds the url.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class AvatarUploadTypeToken extends TypeToken<BaseDataModel<HashMap<String, Object>>> {
    final AvatarUploadResponseHandler parent;

    AvatarUploadTypeToken(AvatarUploadResponseHandler parent) {
        this.parent = parent;
    }
}
