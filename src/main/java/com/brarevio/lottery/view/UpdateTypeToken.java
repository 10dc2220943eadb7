/*
 * Gson TypeToken for CheackUpdateModel, used by UpdateCheckCallback2 to parse the response into
 * updateModel.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.CheackUpdateModel;
import com.google.gson.reflect.TypeToken;

final class UpdateTypeToken extends TypeToken<CheackUpdateModel> {
	final UpdateCheckCallback2 parent;
	UpdateTypeToken(final UpdateCheckCallback2 parent) {
		super();
		this.parent = parent;
	}
}
