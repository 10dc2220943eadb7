/*
 * Gson type token that captures BaseDataModel<LotteryOpenHistoryListModel>, so that fromJson in
 * OpenHistoryResponseHandler can build the generic page model despite erasure.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LotteryOpenHistoryListModel;
import com.google.gson.reflect.TypeToken;

final class OpenHistoryTypeToken extends TypeToken<BaseDataModel<LotteryOpenHistoryListModel>>
{

	final OpenHistoryResponseHandler activity;

	OpenHistoryTypeToken(OpenHistoryResponseHandler openhistoryresponsehandler)
	{
		super();
		activity = openhistoryresponsehandler;
	}
}
