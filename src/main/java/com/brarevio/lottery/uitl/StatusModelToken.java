/*
 * Gson type token for BaseStatusModel, keeping the HttpClientHelper passed in.
 */
package com.brarevio.lottery.uitl;

import com.brarevio.lottery.model.BaseStatusModel;
import com.google.gson.reflect.TypeToken;

final class StatusModelToken extends TypeToken<BaseStatusModel> {
	final HttpClientHelper api;
	StatusModelToken(HttpClientHelper hcHelper) {
		super();
		this.api = hcHelper;
	}
}
