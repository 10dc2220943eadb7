/*
 * Compound view holding the two TextViews of layout_html_dual_textview, each filled from an HTML
 * string.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;

public final class HtmlDualTextView extends LinearLayout {
	private Context context;
	private TextView firstText;
	private LayoutInflater inflater;
	private TextView secondText;

	public HtmlDualTextView(Context context) {
		super(context);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// Passing this as the parent attaches the inflated layout to this LinearLayout, so root is
		// this view and both lookups search it.
		View root = inflater.inflate(R.layout.layout_html_dual_textview, this);
		this.firstText = (TextView) root.findViewById(R.id.firstText);
		this.secondText = (TextView) root.findViewById(R.id.secondText);
	}

	public final void setHtmlTexts(String firstHtml, String secondHtml) {
		// Html.fromHtml turns the markup into styled text, so tags are rendered rather than shown
		// literally.
		firstText.setText(Html.fromHtml(firstHtml));
		secondText.setText(Html.fromHtml(secondHtml));
	}
}
