/*
 * Shows omission entries in a two-row vertical ticker. setData sorts the list, writes the first
 * two entries as HTML into the current and next rows, and starts the slide-in animation on the
 * current row. VerticalChangeNextListener and VerticalChangeToggleListener are attached to the
 * slide-in and slide-out animations and given this view, whose rows, animations and currentIndex
 * are package-visible. A single entry is shown without animation, and an empty list leaves both
 * rows hidden.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.AllOmissionModel;

import java.util.ArrayList;
import java.util.Collections;

public class VerticalChangeView extends LinearLayout {

	private Context context = null;
	private LayoutInflater inflater = null;
	private LinearLayout mainLayout;
	private ImageView iconView;
	LinearLayout currentLayout;
	private TextView currentText;
	LinearLayout nextLayout;
	private TextView nextText;
	Animation slideInAnim;
	Animation slideOutAnim;
	private ArrayList<AllOmissionModel> omissionList;
	/**
	 * setData resets this to 1, the index of the entry it places in nextText.
	 */
	int currentIndex = 1;
	private String highlightColor = "#d24c0a";

	public VerticalChangeView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public VerticalChangeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.view_vertical_change, this);
		mainLayout = (LinearLayout) layout.findViewById(R.id.chaowan_v_roll_main);
		iconView = (ImageView) layout.findViewById(R.id.chaowan_v_roll_ico);
		currentLayout = (LinearLayout) layout.findViewById(R.id.chaowan_v_roll_current);
		currentText = (TextView) layout.findViewById(R.id.chaowan_v_roll_current_txt);
		nextLayout = (LinearLayout) layout.findViewById(R.id.chaowan_v_roll_next);
		nextText = (TextView) layout.findViewById(R.id.chaowan_v_roll_next_txt);
		slideInAnim = AnimationUtils.loadAnimation(context, R.anim.roll_in_from_bottom);
		slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.roll_out_to_top);
		slideInAnim.setAnimationListener(new VerticalChangeNextListener(this));
		slideOutAnim.setAnimationListener(new VerticalChangeToggleListener(this));
	}

	/**
	 * highlightColor is read only when setData builds text, so call this before setData; text
	 * already shown keeps its old colour.
	 */
	public final void setColors(int textColor, String highlightColor) {
		mainLayout.setBackgroundResource(R.drawable.vertical_change_bg);
		iconView.setImageResource(R.drawable.vertical_change_icon);
		currentText.setTextColor(textColor);
		nextText.setTextColor(textColor);
		this.highlightColor = highlightColor;
	}

	/**
	 * Stops running animations and blanks both rows first, so a new list replaces the old display.
	 * Collections.sort reorders the caller's list in place using AllOmissionModel's natural
	 * ordering.
	 */
	public final void setData(ArrayList<AllOmissionModel> list) {
		omissionList = list;
		currentIndex = 1;
		currentLayout.clearAnimation();
		nextLayout.clearAnimation();
		currentLayout.setVisibility(View.GONE);
		nextLayout.setVisibility(View.GONE);
		currentText.setText("");
		nextText.setText("");
		Collections.sort(omissionList);
		if (omissionList.size() > 1) {
			AllOmissionModel omission = omissionList.get(0);
			// The text is c with commas turned into spaces, then curo inside a font tag in
			// highlightColor, then percent; Html.fromHtml turns that tag into a colour span.
			currentText.setText(Html.fromHtml(omission.c.replace(",", " ") + " 已" + "<font color=\"" + highlightColor + "\">" + omission.curo + "</font>" + "期未开出,欲出率" + omission.percent));
			AllOmissionModel omission2 = omissionList.get(1);
			nextText.setText(Html.fromHtml(omission2.c.replace(",", " ") + " 已" + "<font color=\"" + highlightColor + "\">" + omission2.curo + "</font>" + "期未开出,欲出率" + omission2.percent));
			// Delays the slide-out by 4000 ms once it is started.
			slideOutAnim.setStartOffset(4000);
			currentLayout.startAnimation(slideInAnim);
			currentLayout.setVisibility(View.VISIBLE);
		} else {
			if (omissionList.size() == 1) {
				AllOmissionModel omission = omissionList.get(0);
				currentText.setText(Html.fromHtml(omission.c.replace(",", " ") + " 已" + "<font color=\"" + highlightColor + "\">" + omission.curo + "</font>" + "期未开出,欲出率" + omission.percent));
				currentLayout.setVisibility(View.VISIBLE);
			}
		}

	}

}
