/*
 * Toggles a row's code selection when its button is clicked. It flips the model's
 * codeSelectedModel, which OmissionAdapter.getSelectedCodes later reads, and recolours the button:
 * the selected colour first, else the hit colour for a search result, else the normal text colour.
 */
package com.brarevio.lottery.adapter;

import android.view.View;
import android.widget.ToggleButton;

final class CodeClickListener implements View.OnClickListener
{
	final OmissionAdapter adapter;
	private final int position;
	private final ToggleButton button;

	CodeClickListener(OmissionAdapter adapter, int position, ToggleButton button)
	{
		this.adapter = adapter;
		this.position = position;
		this.button = button;
	}

	@Override
	public void onClick(View view)
	{
		adapter.omissions.get(position).codeSelectedModel = !adapter.omissions.get(position).codeSelectedModel;
		this.button.setTextColor(adapter.omissions.get(position).codeSelectedModel ? adapter.selectedCodeColor : (adapter.omissions.get(position).searchResult ? adapter.hitColor : adapter.textColor));
	}
}
