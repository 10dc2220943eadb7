/*
 * Captures the generic type BaseDataModel<GenDanRenShuModel> through a TypeToken subclass, so that
 * Gson can deserialize into it despite type erasure.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.GenDanRenShuModel;
import com.google.gson.reflect.TypeToken;

final class HemaiDetailResponseType extends TypeToken<BaseDataModel<GenDanRenShuModel>>{

	final HemaiDetailResponseListener parent;
	
	HemaiDetailResponseType(HemaiDetailResponseListener parent){
		this.parent = parent;
	}
}
