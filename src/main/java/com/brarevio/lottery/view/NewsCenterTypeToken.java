/*
 * Gson type token for a BaseDataModel whose model maps string keys to NewsListModel pages, used to
 * parse news replies.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.NewsListModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class NewsCenterTypeToken extends TypeToken<BaseDataModel<Map<String, NewsListModel>>>
{		
	final NewsCenterResponseHandler owner;

	NewsCenterTypeToken(NewsCenterResponseHandler rrh)
	{
		owner = rrh;
	}
}
