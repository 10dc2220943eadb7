/*
 * Gson type token for a BaseDataModel wrapping a ZhuiqiListModel, used to parse record-list
 * replies.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.ZhuiqiListModel;
import com.google.gson.reflect.TypeToken;

final class ZhuiqiTypeToken extends TypeToken<BaseDataModel<ZhuiqiListModel>>
{		
	final ZhuiqiResponseHandler owner;

	ZhuiqiTypeToken(ZhuiqiResponseHandler rrh)
	{
		owner = rrh;
	}
}
