package com.brarevio.lottery.view;

import android.view.View;

/**
 * NumberSelectView输入框中点击，全选
 *
 */
final class SelectAllOnClickListener implements View.OnClickListener
{
	final NumberSelectView view;

	SelectAllOnClickListener(NumberSelectView paramNumberSelectView)
	{
		this.view = paramNumberSelectView;
	}

	@Override
	public final void onClick(View paramView)
	{
		// Rewrites the same text, then selects all of it, so typing replaces the whole value.
		this.view.valueInput.setText(this.view.valueInput.getText().toString());
		this.view.valueInput.selectAll();
	}
}
