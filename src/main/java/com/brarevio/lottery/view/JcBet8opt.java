/*
 * Shows eight tappable goal-count cells, 0 through 7, each with a choice label and an odd. setData
 * picks either the oddList/chooseItemList pair or the oddList4/chooseItemList4 pair and paints
 * each cell from it. Taps report indices 0–7 to the listener; with no listener, they toggle
 * entries in that same flag array in place. buildChooseText applies the same rule for choosing a
 * pair and produces goal labels, which appendChooseText appends to the model's chooseStr. showHint
 * only reveals the hint, and nothing shown here hides it again.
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

public class JcBet8opt extends LinearLayout implements View.OnClickListener {

	private LinearLayout row0Layout;

	private TextView row0OddText;

	private LinearLayout row1Layout;

	private TextView row1OddText;

	private LinearLayout row2Layout;

	private TextView row2OddText;

	private LinearLayout row3Layout;

	private TextView row3OddText;

	private LinearLayout row4Layout;

	private TextView row4OddText;

	private LinearLayout row5Layout;

	private TextView row5OddText;

	private LinearLayout row6Layout;

	private TextView row6OddText;

	private LinearLayout row7Layout;

	private TextView row7OddText;

	private TextView row0ChoiceText;

	private TextView row1ChoiceText;

	private TextView row2ChoiceText;

	private TextView row3ChoiceText;

	private TextView row4ChoiceText;

	private TextView row5ChoiceText;

	private TextView row6ChoiceText;

	private TextView row7ChoiceText;

	private TextView hintText;

	public JcOptionClickListener listener;

	private Context context = null;

	private LayoutInflater inflater = null;

	private JcListItemNewModel currentModel;

	/**
	 * Whichever odds list setData chose, by reference.
	 */
	private ArrayList<String> oddsList;

	/**
	 * The flag array that setData chose, held by reference. onClick toggles its entries when no
	 * listener is set, so the change lands in the model's array.
	 */
	private boolean[] chosenList;

	/**
	 * Selected cells get this color on both texts. Unselected cells get activeColor on the label
	 * and inactiveColor on the odd.
	 */
	private int selectedTextColor = 0xffffffff;
	private int activeColor = 0xff625e5b;
	private int inactiveColor = 0xff9c9c9c;

	public JcBet8opt(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public JcBet8opt(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	/**
	 * Rows 1 and 2 use ids with a different prefix from the other rows, and onClick's cases must
	 * use the same ids as here for those rows to respond.
	 */
	private void initViews() {
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.jcbet_8opt_item, this);
		row0Layout = (LinearLayout) view.findViewById(R.id.tr_jcbet_8opt_row_0);
		row0OddText = (TextView) view.findViewById(R.id.tv_jcbet_8opt_odd0_txt);
		row1Layout = (LinearLayout) view.findViewById(R.id.tv_jcbet_8opt_row_1);
		row1OddText = (TextView) view.findViewById(R.id.tv_jcbet_8opt_odd1_txt);
		row2Layout = (LinearLayout) view.findViewById(R.id.tv_jcbet_8opt_row_2);
		row2OddText = (TextView) view.findViewById(R.id.tv_jcbet_8opt_odd2_txt);
		row3Layout = (LinearLayout) view.findViewById(R.id.tr_jcbet_8opt_row_3);
		row3OddText = (TextView) view.findViewById(R.id.tv_jcbet_8opt_odd3_txt);
		row4Layout = (LinearLayout) view.findViewById(R.id.tr_jcbet_8opt_row_4);
		row4OddText = (TextView) view.findViewById(R.id.tv_jcbet_8opt_odd4_txt);
		row5Layout = (LinearLayout) view.findViewById(R.id.tr_jcbet_8opt_row_5);
		row5OddText = (TextView) view.findViewById(R.id.tv_jcbet_8opt_odd5_txt);
		row6Layout = (LinearLayout) view.findViewById(R.id.tr_jcbet_8opt_row_6);
		row6OddText = (TextView) view.findViewById(R.id.tv_jcbet_8opt_odd6_txt);
		row7Layout = (LinearLayout) view.findViewById(R.id.tr_jcbet_8opt_row_7);
		row7OddText = (TextView) view.findViewById(R.id.tv_jcbet_8opt_odd7_txt);

		row0ChoiceText = (TextView) view.findViewById(R.id.tv_jcbet_8opt_row0_txt_choice);
		row1ChoiceText = (TextView) view.findViewById(R.id.tv_jcbet_8opt_row1_txt_choice);
		row2ChoiceText = (TextView) view.findViewById(R.id.tv_jcbet_8opt_row2_txt_choice);
		row3ChoiceText = (TextView) view.findViewById(R.id.tv_jcbet_8opt_row3_txt_choice);
		row4ChoiceText = (TextView) view.findViewById(R.id.tv_jcbet_8opt_row4_txt_choice);
		row5ChoiceText = (TextView) view.findViewById(R.id.tv_jcbet_8opt_row5_txt_choice);
		row6ChoiceText = (TextView) view.findViewById(R.id.tv_jcbet_8opt_row6_txt_choice);
		row7ChoiceText = (TextView) view.findViewById(R.id.tv_jcbet_8opt_row7_txt_choice);

		hintText = (TextView) view.findViewById(R.id.tv_jcbet_8opt_hint);

		// Only the eight row containers are clickable; the label and odd views inside them are not
		// given this listener.
		row0Layout.setOnClickListener(this);
		row1Layout.setOnClickListener(this);
		row2Layout.setOnClickListener(this);
		row3Layout.setOnClickListener(this);
		row4Layout.setOnClickListener(this);
		row5Layout.setOnClickListener(this);
		row6Layout.setOnClickListener(this);
		row7Layout.setOnClickListener(this);
	}

	/**
	 * Sets the hint to visible and nothing more; setData leaves its visibility alone.
	 */
	public final void showHint() {
		hintText.setVisibility(View.VISIBLE);
	}

	public final void setListener(JcOptionClickListener listener) {
		this.listener = listener;
	}


	/**
	 * Binds oddList with chooseItemList when oddList is non-empty, otherwise the oddList4 pair, so
	 * odds and flags always come from the same pair. With fewer than eight odds or flags, that
	 * part stays as the previous model left it. Exceptions are only logged.
	 */
	public final void setData(JcListItemNewModel model) {
		try {
			currentModel = model;
			// An empty oddList moves on to oddList4 here, as buildChooseText does.
			if (model.oddList != null && model.oddList.size() > 0) {
				oddsList = model.oddList;
				chosenList = model.chooseItemList;
			} else {
				oddsList = model.oddList4;
				chosenList = model.chooseItemList4;
			}
			
			// Odds are shown only when at least eight are present. Entries 0 to 7 fill the rows
			// and any extra ones are ignored.
			if (oddsList != null && oddsList.size() >= 8) {
				row0OddText.setText(oddsList.get(0));
				row1OddText.setText(oddsList.get(1));
				row2OddText.setText(oddsList.get(2));
				row3OddText.setText(oddsList.get(3));
				row4OddText.setText(oddsList.get(4));
				row5OddText.setText(oddsList.get(5));
				row6OddText.setText(oddsList.get(6));
				row7OddText.setText(oddsList.get(7));
			}

			// Flags need at least eight entries, or every row keeps its earlier colors.
			if (chosenList != null && chosenList.length >= 8) {
				if (chosenList[0]) {
					highlightRowBg(row0Layout, row0ChoiceText, row0OddText);
				} else {
					dehighlightRowBg(row0Layout, row0ChoiceText, row0OddText);
				}

				if (chosenList[1]) {
					highlightRowBg(row1Layout, row1ChoiceText, row1OddText);
				} else {
					dehighlightRowBg(row1Layout, row1ChoiceText, row1OddText);
				}

				if (chosenList[2]) {
					highlightRowBg(row2Layout, row2ChoiceText, row2OddText);
				} else {
					dehighlightRowBg(row2Layout, row2ChoiceText, row2OddText);
				}
				if (chosenList[3]) {
					highlightRowBg(row3Layout, row3ChoiceText, row3OddText);
				} else {
					dehighlightRowBg(row3Layout, row3ChoiceText, row3OddText);
				}

				if (chosenList[4]) {
					highlightRowBg(row4Layout, row4ChoiceText, row4OddText);
				} else {
					dehighlightRowBg(row4Layout, row4ChoiceText, row4OddText);
				}

				if (chosenList[5]) {
					highlightRowBg(row5Layout, row5ChoiceText, row5OddText);
				} else {
					dehighlightRowBg(row5Layout, row5ChoiceText, row5OddText);
				}

				if (chosenList[6]) {
					highlightRowBg(row6Layout, row6ChoiceText, row6OddText);
				} else {
					dehighlightRowBg(row6Layout, row6ChoiceText, row6OddText);
				}

				if (chosenList[7]) {
					highlightRowBg(row7Layout, row7ChoiceText, row7OddText);
				} else {
					dehighlightRowBg(row7Layout, row7ChoiceText, row7OddText);
				}
			}
		} catch (Exception e) {
			Log.e("iws", "jcbet8opt setdata e:" + e);
		}
	}

	/**
	 * Appends to whatever chooseStr already holds, so calling it twice on the same model repeats
	 * the labels.
	 */
	public static void appendChooseText(JcListItemNewModel model) {
		String chooseStr = buildChooseText(model);
		model.chooseStr += chooseStr;
	}

	// Lists the chosen goal counts; index 7 stands for seven goals or more.
	private static String buildChooseText(JcListItemNewModel model) {
		// An empty result is returned when neither list has entries, or when the first lookup
		// fails.
		String chooseStr = "";
		try {
			// The loop runs over the odds list's length and reads the flag at the same index, so
			// the flag array must be at least as long as the list. Otherwise an exception is
			// caught and the labels built so far are returned. For example, eight odds with flags
			// set at 1 and 7 give "1球 7+球 ".
			if (model.oddList != null && model.oddList.size() > 0) {
				for (int i = 0; i < model.oddList.size(); i++) {
					if (model.chooseItemList[i]) {
						// Every index other than 7 is written as its number, so index 0 gives
						// "0球".
						if (i != 7) {
							chooseStr = chooseStr + i + "球" + " ";
						} else {
							chooseStr = chooseStr + "7+球" + " ";
						}
					}
				}
			} else if (model.oddList4 != null && model.oddList4.size() > 0) {
				for (int i = 0; i < model.oddList4.size(); i++) {
					if (model.chooseItemList4[i]) {
						if (i != 7) {
							chooseStr = chooseStr + i + "球" + " ";
						} else {
							chooseStr = chooseStr + "7+球" + " ";
						}
					}
				}
			}
		} catch (Exception e) {
			Log.e("iws", "getRetChooseStr e:" + e);
		}
		return chooseStr;
	}

	@Override
	public void onClick(View view) {
		// Row indices match the order of the odds and flags. Without a listener, each case flips
		// the matching entry of chosenList and repaints only that row.
		switch (view.getId()) {
			case R.id.tr_jcbet_8opt_row_0:
				if (listener != null) {
					listener.onOptionClick(0);
				} else {
					if (chosenList[0]) {
						dehighlightRowBg(row0Layout, row0ChoiceText, row0OddText);
						chosenList[0] = false;
					} else {
						highlightRowBg(row0Layout, row0ChoiceText, row0OddText);
						chosenList[0] = true;
					}
				}
				break;
			case R.id.tv_jcbet_8opt_row_1:
				if (listener != null) {
					listener.onOptionClick(1);
				} else {
					if (chosenList[1]) {
						dehighlightRowBg(row1Layout, row1ChoiceText, row1OddText);
						chosenList[1] = false;
					} else {
						highlightRowBg(row1Layout, row1ChoiceText, row1OddText);
						chosenList[1] = true;
					}
				}
				break;
			case R.id.tv_jcbet_8opt_row_2:
				if (listener != null) {
					listener.onOptionClick(2);
				} else {
					if (chosenList[2]) {
						dehighlightRowBg(row2Layout, row2ChoiceText, row2OddText);
						chosenList[2] = false;
					} else {
						highlightRowBg(row2Layout, row2ChoiceText, row2OddText);
						chosenList[2] = true;
					}
				}
				break;
			case R.id.tr_jcbet_8opt_row_3:
				if (listener != null) {
					listener.onOptionClick(3);
				} else {
					if (chosenList[3]) {
						dehighlightRowBg(row3Layout, row3ChoiceText, row3OddText);
						chosenList[3] = false;
					} else {
						highlightRowBg(row3Layout, row3ChoiceText, row3OddText);
						chosenList[3] = true;
					}
				}
				break;

			case R.id.tr_jcbet_8opt_row_4:
				if (listener != null) {
					listener.onOptionClick(4);
				} else {
					if (chosenList[4]) {
						dehighlightRowBg(row4Layout, row4ChoiceText, row4OddText);
						chosenList[4] = false;
					} else {
						highlightRowBg(row4Layout, row4ChoiceText, row4OddText);
						chosenList[4] = true;
					}
				}
				break;

			case R.id.tr_jcbet_8opt_row_5:
				if (listener != null) {
					listener.onOptionClick(5);
				} else {
					if (chosenList[5]) {
						dehighlightRowBg(row5Layout, row5ChoiceText, row5OddText);
						chosenList[5] = false;
					} else {
						highlightRowBg(row5Layout, row5ChoiceText, row5OddText);
						chosenList[5] = true;
					}
				}
				break;

			case R.id.tr_jcbet_8opt_row_6:
				if (listener != null) {
					listener.onOptionClick(6);
				} else {
					if (chosenList[6]) {
						dehighlightRowBg(row6Layout, row6ChoiceText, row6OddText);
						chosenList[6] = false;
					} else {
						highlightRowBg(row6Layout, row6ChoiceText, row6OddText);
						chosenList[6] = true;
					}
				}
				break;

			case R.id.tr_jcbet_8opt_row_7:
				if (listener != null) {
					listener.onOptionClick(7);
				} else {
					if (chosenList[7]) {
						dehighlightRowBg(row7Layout, row7ChoiceText, row7OddText);
						chosenList[7] = false;
					} else {
						highlightRowBg(row7Layout, row7ChoiceText, row7OddText);
						chosenList[7] = true;
					}
				}
				break;
		}
	}

	/**
	 * Both texts in the row get the selected color along with the selected background.
	 */
	private void highlightRowBg(LinearLayout layout,TextView choiceText, TextView odd) {
		layout.setBackgroundResource(R.drawable.vlottery__list_bg_selected);
		choiceText.setTextColor(selectedTextColor);
		odd.setTextColor(selectedTextColor);
	}

	/**
	 * The label returns to activeColor while the odd uses inactiveColor, so an unselected row
	 * shows its odd in the lighter color.
	 */
	private void dehighlightRowBg(LinearLayout layout,TextView choiceText, TextView odd) {
		layout.setBackgroundResource(R.drawable.vlottery__list_bg_normal);
		choiceText.setTextColor(activeColor);
		odd.setTextColor(inactiveColor);
	}
}
