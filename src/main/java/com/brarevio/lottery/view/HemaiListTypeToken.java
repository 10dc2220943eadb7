/*
 * Gson type token that lets HemaiListCallback parse a reply as BaseDataModel of
 * HemaiCoophallListModel in spite of generic erasure; the constructor only stores the callback.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.HemaiCoophallListModel;
import com.google.gson.reflect.TypeToken;

final class HemaiListTypeToken extends TypeToken<BaseDataModel<HemaiCoophallListModel>> {
 HemaiListTypeToken(HemaiListCallback listCallback)
 {
     callback = listCallback;
 }

 final HemaiListCallback callback;
}
