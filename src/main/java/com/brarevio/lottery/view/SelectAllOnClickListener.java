/*
 * On a click, sets the input's text to its own content and then selects all of it, so typing
 * replaces it.
 */
package com.brarevio.lottery.view;

import android.view.View;

/**
 * NumberSelectView输入框中点击，全选
 *
 */
final class SelectAllOnClickListener implements View.OnClickListener
{
	final NumberSelectView view;

	SelectAllOnClickListener(NumberSelectView numberSelectView)
	{
		this.view = numberSelectView;
	}

	@Override
	public final void onClick(View v)
	{
		this.view.valueInput.setText(this.view.valueInput.getText().toString());
		this.view.valueInput.selectAll();
	}
}
