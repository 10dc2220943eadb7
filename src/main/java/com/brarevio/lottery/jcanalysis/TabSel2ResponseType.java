/*
 * Carries the generic type BaseDataModel<StandardModel> for Gson, which reads it through getType()
 * when parsing the second tab's response.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.StandardModel;
import com.google.gson.reflect.TypeToken;

final class TabSel2ResponseType extends TypeToken<BaseDataModel<StandardModel>> {
    final TabSel2ResponseHandler owner;

    TabSel2ResponseType(TabSel2ResponseHandler handler) {
        owner = handler;
    }

}
