/*
 * Gson type token subclass that keeps the full generic type BaseDataModel<AccountRecordListModel>
 * past erasure, so fromJson builds the nested model rather than plain maps.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.AccountRecordListModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class AccountDetailTypeToken extends TypeToken<BaseDataModel<AccountRecordListModel>> {
	final AccountDetailResponseCallback owner;

	AccountDetailTypeToken(AccountDetailResponseCallback responseCallback) {
		this.owner = responseCallback;
	}
}
