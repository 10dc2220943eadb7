/*
 * Carries the generic type BaseDataModel<LetgoalModel> for Gson, which reads it through getType()
 * when parsing the third tab's response.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LetgoalModel;
import com.google.gson.reflect.TypeToken;

final class TabSel3ResponseType extends TypeToken<BaseDataModel<LetgoalModel>> {
    final TabSel3ResponseHandler owner;

    TabSel3ResponseType(TabSel3ResponseHandler handler) {
        owner = handler;
    }

}
