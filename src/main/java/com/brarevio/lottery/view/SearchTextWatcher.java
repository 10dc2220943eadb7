/*
 * After every text edit, recomputes the money and then refreshes the prize on
 * HallRecommendedJJView, in that order; the before-change and on-change callbacks do nothing.
 */
package com.brarevio.lottery.view;

import android.text.Editable;

final class SearchTextWatcher implements android.text.TextWatcher
{

	public final void afterTextChanged(Editable editable)
	{
		view.getMoney();
		view.refreshPrize();
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	final HallRecommendedJJView view;
	
	SearchTextWatcher(HallRecommendedJJView hallrecommendedjjview) {
		super();
		view = hallrecommendedjjview;
	}
}
