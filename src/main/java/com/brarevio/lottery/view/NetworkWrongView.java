/*
 * Inflates the network-error layout into this LinearLayout and attaches click listeners, each
 * built with this view, to the retry text and the outer container. setRetryListener lets the owner
 * add a listener to the message text.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;

/**
 * 网络异常提示视图
 */
public class NetworkWrongView extends LinearLayout{
	
	private LinearLayout container;
	TextView messageText;//提示信息文本
	private TextView retryText;
	
	Context context = null;
	private LayoutInflater inflater = null;

	public NetworkWrongView(final Context context) {
		super(context);
		this.context = context;

		initView();
	}

	public NetworkWrongView(final Context context, final AttributeSet set) {
		super(context, set);
		this.context = context;

		initView();
	}

	private void initView(){
		inflater = LayoutInflater.from(context);
		// Inflating with this view as root attaches the layout's children here, so the lookups
		// below search this view's own tree.
		View networkWrong = inflater.inflate(R.layout.netwrong, NetworkWrongView.this);
		container = (LinearLayout) networkWrong.findViewById(R.id.loading_screen_drawer);
		messageText = ((TextView) networkWrong.findViewById(R.id.message));
		retryText = ((TextView)networkWrong.findViewById(R.id.retry_btn));
		retryText.setOnClickListener(new RetryClickListener(this));
		container.setOnClickListener(new NetworkWrongClickListener(this));
	}
	
	
	
	
	/**
	 * The caller's listener goes on the message text and replaces any listener set on it before.
	 */
	public final void setRetryListener(final android.view.View.OnClickListener listener){
		messageText.setOnClickListener(listener); 
	}

}
