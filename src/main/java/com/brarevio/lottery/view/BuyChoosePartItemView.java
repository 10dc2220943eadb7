/*
 * Wraps one selection section of the purchase screen, inflated from buy_choose_part_item_view: a
 * title, sub text, summary, icon and a BallChooseView. The setters pass ball range, options and
 * items through to the BallChooseView. They also show or hide the text rows depending on their
 * content.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.TextUtil;

/**
 * 购彩选号部分组件
 * 
 * 
 */
public class BuyChoosePartItemView extends LinearLayout {

	private Context context = null;
	private LayoutInflater inflater = null;

	private TextView titleText, subText, summaryText;
	private BallChooseView ballChooseView;
	private ImageView iconView;

	public BuyChoosePartItemView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public BuyChoosePartItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();

	}

	/**
	 * init method
	 */
	private void init() {
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.buy_choose_part_item_view, this);
		// Fills the parent's width and wraps its own height.
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		titleText = (TextView) view.findViewById(R.id.title);
		subText = (TextView) view.findViewById(R.id.sub);
		summaryText = (TextView) view.findViewById(R.id.summary);
		ballChooseView = (BallChooseView) view.findViewById(R.id.balls);
		iconView = (ImageView) view.findViewById(R.id.icon);
	}

	public final BallChooseView getBallChooseView(){
		return ballChooseView;
	}

	public final void setIconVisibility(int visibility) {
		iconView.setVisibility(visibility);
	}


	/**
	 * Always passes true as the second argument of setNumberRange.
	 */
	public final void setBalls(int balls, boolean single, int needBall, String prefix) {
		ballChooseView.setNumberRange(balls, true, single, needBall, prefix);
	}

	public final void setBallOptions(int mode, boolean single, boolean extra) {
		ballChooseView.setNumbers(mode, single, extra);
	}
	
	/**
	 * Replaces the summary with HTML-rendered text only while the current summary contains no "+".
	 * Once a "+" is showing, later calls leave the summary unchanged.
	 */
	public final void setSummaryHtml(String text) {
		if(!getSummary().contains("+")){
			summaryText.setText(Html.fromHtml(text));
		}
	}
	
	/**
	 * A blank or null sub or summary, as TextUtil judges it, hides that row with GONE so it takes
	 * no space. Non-blank text shows the row again.
	 */
	public final void setTexts(String sub, String summary) {

		if (TextUtil.isNotBlank(sub)) {
			subText.setVisibility(View.VISIBLE);
			subText.setText(sub);
		} else {
			subText.setVisibility(View.GONE);
		}

		if (TextUtil.isNotBlank(summary)) {
			summaryText.setVisibility(View.VISIBLE);
			summaryText.setText(summary);
		} else {
			summaryText.setVisibility(View.GONE);
		}
	}

	public final void setBallNumbers(String[] balls) {
		ballChooseView.setItems(balls);
	}

	public final String getSummary() {
		return summaryText.getText().toString();
	}
	
	/**
	 * Also makes the title visible; nothing in this class hides it again.
	 */
	public final void setTitle(String title) {
		titleText.setText(title);
		titleText.setVisibility(View.VISIBLE);
	}

}
