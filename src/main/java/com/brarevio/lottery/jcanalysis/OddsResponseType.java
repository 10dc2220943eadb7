/*
 * Gson TypeToken that captures BaseDataModel<SameHistroyOddsModel>; OddsResponseHandler uses it to
 * parse the odds response.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.SameHistroyOddsModel;
import com.google.gson.reflect.TypeToken;

final class OddsResponseType extends TypeToken<BaseDataModel<SameHistroyOddsModel>> {
}
