/*
 * Gives Gson the generic type BaseDataModel<Bifenzhibo2Model>; FollowToggleCallback reads only
 * status, msg and addition from the result.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.Bifenzhibo2Model;
import com.google.gson.reflect.TypeToken;

final class FollowToggleTypeToken extends TypeToken<BaseDataModel<Bifenzhibo2Model>> {
   final FollowToggleCallback outer;

   FollowToggleTypeToken(FollowToggleCallback outer) {
      this.outer = outer;
   }
}
