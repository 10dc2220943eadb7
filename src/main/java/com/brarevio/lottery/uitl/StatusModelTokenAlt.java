/*
 * Same token type as StatusModelToken for BaseStatusModel, also keeping the HttpClientHelper
 * passed in.
 */
package com.brarevio.lottery.uitl;

import com.brarevio.lottery.model.BaseStatusModel;
import com.google.gson.reflect.TypeToken;

final class StatusModelTokenAlt extends TypeToken<BaseStatusModel> {
	final HttpClientHelper api;
	StatusModelTokenAlt(HttpClientHelper hcHelper) {
		super();
		this.api = hcHelper;
	}
}
