/*
 * Gives Gson the full generic type BaseDataModel<AttentionModel>, so the model field parses as
 * AttentionModel; outer is never read here.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.AttentionModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class AttentionStateTypeToken extends TypeToken<BaseDataModel<AttentionModel>> {
   final AttentionStateCallback outer;

   AttentionStateTypeToken(AttentionStateCallback outer) {
      this.outer = outer;
   }
}
