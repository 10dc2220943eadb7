/*
 * Shows two rows of three win/draw/loss cells plus a separate hhtz cell. setData fills the top row
 * from oddList2/chooseItemList2 and the middle row from oddList1/chooseItemList1. It disables a
 * row and shows that row's hint when its odds list has fewer than three entries. Taps report
 * indices 0–2 for the top row, 3–5 for the middle row and 6 for the hhtz cell. With no listener
 * set, the six row cells toggle entries in the model's own flag arrays and repaint themselves. The
 * static appendChooseText turns the same flags into labels that it appends to the model's
 * chooseStr.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.listener.JcOptionClickListener;
import com.brarevio.lottery.model.JcListItemNewModel;

import java.util.ArrayList;

public class JcBet7opt extends LinearLayout implements View.OnClickListener {

	private LinearLayout topLayout;

	private TextView topText;

	private TextView topOdd;

	private LinearLayout topMidLayout;

	private TextView topMidText;

	private TextView topMidOdd;

	private LinearLayout topBotLayout;

	private TextView topBotText;

	private TextView topBotOdd;

	private LinearLayout midTopLayout;

	private TextView midTopText;

	private TextView midTopOdd;

	private LinearLayout midMidLayout;

	private TextView midMidText;

	private TextView midMidOdd;

	private LinearLayout midBotLayout;

	private TextView midBotText;

	private TextView midBotOdd;

	private LinearLayout hhtzLayout;

	private TextView hhtzText;

	private TextView topHintText;

	private TextView midHintText;

	public JcOptionClickListener listener;

	private Context context = null;

	private LayoutInflater inflater = null;

	/**
	 * Group 1 (oddList1 and chooseItemList1) drives the middle row, and appendChooseText labels
	 * its picks with the 让球 prefix.
	 */
	private ArrayList<String> oddsGroup1;

	private boolean[] chosenGroup1;

	/**
	 * Group 2 (oddList2 and chooseItemList2) drives the top row, despite its number.
	 */
	private ArrayList<String> oddsGroup2;

	/**
	 * This is the model's array by reference, so toggles made in onClick without a listener change
	 * the model directly.
	 */
	private boolean[] chosenGroup2;

	private int selectedTextColor = 0xffffffff;
	private int activeColor = 0xff625e5b;
	/**
	 * Unlike the other two colors, this one is partly transparent. dimOption compares text colors
	 * against this exact value, alpha included.
	 */
	private int disabledColor = 0xaa9c9c9c;

	public JcBet7opt(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public JcBet7opt(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	/**
	 * Every clickable cell gets this view as its listener right after lookup, and onClick tells
	 * the cells apart by id.
	 */
	private void initViews() {
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.jcbet_7opt_item, this);

		topLayout = (LinearLayout) view.findViewById(R.id.ll_jcbet_7opt_top);
		topLayout.setOnClickListener(this);
		topText = (TextView) view.findViewById(R.id.tv_jcbet_7opt_top_txt);
		topOdd = (TextView) view.findViewById(R.id.tv_jcbet_7opt_top_df);
		topMidLayout = (LinearLayout) view.findViewById(R.id.ll_jcbet_7opt_top_mid);
		topMidLayout.setOnClickListener(this);
		topMidText = (TextView) view.findViewById(R.id.tv_jcbet_7opt_top_mid_txt);
		topMidOdd = (TextView) view.findViewById(R.id.tv_jcbet_7opt_top_mid_df);
		topBotLayout = (LinearLayout) view.findViewById(R.id.ll_jcbet_7opt_top_bot);
		topBotLayout.setOnClickListener(this);
		topBotText = (TextView) view.findViewById(R.id.tv_jcbet_7opt_top_bot_txt);
		topBotOdd = (TextView) view.findViewById(R.id.tv_jcbet_7opt_top_bot_df);

		midTopLayout = (LinearLayout) view.findViewById(R.id.ll_jcbet_7opt_mid_top);
		midTopLayout.setOnClickListener(this);
		midTopText = (TextView) view.findViewById(R.id.tv_jcbet_7opt_mid_top_txt);
		midTopOdd = (TextView) view.findViewById(R.id.tv_jcbet_7opt_mid_top_df);
		midMidLayout = (LinearLayout) view.findViewById(R.id.ll_jcbet_7opt_mid_mid);
		midMidLayout.setOnClickListener(this);
		midMidText = (TextView) view.findViewById(R.id.tv_jcbet_7opt_mid_mid_txt);
		midMidOdd = (TextView) view.findViewById(R.id.tv_jcbet_7opt_mid_mid_df);
		midBotLayout = (LinearLayout) view.findViewById(R.id.ll_jcbet_7opt_mid_bot);
		midBotLayout.setOnClickListener(this);
		midBotText = (TextView) view.findViewById(R.id.tv_jcbet_7opt_mid_bot_txt);
		midBotOdd = (TextView) view.findViewById(R.id.tv_jcbet_7opt_mid_bot_df);

		hhtzLayout = (LinearLayout) view.findViewById(R.id.ll_jcbet_7opt_hhtz);
		hhtzLayout.setOnClickListener(this);
		hhtzText = (TextView) view.findViewById(R.id.tv_jcbet_7opt_hhtz_txt);
		topHintText = (TextView) view.findViewById(R.id.tv_jcbet_7opt_top_hint);
		midHintText = (TextView) view.findViewById(R.id.tv_jcbet_7opt_mid_hint);
	}

	/**
	 * Only hides the cell; setData never changes its visibility, so it stays hidden across later
	 * models.
	 */
	public final void hideHhtz() {
		hhtzLayout.setVisibility(View.GONE);
	}

	public final void setListener(JcOptionClickListener listener) {
		this.listener = listener;
	}

	/**
	 * The odds blocks must run before the flag blocks. They set each label to activeColor or
	 * disabledColor, and dimOption keeps any label that is already disabledColor, so a row without
	 * odds stays gray even when its flags are unselected. An exception is caught and logged, which
	 * skips every step after the failing one.
	 */
	public final void setData(JcListItemNewModel model) {
		try {
			oddsGroup1 = model.oddList1;
			chosenGroup1 = model.chooseItemList1;
			oddsGroup2 = model.oddList2;
			chosenGroup2 = model.chooseItemList2;

			// With at least three odds the middle cells are enabled, their labels get a trailing
			// space, and they show odds 0 to 2. Any entries past the third are ignored.
			if (oddsGroup1 != null && oddsGroup1.size() >= 3) {
				midTopLayout.setEnabled(true);
				midMidLayout.setEnabled(true);
				midBotLayout.setEnabled(true);

				midTopText.setText("胜 ");
				midMidText.setText("平 ");
				midBotText.setText("负 ");
				midTopOdd.setText(oddsGroup1.get(0));
				midMidOdd.setText(oddsGroup1.get(1));
				midBotOdd.setText(oddsGroup1.get(2));

				midTopText.setTextColor(activeColor);
				midMidText.setTextColor(activeColor);
				midBotText.setTextColor(activeColor);
				midHintText.setVisibility(View.GONE);
			} else {
				// Disabled cells do not respond to taps, so onClick never fires for them. Their
				// odd texts are not cleared and keep what an earlier model wrote.
				midTopLayout.setEnabled(false);
				midMidLayout.setEnabled(false);
				midBotLayout.setEnabled(false);

				midTopText.setText("胜");
				midMidText.setText("平");
				midBotText.setText("负");
				midTopText.setTextColor(disabledColor);
				midMidText.setTextColor(disabledColor);
				midBotText.setTextColor(disabledColor);
				midHintText.setVisibility(View.VISIBLE);
			}

			if (oddsGroup2 != null && oddsGroup2.size() >= 3) {
				topLayout.setEnabled(true);
				topMidLayout.setEnabled(true);
				topBotLayout.setEnabled(true);

				topText.setText("胜 ");
				topMidText.setText("平 ");
				topBotText.setText("负 ");
				topOdd.setText(oddsGroup2.get(0));
				topMidOdd.setText(oddsGroup2.get(1));
				topBotOdd.setText(oddsGroup2.get(2));

				topText.setTextColor(activeColor);
				topMidText.setTextColor(activeColor);
				topBotText.setTextColor(activeColor);
				topHintText.setVisibility(View.GONE);
			} else {
				topLayout.setEnabled(false);
				topMidLayout.setEnabled(false);
				topBotLayout.setEnabled(false);

				topText.setText("胜");
				topMidText.setText("平");
				topBotText.setText("负");
				topText.setTextColor(disabledColor);
				topMidText.setTextColor(disabledColor);
				topBotText.setTextColor(disabledColor);
				topHintText.setVisibility(View.VISIBLE);
			}

			// Only null is checked here, so a non-null flag array must have at least three
			// entries. A shorter one throws, the exception is caught, and the top row and hhtz
			// cell are left unpainted.
			if (chosenGroup1 != null) {
				if (chosenGroup1[0]) {
					highlightOption(midTopLayout, midTopText);
					highlightOption(midTopLayout, midTopOdd);
				} else {
					// An unselected cell always grays its odd text, while its label goes through
					// dimOption so that a disabled label stays gray.
					dimOption(midTopLayout, midTopText);
					disableText(midTopOdd);
				}

				if (chosenGroup1[1]) {
					highlightOption(midMidLayout, midMidText);
					highlightOption(midMidLayout, midMidOdd);
				} else {
					dimOption(midMidLayout, midMidText);
					disableText(midMidOdd);
				}

				if (chosenGroup1[2]) {
					highlightOption(midBotLayout, midBotText);
					highlightOption(midBotLayout, midBotOdd);
				} else {
					dimOption(midBotLayout, midBotText);
					disableText(midBotOdd);
				}

			} else {
				// With no flags at all, every cell in the row is painted unselected.
				dimOption(midTopLayout, midTopText);
				disableText(midTopOdd);
				dimOption(midMidLayout, midMidText);
				disableText(midMidOdd);
				dimOption(midBotLayout, midBotText);
				disableText(midBotOdd);
			}

			if (chosenGroup2 != null) {
				if (chosenGroup2[0]) {
					highlightOption(topLayout, topText);
					highlightOption(topLayout, topOdd);
				} else {
					dimOption(topLayout, topText);
					disableText(topOdd);
				}

				if (chosenGroup2[1]) {
					highlightOption(topMidLayout, topMidText);
					highlightOption(topMidLayout, topMidOdd);
				} else {
					dimOption(topMidLayout, topMidText);
					disableText(topMidOdd);
				}

				if (chosenGroup2[2]) {
					highlightOption(topBotLayout, topBotText);
					highlightOption(topBotLayout, topBotOdd);
				} else {
					dimOption(topBotLayout, topBotText);
					disableText(topBotOdd);
				}

			} else {
				dimOption(topLayout, topText);
				disableText(topOdd);
				dimOption(topMidLayout, topMidText);
				disableText(topMidOdd);
				dimOption(topBotLayout, topBotText);
				disableText(topBotOdd);
			}

			// When not chosen, the hhtz cell returns to its own background rather than the normal
			// list background used by the other cells.
			if (model.hhtzChoose) {
				highlightOption(hhtzLayout, hhtzText);
			} else {
				hhtzLayout.setBackgroundResource(R.drawable.vlottery__list_bg_hhtz);
				hhtzText.setTextColor(activeColor);
			}
		} catch (Exception e) {
			Log.e("iws", "jcbet7opt setdata e:" + e);
		}
	}

	/**
	 * Writes top-row labels first (胜, 平, 负 from chooseItemList2), then the 让球 labels from
	 * chooseItemList1, each followed by a space. For example, flags2 {true,false,false} and flags1
	 * {false,false,true} append "胜 让球负 ". Both arrays must be non-null with at least three
	 * entries, because nothing here catches an exception.
	 */
	public static void appendChooseText(JcListItemNewModel model) {
		String chooseStr2 = "";
		if (model.chooseItemList2[0]) {
			chooseStr2 += "胜 ";
		}
		if (model.chooseItemList2[1]) {
			chooseStr2 += "平 ";
		}
		if (model.chooseItemList2[2]) {
			chooseStr2 += "负 ";
		}
		if (model.chooseItemList1[0]) {
			chooseStr2 += "让球胜 ";
		}
		if (model.chooseItemList1[1]) {
			chooseStr2 += "让球平 ";
		}
		if (model.chooseItemList1[2]) {
			chooseStr2 += "让球负 ";
		}

		model.chooseStr += chooseStr2;
	}

	@Override
	public void onClick(View view) {
		// Each case reports its index when a listener is set. Otherwise it flips the matching flag
		// in the shared group array and repaints only that cell, which keeps the view and the
		// model in step without calling setData.
		switch (view.getId()) {
			case R.id.ll_jcbet_7opt_top:
				if (listener != null) {
					listener.onOptionClick(0);
				} else {
					if (chosenGroup2[0]) {
						dimOption(topLayout, topText);
						disableText(topOdd);
						chosenGroup2[0] = false;
					} else {
						highlightOption(topLayout, topText);
						highlightOption(topLayout, topOdd);
						chosenGroup2[0] = true;
					}
				}
				break;
			case R.id.ll_jcbet_7opt_top_mid:
				if (listener != null) {
					listener.onOptionClick(1);
				} else {
					if (chosenGroup2[1]) {
						dimOption(topMidLayout, topMidText);
						disableText(topMidOdd);
						chosenGroup2[1] = false;
					} else {
						highlightOption(topMidLayout, topMidText);
						highlightOption(topMidLayout, topMidOdd);
						chosenGroup2[1] = true;
					}
				}
				break;
			case R.id.ll_jcbet_7opt_top_bot:
				if (listener != null) {
					listener.onOptionClick(2);
				} else {
					if (chosenGroup2[2]) {
						dimOption(topBotLayout, topBotText);
						disableText(topBotOdd);
						chosenGroup2[2] = false;
					} else {
						highlightOption(topBotLayout, topBotText);
						highlightOption(topBotLayout, topBotOdd);
						chosenGroup2[2] = true;
					}
				}
				break;
			case R.id.ll_jcbet_7opt_mid_top:
				if (listener != null) {
					listener.onOptionClick(3);
				} else {
					if (chosenGroup1[0]) {
						dimOption(midTopLayout, midTopText);
						disableText(midTopOdd);
						chosenGroup1[0] = false;
					} else {
						highlightOption(midTopLayout, midTopText);
						highlightOption(midTopLayout, midTopOdd);
						chosenGroup1[0] = true;
					}
				}
				break;

			case R.id.ll_jcbet_7opt_mid_mid:
				if (listener != null) {
					listener.onOptionClick(4);
				} else {
					if (chosenGroup1[1]) {
						dimOption(midMidLayout, midMidText);
						disableText(midMidOdd);
						chosenGroup1[1] = false;
					} else {
						highlightOption(midMidLayout, midMidText);
						highlightOption(midMidLayout, midMidOdd);
						chosenGroup1[1] = true;
					}
				}
				break;

			case R.id.ll_jcbet_7opt_mid_bot:
				if (listener != null) {
					listener.onOptionClick(5);
				} else {

					if (chosenGroup1[2]) {
						dimOption(midBotLayout, midBotText);
						disableText(midBotOdd);
						chosenGroup1[2] = false;
					} else {
						highlightOption(midBotLayout, midBotText);
						highlightOption(midBotLayout, midBotOdd);
						chosenGroup1[2] = true;
					}
				}
				break;

			// The hhtz cell has no fallback toggle; without a listener a tap on it does nothing.
			case R.id.ll_jcbet_7opt_hhtz:
				if (listener != null) {
					listener.onOptionClick(6);
				}
				break;
		}
	}

	/**
	 * Used for both the label and the odd of a cell, so the background is simply set twice with
	 * the same resource.
	 */
	private void highlightOption(LinearLayout layout, TextView text) {
		layout.setBackgroundResource(R.drawable.vlottery__list_bg_selected);
		text.setTextColor(selectedTextColor);
	}

	/**
	 * The background is always reset, but the text color changes to activeColor only when it is
	 * not already disabledColor. This is how labels of a row disabled in setData stay gray.
	 */
	private void dimOption(LinearLayout layout, TextView text) {
		layout.setBackgroundResource(R.drawable.vlottery__list_bg_normal);
		if (text.getCurrentTextColor() != disabledColor) {
			text.setTextColor(activeColor);
		}
	}

	private void disableText(TextView text) {
		text.setTextColor(disabledColor);
	}
}
