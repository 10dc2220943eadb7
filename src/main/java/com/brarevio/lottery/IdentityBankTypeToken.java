/*
 * Captures BaseDataModel<Bank2Model> so Gson can parse the bank card lookup in
 * IdentityBankCardHandler; the parent is only kept as a field.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.Bank2Model;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class IdentityBankTypeToken
		extends TypeToken<BaseDataModel<Bank2Model>> {
	final IdentityBankCardHandler parent;

	IdentityBankTypeToken(
			IdentityBankCardHandler parent) {// 初始化
		this.parent = parent;
	}
}
