/*
 * Gson TypeToken that captures the generic type BaseDataModel<MatchListModel>, which erasure would
 * otherwise hide from deserialization.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.MatchListModel;
import com.google.gson.reflect.TypeToken;

final class MatchListType extends TypeToken<BaseDataModel<MatchListModel>> {
}
