/*
 * Subclassing TypeToken keeps BaseDataModel<UserModel> available at runtime so Gson can
 * deserialize the login reply with its user model.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserModel;
import com.google.gson.reflect.TypeToken;

final class LoginResultType extends TypeToken<BaseDataModel<UserModel>> {
	final LoginResultHandler parent;

	LoginResultType(LoginResultHandler loginResultHandler) {
		parent = loginResultHandler;
	}
}
