package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

/**
 * The payload is read as a plain Object. Only status and msg are used.
 */
final class SubmitResultTypeToken extends TypeToken<BaseDataModel<Object>> {
    final FeedbackSubmitCallback owner;

    SubmitResultTypeToken(FeedbackSubmitCallback owner) {
        this.owner = owner;
    }
}
