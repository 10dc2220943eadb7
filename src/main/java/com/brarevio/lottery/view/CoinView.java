/*
 * Displays a toggle block with value, sub and hint texts. Its expanded state flips when
 * toggle_layout is clicked or through setExpanded and setExpandedAnimated. Each flip restyles the
 * block and then calls the ChuanGuanSelectionListener, if one is set, passing whether the change
 * was animated.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.gaopin.R;
import com.brarevio.lottery.uitl.ExpandHelper;

public class CoinView extends LinearLayout implements View.OnClickListener {
	
	private LinearLayout toggleLayout;
	private TextView valueText;
	private TextView subText;
	private TextView hintText;
	private ExpandHelper helper;
	
	private ChuanGuanSelectionListener listener;
	
	private Context context = null;
	private LayoutInflater inflater = null;
	
	//default collapsed
	private boolean expanded = false;
	
	private int expandedTextColor = 0xFF625E5B;
	private int collapsedTextColor = 0xFF9C9C9C;
	private int whiteColor = 0xFFFFFFFF;
	
	private int expandedBackground = R.drawable.btn_chuanguan_blue_shape;
	private int collapsedBackground = R.drawable.btn_blue_shape;
	
	private int warnColor = 0xFFE84C00;
	/**
	 * Hint color for non-warning hints; it is the same value as collapsedTextColor.
	 */
	private int normalColor = collapsedTextColor;
	
	public CoinView(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	public CoinView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		getContext().obtainStyledAttributes(attrs, R.styleable.caibaba);
		initView();
	}
	
	private void initView() {
		inflater = LayoutInflater.from(this.context);
		View view = inflater.inflate(R.layout.view_coin, this);
		toggleLayout = (LinearLayout) view.findViewById(R.id.toggle_layout);
		valueText = (TextView) view.findViewById(R.id.value_text);
		subText = (TextView) view.findViewById(R.id.sub_text);
		hintText = (TextView) view.findViewById(R.id.hint_text);
		toggleLayout.setOnClickListener(this);
		helper = new ExpandHelper(context, toggleLayout);
	}
	
	/**
	 * Swaps the background and text colors and flips expanded before notifying, so a listener that
	 * calls isExpanded sees the new state. Clicks always pass false for animated.
	 */
	private void toggle(boolean animated) {
		if(expanded) {
			toggleLayout.setBackgroundResource(collapsedBackground);
			valueText.setTextColor(expandedTextColor);
			subText.setTextColor(collapsedTextColor);
			expanded = false;
		}
		else {
			toggleLayout.setBackgroundResource(expandedBackground);
			valueText.setTextColor(whiteColor);
			subText.setTextColor(whiteColor);
			expanded = true;
		}
		if(listener != null) {
			listener.onSelectionChanged(animated);
		}
	}
	
	public final String getValueText() {
		return valueText.getText().toString();
	}
	
	public final void setListener(ChuanGuanSelectionListener listener) {
		this.listener = listener;
	}
	
	public final void setValueText(String text) {
		this.valueText.setText(text);
	}
	
	/**
	 * A null or empty subText leaves the sub text and its visibility as they were; this method
	 * never hides it.
	 */
	public final void setTexts(String valueText, String subText) {
		setValueText(valueText);
		if(subText != null && !subText.equals("")) {
			this.subText.setVisibility(VISIBLE);
			this.subText.setText(subText);
		}
	}
	
	/**
	 * A null or empty text hides the hint; otherwise the hint is shown in warnColor or in
	 * normalColor.
	 */
	public final void setHint(String text, boolean isWarn) {
		if(text != null && !text.equals("")) {
			hintText.setVisibility(VISIBLE);
			hintText.setText(text);
			if(isWarn) {
				hintText.setTextColor(warnColor);
			}
			else {
				hintText.setTextColor(normalColor);
			}
		}
		else {
			hintText.setVisibility(GONE);
		}
	}
	
	public final void setExpanded(boolean expand) {
		setExpandedAnimated(expand, false);
	}
	
	/**
	 * Toggles only when the requested state differs from the current one, so the listener fires
	 * only on a real change.
	 */
	public final void setExpandedAnimated(boolean expand, boolean isAnimated) {
		if(expand) {
			if(!expanded) {
				toggle(isAnimated);
			}
		}
		else {
			if(expanded) {
				toggle(isAnimated);
			}
		}
	}
	
	/**
	 * Returns plain text, because text given to setSubText was already rendered by Html.fromHtml.
	 */
	public final String getSubText() {
		return this.subText.getText().toString();
	}
	
	/**
	 * Parses the text as HTML, unlike setTexts, which sets it as plain text; null or empty input
	 * is ignored.
	 */
	public final void setSubText(String text) {
		if(text != null && !text.equals("")) {
			this.subText.setVisibility(VISIBLE);
			this.subText.setText(Html.fromHtml(text));
		}
	}
	
	public final boolean isExpanded() {
		return expanded;
	}

	@Override
	public void onClick(View v) {
		// Only toggle_layout has this view as its click listener, and a click toggles without
		// animation.
		switch(v.getId()) {
		case R.id.toggle_layout:
			toggle(false);
			break;
		}
	}
}
