/*
 * Shows one match as three tappable cells: a home cell with the team name, first odd and an order
 * tag, a middle cell with the handicap text and draw odd, and a guest cell. setData copies text
 * from the model's odds list and paints each cell as selected or normal from the model's
 * three-entry flag array. The view keeps no selection state of its own. A tap only reports index
 * 0, 1 or 2 to the listener, in the same order as the odds and flags, so the caller must update
 * the model and call setData again before the change shows.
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
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

public class JcBet3opt extends LinearLayout implements View.OnClickListener {

	private LinearLayout homeLayout;

	private TextView homeNameText;

	private TextView homeWinText;

	private TextView homeOrderText;

	private LinearLayout handicapLayout;

	private TextView handicapText;

	private TextView drawText;

	private LinearLayout guestLayout;

	private TextView guestNameText;

	private TextView guestWinText;

	private TextView guestOrderText;

	public JcOptionClickListener listener;

	private Context context = null;

	private LayoutInflater inflater = null;

	/**
	 * Holds the model's own list reference; the assignment in setData does not copy it, and only
	 * setData reads it.
	 */
	private ArrayList<String> odds;

	/**
	 * Also the model's array by reference, read only in setData; entries 0, 1 and 2 match the
	 * home, middle and guest cells.
	 */
	private boolean[] chosen;

	/**
	 * Every text in a selected cell gets this color. In an unselected cell the team name gets
	 * activeColor, while odds, order tags, draw text and "VS" get inactiveColor.
	 */
	private int selectedTextColor = 0xffffffff;
	private int activeColor = 0xff625e5b;
	private int inactiveColor = 0xff9c9c9c;

	public JcBet3opt(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public JcBet3opt(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	/**
	 * Both constructors call this. Inflating with this view as the root attaches the layout's
	 * children directly to it. Every view field stays null until this has run, so setData and
	 * onClick depend on it.
	 */
	private void initViews() {
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.jcbet_3opt_item, this);
		homeLayout = (LinearLayout) view.findViewById(R.id.ll_jcbet_3opt_home);
		homeNameText = (TextView) view.findViewById(R.id.tv_jcbet_3opt_home_name);
		homeWinText = (TextView) view.findViewById(R.id.tv_jcbet_3opt_home_win);
		homeOrderText = (TextView) view.findViewById(R.id.tv_jcbet_3opt_home_order);
		guestOrderText = (TextView) view.findViewById(R.id.tv_jcbet_3opt_guest_order);
		handicapLayout = (LinearLayout) view.findViewById(R.id.ll_jcbet_3opt_handicap);
		handicapText = (TextView) view.findViewById(R.id.tv_jcbet_3opt_handicap);
		drawText = (TextView) view.findViewById(R.id.tv_jcbet_3opt_draw);
		guestLayout = (LinearLayout) view.findViewById(R.id.ll_jcbet_3opt_guest);
		guestNameText = (TextView) view.findViewById(R.id.tv_jcbet_3opt_guest_name);
		guestWinText = (TextView) view.findViewById(R.id.tv_jcbet_3opt_guest_win);

		// Only the three containers get the listener, and onClick tells them apart by view id.
		homeLayout.setOnClickListener(this);
		handicapLayout.setOnClickListener(this);
		guestLayout.setOnClickListener(this);
	}

	public final void setListener(JcOptionClickListener listener) {
		this.listener = listener;
	}


	/**
	 * Each part has its own guard: odds need at least three entries, flags need at least three
	 * entries, and order tags are always handled. A part whose guard fails keeps whatever the
	 * previous model left. An exception, for example from a null host or pankouStr, is caught and
	 * logged, so the view can be left partly updated.
	 */
	public final void setData(JcListItemNewModel model) {
		try {
			odds = model.oddList;
			chosen = model.chooseItemList;

			if (odds != null && odds.size() >= 3) {
				// A name longer than four characters is cut to its first four, so a six-character
				// name shows only characters 0 to 3.
				if (model.host.length() <= 4) {
					homeNameText.setText(model.host);
				} else {
					homeNameText.setText(model.host.substring(0, 4));
				}
				homeWinText.setText("主胜:" + odds.get(0));

				// An empty value or "0" shows "VS". A value containing "-" is shown in brackets as
				// it is, so "-1" becomes "(-1)". Any other value gets a plus sign, so "1" becomes
				// "(+1)". Only the two signed cases set a color here; the color of "VS" comes from
				// the flag block below.
				if (model.pankouStr.equals("") || model.pankouStr.equals("0")) {
					handicapText.setText("VS");
				} else if (model.pankouStr.contains("-")) {
					handicapText.setTextColor(0xFF198101);
					handicapText.setText("(" + model.pankouStr + ")");
				} else {
					handicapText.setTextColor(0xFFE84C00);
					handicapText.setText("(+" + model.pankouStr + ")");
				}

				drawText.setText("平" + odds.get(1));

				if (model.guest.length() <= 4) {
					guestNameText.setText(model.guest);
				} else {
					guestNameText.setText(model.guest.substring(0, 4));
				}
				guestWinText.setText("主负:" + odds.get(2));
			}
			// When the flags are null or shorter than three, every color stays as it was,
			// including the handicap color set above.
			if (chosen != null && chosen.length >= 3) {
				if (chosen[0]) {
					setSelectedRow(homeLayout, homeNameText, homeWinText, homeOrderText);
				} else {
					setNormalRow(homeLayout, homeNameText, homeWinText, homeOrderText);
				}

				if (chosen[1]) {
					behighlightRowBg(handicapLayout, handicapText, drawText);
				} else {
					// The handicap color is worked out again from the text that is currently
					// shown, not from the model. This matches what the odds block wrote, or what
					// the previous model left if that block was skipped.
					handicapLayout.setBackgroundResource(R.drawable.vlottery__list_bg_normal);
					if (handicapText.getText().toString().equals("VS")) {
						handicapText.setTextColor(inactiveColor);
					} else {
						if (handicapText.getText().toString().contains("-")) {
							handicapText.setTextColor(0xFF198101);
						} else {
							handicapText.setTextColor(0xFFE84C00);
						}
					}
					drawText.setTextColor(inactiveColor);
				}

				if (chosen[2]) {
					setSelectedRow(guestLayout, guestNameText, guestWinText, guestOrderText);
				} else {
					setNormalRow(guestLayout, guestNameText, guestWinText, guestOrderText);
				}
			}

			// The tag is shown only when the trimmed value is non-empty and passes
			// AppUtils.isDigits. For example, " 12 " shows as "[12]". A null, blank or rejected
			// value hides the tag.
			if (model.homeorder == null || model.homeorder.trim().length() <= 0) {
				homeOrderText.setVisibility(View.GONE);
			} else {
				if (AppUtils.isDigits(model.homeorder.trim())) {
					homeOrderText.setVisibility(View.VISIBLE);
					homeOrderText.setText("[" + model.homeorder.trim() + "]");
				} else {
					homeOrderText.setVisibility(View.GONE);
				}
			}

			if (model.guestorder == null || model.guestorder.trim().length() <= 0) {
				guestOrderText.setVisibility(View.GONE);
			} else {
				if (AppUtils.isDigits(model.guestorder.trim())) {
					guestOrderText.setVisibility(View.VISIBLE);
					guestOrderText.setText("[" + model.guestorder.trim() + "]");
				} else {
					guestOrderText.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			Log.e("iws", "jcbet3opt setData e:" + e);
		}
	}

	@Override
	public void onClick(View view) {
		// The indices sent follow the order of the odds and flags: home 0, middle 1, guest 2.
		switch (view.getId()) {
			case R.id.ll_jcbet_3opt_home:
				if (listener != null) {
					listener.onOptionClick(0);
				}
				break;
			case R.id.ll_jcbet_3opt_handicap:
				if (listener != null) {
					listener.onOptionClick(1);
				}
				break;
			case R.id.ll_jcbet_3opt_guest:
				if (listener != null) {
					listener.onOptionClick(2);
				}
				break;
		}
	}

	private void setSelectedRow(LinearLayout layout, TextView name, TextView win, TextView order) {
		layout.setBackgroundResource(R.drawable.vlottery__list_bg_selected);
		name.setTextColor(selectedTextColor);
		win.setTextColor(selectedTextColor);
		order.setTextColor(selectedTextColor);
	}

	private void setNormalRow(LinearLayout layout, TextView name, TextView win, TextView order) {
		layout.setBackgroundResource(R.drawable.vlottery__list_bg_normal);
		name.setTextColor(activeColor);
		win.setTextColor(inactiveColor);
		order.setTextColor(inactiveColor);
	}

	/**
	 * The middle-cell counterpart of setSelectedRow, covering its two texts.
	 */
	private void behighlightRowBg(LinearLayout layout, TextView middle, TextView draw) {
		layout.setBackgroundResource(R.drawable.vlottery__list_bg_selected);
		middle.setTextColor(selectedTextColor);
		draw.setTextColor(selectedTextColor);
	}
}
