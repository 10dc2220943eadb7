/*
 * Gson type token for CheackUpdateModel; as a subclass, TypeToken can read the model type from its
 * generic superclass for fromJson.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.CheackUpdateModel;
import com.google.gson.reflect.TypeToken;

final class UpdateModelTypeToken extends TypeToken<CheackUpdateModel> {
	final UpdateCheckCallback callback;
	UpdateModelTypeToken(UpdateCheckCallback updatecheckcallback) {
		super();
		callback = updatecheckcallback;
	}
}
