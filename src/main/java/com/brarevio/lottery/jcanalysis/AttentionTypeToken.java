/*
 * Gson TypeToken that gives AttentionResultCallback the generic type
 * BaseDataModel<Bifenzhibo2Model> for parsing. The owner reference is only stored.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.Bifenzhibo2Model;
import com.google.gson.reflect.TypeToken;

final class AttentionTypeToken extends TypeToken<BaseDataModel<Bifenzhibo2Model>> {
    final AttentionResultCallback owner;
    AttentionTypeToken(AttentionResultCallback attentionresultcallback)
    {
        owner = attentionresultcallback;
    }
}
