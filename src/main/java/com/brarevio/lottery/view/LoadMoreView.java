/*
 * Footer row for paged lists with two texts, of which only one is visible at a time: a loading or
 * tap-to-load prompt, and a final message. setLoading switches to the prompt, and showMessage
 * either keeps the prompt, when a response is still warranted, or shows the end message.
 * toggleVisible shows or removes the whole footer. setTheme picks background and text colors from
 * the source name.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.TextUtil;

public class LoadMoreView extends LinearLayout {
	private Context context = null;
	private LayoutInflater inflater = null;
	private TextView loadingText;
	private TextView messageText;
	private LinearLayout container;

	public LoadMoreView(Context context) {
		super(context);
		this.context = context;
		this.initViews();
	}

	public LoadMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initViews();
	}

	private void initViews() {
		inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.layout_loadmore, this);
		this.container = (LinearLayout) v.findViewById(R.id.container);
		this.loadingText = (TextView) v.findViewById(R.id.loadingText);
		this.messageText = (TextView) v.findViewById(R.id.messageText);
	}

	public final void setTheme(String source) {
		// Only the exact source "chartKlpk3" gets the gray background with button-colored text;
		// every other value gets the common theme, null included, because equals is called on the
		// literal.
		if ("chartKlpk3".equals(source)) {
			container.setBackgroundColor(context.getResources().getColor(R.color.default_gray));
			loadingText.setTextColor(context.getResources().getColor(R.color.common_btn_bk_color));
			messageText.setTextColor(context.getResources().getColor(R.color.common_btn_bk_color));
		} else {
			container.setBackgroundColor(context.getResources().getColor(R.color.common_bk_color));
			loadingText.setTextColor(context.getResources().getColor(R.color.common_gray_color));
			messageText.setTextColor(context.getResources().getColor(R.color.common_gray_color));
		}
	}
	
	public final void showMessage(String message, boolean isWarrantResponse)
	{
		// True keeps the load prompt visible, hides the message and leaves the message text
		// unchanged.
		if(isWarrantResponse)
		{
			this.loadingText.setVisibility(View.VISIBLE);
			this.messageText.setVisibility(View.GONE);
		}else
		{
			// A blank message falls back to the default end-of-list text, and the message is
			// rendered as HTML. The footer itself is also set visible, even if
			// toggleVisible(false) removed it earlier.
			if(TextUtil.isBlank(message))
			{
				message = "没有更多了,只显示近3个月内记录";
			}
			this.loadingText.setVisibility(View.GONE);
			this.messageText.setText(Html.fromHtml(message));
			this.messageText.setVisibility(View.VISIBLE);
			this.setVisibility(VISIBLE);
		}
	}
	
	public final void setLoading(boolean isLoading)
	{
		if(isLoading)
		{
			this.loadingText.setText("加载中...");
		}else
		{
			this.loadingText.setText("点击加载更多");
		}
		// Both states show the prompt and hide the message, which undoes an earlier showMessage.
		this.loadingText.setVisibility(View.VISIBLE);
		this.messageText.setVisibility(View.GONE);
	}
	
	public final void toggleVisible(boolean visible) {
		if (visible) {
			setVisibility(VISIBLE);
		} else {
			setVisibility(GONE);
		}
	}

}
