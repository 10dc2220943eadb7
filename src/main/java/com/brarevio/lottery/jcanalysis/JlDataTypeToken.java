/*
 * Gson type token for BaseDataModel of JcBetBriefingDataModel, used by JlLoadCallback; the loader
 * field is not read when the type is resolved.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.JcBetBriefingDataModel;
import com.google.gson.reflect.TypeToken;

final class JlDataTypeToken extends TypeToken<BaseDataModel<JcBetBriefingDataModel>> {
    final JlLoadCallback loader;

    JlDataTypeToken(JlLoadCallback loader) {
        this.loader = loader;
    }
}
