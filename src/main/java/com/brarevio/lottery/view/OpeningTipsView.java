/*
 * Inflates a tips layout into this LinearLayout and sets its loading label to fixed text and a
 * fixed color. setMessage changes the message label, and setTipsVisible shows or removes the whole
 * tips area. There is no other state: each method writes straight to one inflated view.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;

public class OpeningTipsView extends LinearLayout{
	
	private Context context = null;
	private LayoutInflater inflater = null;
	
	private RelativeLayout tipsLayout;
	private TextView messageText;//提示信息文本
	private TextView loadingText;
	
	public OpeningTipsView(final Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public OpeningTipsView(final Context context, final AttributeSet set){
		super(context,set);
		this.context = context;
		initView();
	}
	
	private void initView(){
		inflater = LayoutInflater.from(context);
		// Inflating with this view as root makes the layout's views children of this view, so the
		// lookups below find them.
		View tipsView = inflater.inflate(R.layout.opening_tips_layout, OpeningTipsView.this);
		tipsLayout = ((RelativeLayout)tipsView.findViewById(R.id.local_lottery_opening_tips_layout));
		messageText = ((TextView)tipsView.findViewById(R.id.local_lottery_no_lottery_view));
		loadingText = ((TextView)tipsView.findViewById(R.id.local_lottery_loading_view));
		loadingText.setText("开奖中...");
		// An ARGB value with full alpha, so the label text is not see-through.
		loadingText.setTextColor(0xFF9C9C9C);
	}


	
	public final void setMessage(String message ){
		messageText.setText(message);
	}
	
	/**
	 * GONE rather than INVISIBLE, so hidden tips take up no space in the layout.
	 */
	public final void setTipsVisible(boolean visible){
		if(visible){
			tipsLayout.setVisibility(View.VISIBLE);// 提示页面
		}else{
			tipsLayout.setVisibility(View.GONE);//隐藏提示页面
		}
	}

}
