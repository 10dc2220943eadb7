/*
 * Rolls lottery draw results vertically in two rows. setData writes the first two entries through
 * TextUtil.formatBonusHtml and starts the slide-in on the current row. VerticalRollNextListener
 * and VerticalRollToggleListener are attached to the two animations and given this view, whose
 * rows, animations, currentIndex, displayState and openList are package-visible. A single entry is
 * shown still, and an empty list leaves both rows hidden.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.LotteryOpenNowModel;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;

public class VerticalRollView extends LinearLayout {

	private Context context = null;
	private LayoutInflater inflater = null;
	LinearLayout currentLayout;
	TextView currentText;
	LinearLayout nextLayout;
	TextView nextText;
	Animation slideInAnim;
	Animation slideOutAnim;
	int currentIndex = 1;
	/**
	 * setData sets this to -1 for no entries, 0 for a single still entry and 1 for two or more
	 * rolling entries.
	 */
	int displayState;
	ArrayList<LotteryOpenNowModel> openList;

	public VerticalRollView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public VerticalRollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.view_vertical_roll, this);
		currentLayout = (LinearLayout) layout.findViewById(R.id.chaowan_v_roll_current);
		currentText = (TextView) layout.findViewById(R.id.chaowan_v_roll_current_txt);
		nextLayout = (LinearLayout) layout.findViewById(R.id.chaowan_v_roll_next);
		nextText = (TextView) layout.findViewById(R.id.chaowan_v_roll_next_txt);
		slideInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom);
		slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_top);
		slideInAnim.setAnimationListener(new VerticalRollNextListener(this));
		slideOutAnim.setAnimationListener(new VerticalRollToggleListener(this));
	}

	/**
	 * Stores the caller's list itself, not a copy, and clears both rows and their animations
	 * before filling them again.
	 */
	public final void setData(ArrayList<LotteryOpenNowModel> list) {
		openList = list;
		currentLayout.clearAnimation();
		nextLayout.clearAnimation();
		currentLayout.setVisibility(View.GONE);
		nextLayout.setVisibility(View.GONE);
		currentText.setText("");
		nextText.setText("");
		displayState = -1;
		currentIndex = 1;
		if (openList.size() > 1) {
			displayState = 1;
			currentText.setText(Html.fromHtml(TextUtil.formatBonusHtml(openList.get(0))));
			nextText.setText(Html.fromHtml(TextUtil.formatBonusHtml(openList.get(1))));
			// Delays the slide-out by 4000 ms once it is started.
			slideOutAnim.setStartOffset(4000);
			currentLayout.startAnimation(slideInAnim);
			currentLayout.setVisibility(View.VISIBLE);
		} else {
			if (openList.size() == 1) {
				displayState = 0;
				currentText.setText(Html.fromHtml(TextUtil.formatBonusHtml(openList.get(0))));
				currentLayout.setVisibility(View.VISIBLE);
			}
		}

	}

}
