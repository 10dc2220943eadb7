/*
 * Captures BaseDataModel<CurrentGameData> as a Gson type so the nested generic survives
 * deserialization, and stores the callback that created it.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.CurrentGameData;
import com.google.gson.reflect.TypeToken;

final class CurrentGameTypeToken extends TypeToken<BaseDataModel<CurrentGameData>>
{
  CurrentGameTypeToken(CurrentGameResponseCallback callback)
  {
	  this.callback = callback;
  }
  
  final CurrentGameResponseCallback callback;
}
