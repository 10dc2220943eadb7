/*
 * Gson type token that captures BaseDataModel<OpenDetailListModel>, so that fromJson in
 * OpenDetailResponseHandler can build the nested generic model despite erasure.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OpenDetailListModel;
import com.google.gson.reflect.TypeToken;

final class OpenDetailTypeToken extends TypeToken<BaseDataModel<OpenDetailListModel>>
{

	final OpenDetailResponseHandler activity;

	OpenDetailTypeToken(OpenDetailResponseHandler openhistoryresponsehandler)
	{
		super();
		activity = openhistoryresponsehandler;
	}
}
