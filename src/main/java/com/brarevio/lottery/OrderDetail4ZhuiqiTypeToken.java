/*
 * Subclasses Gson's TypeToken so the full nested generic type survives erasure and can be passed
 * to fromJson. The owner reference is only stored.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetDataForNumModel;
import com.brarevio.lottery.model.GouRecordModel;
import com.google.gson.reflect.TypeToken;

final class OrderDetail4ZhuiqiTypeToken extends TypeToken<BaseDataModel<GouRecordModel<BetDataForNumModel>>> {
	final OrderDetail4ZhuiqiLoadCallback owner;

	OrderDetail4ZhuiqiTypeToken(OrderDetail4ZhuiqiLoadCallback paramOrderDetail4ZhuiqiLoadCallback) {
		owner = paramOrderDetail4ZhuiqiLoadCallback;
	}
}
