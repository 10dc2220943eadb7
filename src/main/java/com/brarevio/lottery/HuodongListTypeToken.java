/*
 * Captures BaseDataModel<List<HuodongModel>> so Gson can parse the list response in
 * HuodongResultHandler; the parent handler is only stored.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.HuodongModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class HuodongListTypeToken
  extends TypeToken<BaseDataModel<List<HuodongModel>>>
{
  final HuodongResultHandler parent;

  HuodongListTypeToken(HuodongResultHandler parent)
  {
    this.parent = parent;
  }
}
