/*
 * Captures BaseDataModel<Object> so Gson can parse the start response in HemaiStartResultHandler;
 * the parent is only stored.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class HemaiStartTypeToken extends TypeToken<BaseDataModel<Object>> {
	final HemaiStartResultHandler parent;

	HemaiStartTypeToken(HemaiStartResultHandler parent) {// 初始化
		this.parent = parent;
	}
}
