package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OpenDetailListModel;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic response type at runtime for Gson. getType() is passed to fromJson.
 */
final class OpenDetailNewTypeToken extends TypeToken<BaseDataModel<OpenDetailListModel>>
{

	final OpenDetailNewResponseHandler activity;

	OpenDetailNewTypeToken(OpenDetailNewResponseHandler openhistoryresponsehandler)
	{
		super();
		activity = openhistoryresponsehandler;
	}
}
