/*
 * Keeps the preset tab highlight in step with the typed amount. After each edit the text is
 * parsed, and exactly 100, 500, 1000 and 2000 select tabs 0 to 3, while any other value selects
 * -1.
 */
package com.brarevio.lottery.pay;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountTextWatcher2
	implements TextWatcher
{
	final AlipayFastActivity activity;

	AmountTextWatcher2(AlipayFastActivity alipayfastactivity)
	{
		activity = alipayfastactivity;
	}

	public final void afterTextChanged(Editable editable)
	{
		try
		{
			// Empty text, non-digits or a value outside int range throw here and reach the catch,
			// so "" or "50a" clear the selection with -1, while "0100" parses to 100 and picks tab
			// 0.
			int i = Integer.parseInt(editable.toString());
			if (i == 100)
				activity.selectTab(0);
			else
			if (i == 500)
				activity.selectTab(1);
			else
			if (i == 1000)
				activity.selectTab(2);
			else
			if (i == 2000)
				activity.selectTab(3);
			else
				activity.selectTab(-1);
			return;
		}
		catch (Exception exception)
		{
			activity.selectTab(-1);
		}
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}
}
