/*
 * A title row that inflates common_separator into itself, with an icon and a title text. Colors
 * are chosen once at construction from the game code: K3 games and Poker3 games get their own
 * theme text color and icon background, and all other codes get the general theme color. Callers
 * then set HTML title text, with or without the icon, and can override the color, the background
 * or the content area's layout params.
 */
package com.brarevio.lottery.chart;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.AppUtils;

public final class ChartTitleView extends LinearLayout {
	private String gameCode;
	private ImageView iconView;
	private LinearLayout contentLayout;
	private Context context = null;
	private TextView titleText;
	private LayoutInflater inflater = null;

	public ChartTitleView(Context context) {
		super(context);
		this.context = context;
		this.applyColors();
	}

	/**
	 * Only this constructor sets gameCode before the color choice, which reads it.
	 */
	public ChartTitleView(Context context, String gameCode) {
		super(context);
		this.context = context;
		this.gameCode = gameCode;
		this.applyColors();
	}

	/**
	 * Passing this as the root attaches the inflated layout to this view, so the children are
	 * found through the returned view. It must run before any setter, because the setters use the
	 * bound views.
	 */
	private void applyColors() {
		inflater = LayoutInflater.from(this.context);
		View mainView = inflater.inflate(R.layout.common_separator, this);
		contentLayout = (LinearLayout) mainView.findViewById(R.id.class_title);
		titleText = (TextView) mainView.findViewById(R.id.title);
		iconView = (ImageView) mainView.findViewById(R.id.icon);
		
		if (AppUtils.isK3Game(gameCode)) {
			this.titleText.setTextColor(this.context.getResources().getColor(R.color.k3_theme));
			iconView.setBackgroundResource(R.color.num_k3_line);
		} else	if(AppUtils.isPoker3(gameCode)){
			this.titleText.setTextColor(this.context.getResources().getColor(R.color.poker3_theme));
			iconView.setBackgroundResource(R.color.num_poker_line);
		}else {
			this.titleText.setTextColor(this.context.getResources().getColor(R.color.theme));
		}
	}

	public final void setTitleColor(final int color) {
		this.titleText.setTextColor(color);
	}

	/**
	 * Null params leave the content layout's current params in place.
	 */
	public final void setHtmlText(final String html, LinearLayout.LayoutParams params) {
		this.titleText.setText(Html.fromHtml(html));
		if (params != null) {
			this.contentLayout.setLayoutParams(params);
		}
	}

	public final void setTitleBackground(final int res) {
		this.titleText.setBackgroundResource(res);
	}

	public final void setHtmlTextWithoutIcon(final String html, LinearLayout.LayoutParams params) {
		this.titleText.setText(Html.fromHtml(html));
		this.iconView.setVisibility(View.GONE);
		if (params != null) {
			this.contentLayout.setLayoutParams(params);
		}
	}
}
