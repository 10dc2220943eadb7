/*
 * Gson type token for an upload reply whose model stays a generic Object; the callback reads only
 * status and msg.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class ImageUploadTypeToken extends TypeToken<BaseDataModel<Object>> {
    final FeedbackImageUploadCallback owner;

    ImageUploadTypeToken(FeedbackImageUploadCallback owner) {
        this.owner = owner;
    }
}
