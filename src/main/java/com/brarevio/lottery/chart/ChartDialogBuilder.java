/*
 * Builds two dialogs from one chart_dialog layout. The settings dialog has four radio-style toggle
 * groups: period, trend line, missed numbers and analysis. The message dialog shows only a text
 * and a confirm button. The builder holds the bound views, the button arrays and the chosen
 * values, and SettingSaveListener and SettingCancelListener read them back later, so each builder
 * serves one dialog. Setter calls must come before create or createMessageDialog. The builder is
 * also the click listener that moves the dialog between its choice view and its settings view.
 */
package com.brarevio.lottery.chart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.AppUtils;

final class ChartDialogBuilder implements View.OnClickListener {

	Context context;

	private String message;
	private String gameCode;

	android.content.DialogInterface.OnClickListener positiveListener;

	private TextView gameNameView;
	private TextView backLabel;

	private Button cancelButton;
	private Button saveButton;

	android.content.DialogInterface.OnClickListener negativeListener;
	private LinearLayout settingsLayout;
	private LinearLayout choiceLayout;
	private Button editButton;
	/**
	 * Period in draws: 20, 50 or 100, or 0 for the last button, as SettingSaveListener writes it;
	 * create() first loads it from the stored preference.
	 */
	int period = 20;
	/**
	 * The three flags mirror the show buttons at index 0 of their pairs, and are loaded in
	 * create() and written back on save.
	 */
	boolean showLine = true;
	boolean showMissNumber = true;
	boolean showAnalysis = true;
	/**
	 * Each array is one toggle group, kept by its select method so that exactly one button is
	 * checked; the indices are fixed in create().
	 */
	ToggleButton[] periodButtons;
	ToggleButton[] showLineButtons;
	ToggleButton[] showMissButtons;
	ToggleButton[] showAnalysisButtons;

	public ChartDialogBuilder(Context context2) {
		this.context = context2;
	}

	/**
	 * Each setter returns this so calls can be chained, as the ChartDialog factories do.
	 */
	public final ChartDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public final ChartDialogBuilder setGameCode(String gameCode) {
		this.gameCode = gameCode;
		return this;
	}

	public final ChartDialogBuilder setPositiveButton(
			final android.content.DialogInterface.OnClickListener listener) {
		this.positiveListener = listener;
		return this;
	}

	public final ChartDialogBuilder setNegativeButton(
			final android.content.DialogInterface.OnClickListener listener) {
		this.negativeListener = listener;
		return this;
	}

	/**
	 * Makes periodButtons behave as a radio group. The pressed button is checked and disabled, so
	 * tapping it again cannot uncheck it, and every other button is unchecked and enabled. The
	 * next three methods do the same for their own groups.
	 */
	private void selectPeriod(ToggleButton tbpresed) {
		for (int i = 0; i < periodButtons.length; i++) {
			if (periodButtons[i] == tbpresed) {
				periodButtons[i].setChecked(true);
				periodButtons[i].setEnabled(false);
			} else {
				periodButtons[i].setChecked(false);
				periodButtons[i].setEnabled(true);
			}
		}
	}

	private void selectShowLine(ToggleButton tbpresed) {
		for (int i = 0; i < showLineButtons.length; i++) {
			if (showLineButtons[i] == tbpresed) {
				showLineButtons[i].setChecked(true);
				showLineButtons[i].setEnabled(false);
			} else {
				showLineButtons[i].setChecked(false);
				showLineButtons[i].setEnabled(true);
			}
		}
	}

	private void selectShowMissNumber(ToggleButton tbpresed) {
		for (int i = 0; i < showMissButtons.length; i++) {
			if (showMissButtons[i] == tbpresed) {
				showMissButtons[i].setChecked(true);
				showMissButtons[i].setEnabled(false);
			} else {
				showMissButtons[i].setChecked(false);
				showMissButtons[i].setEnabled(true);
			}
		}
	}

	private void selectShowAnalysis(ToggleButton tbpresed) {
		for (int i = 0; i < showAnalysisButtons.length; i++) {
			if (showAnalysisButtons[i] == tbpresed) {
				showAnalysisButtons[i].setChecked(true);
				showAnalysisButtons[i].setEnabled(false);
			} else {
				showAnalysisButtons[i].setChecked(false);
				showAnalysisButtons[i].setEnabled(true);
			}
		}
	}

	/**
	 * true hides the choice area and edit button and shows the settings with save and cancel;
	 * false does the reverse. The views must already be bound by create or createMessageDialog, or
	 * the calls fail on null fields.
	 */
	private void setEditMode(boolean enable) {
		if (enable) {
			choiceLayout.setVisibility(View.GONE);
			editButton.setVisibility(View.GONE);
			settingsLayout.setVisibility(View.VISIBLE);

			saveButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
		} else {
			choiceLayout.setVisibility(View.VISIBLE);
			editButton.setVisibility(View.VISIBLE);
			settingsLayout.setVisibility(View.GONE);

			saveButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Inflates the layout and binds every view. It then loads the saved settings into the toggle
	 * groups, picks the title by game code and wires the listeners. Because this fills the
	 * builder's fields, calling it again rebinds them to the new dialog.
	 */
	public final ChartDialog create() {
		final ChartDialog dialog = new ChartDialog(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		final View layout = inflater.inflate(R.layout.chart_dialog, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		settingsLayout = (LinearLayout) layout
				.findViewById(R.id.chart_setting_layout);
		choiceLayout = (LinearLayout) layout
				.findViewById(R.id.chart_choice_layout);
		cancelButton = (Button) layout.findViewById(R.id.chart_cancel_btn);
		saveButton = (Button) layout.findViewById(R.id.chart_save_btn);
		editButton = (Button) layout.findViewById(R.id.change_settings_btn);
		gameNameView = (TextView) layout.findViewById(R.id.game_name);

		backLabel = (TextView) layout.findViewById(R.id.back_label);
		// The back label stays hidden, though it is still wired below to leave edit mode.
		backLabel.setVisibility(View.GONE);
		periodButtons = new ToggleButton[4];
		periodButtons[0] = (ToggleButton) layout.findViewById(R.id.last_20);
		periodButtons[1] = (ToggleButton) layout.findViewById(R.id.last_50);
		periodButtons[2] = (ToggleButton) layout.findViewById(R.id.last_100);
		periodButtons[3] = (ToggleButton) layout.findViewById(R.id.last_today);

		showLineButtons = new ToggleButton[2];
		showLineButtons[0] = (ToggleButton) layout.findViewById(R.id.show);
		showLineButtons[1] = (ToggleButton) layout.findViewById(R.id.hide);

		showMissButtons = new ToggleButton[2];
		showMissButtons[0] = (ToggleButton) layout
				.findViewById(R.id.show_missnumber);
		showMissButtons[1] = (ToggleButton) layout
				.findViewById(R.id.hide_missnumber);

		showAnalysisButtons = new ToggleButton[2];
		showAnalysisButtons[0] = (ToggleButton) layout
				.findViewById(R.id.show_analysis);
		showAnalysisButtons[1] = (ToggleButton) layout
				.findViewById(R.id.hide_analysis);

		// The last period button reads "this year" for special lotteries and "today" otherwise.
		// The text is set for the plain, off and on states so that checking the toggle never swaps
		// the label.
		String todayText = AppUtils.isSpecialLottery(gameCode) ? "今年" : "今天";
		periodButtons[3].setText(todayText);
		periodButtons[3].setTextOff(todayText);
		periodButtons[3].setTextOn(todayText);
		period = AppUtils.getChartPeriod(context);
		showMissNumber = AppUtils.isChartShowMissNumber(context);
		showLine = AppUtils.isChartShowLine(context);
		showAnalysis = AppUtils.isChartShowAnalysis(context);
		// Any saved period other than 20, 50 or 100 selects the last button: a stored 0 checks
		// periodButtons[3], and so would 30.
		selectPeriod(period == 20 ? periodButtons[0]
				: (period == 50 ? periodButtons[1]
						: (period == 100 ? periodButtons[2] : periodButtons[3])));

		// Each boolean picks index 0 (show) when true and index 1 (hide) when false.
		selectShowLine(showLine ? showLineButtons[0] : showLineButtons[1]);

		selectShowMissNumber(showMissNumber ? showMissButtons[0]
				: showMissButtons[1]);
		selectShowAnalysis(showAnalysis ? showAnalysisButtons[0]
				: showAnalysisButtons[1]);

		// The title string is chosen by game code, and codes that match no branch get the common
		// one.
		if (AppUtils.is11xuan5Game(gameCode)) {
			gameNameView.setText(context.getResources().getString(
					R.string.special_drawcode));
		} else if ("ssq".equals(gameCode)) {
			gameNameView.setText(context.getResources().getString(
					R.string.ssq_drawcode));
		} else if ("ChaoJiDaLeTou".equals(gameCode)) {
			gameNameView.setText(context.getResources().getString(
					R.string.dlt_drawcode));
		} else {
			gameNameView.setText(context.getResources().getString(
					R.string.common_drawcode));
		}

		periodButtons[0].setOnClickListener(this);
		periodButtons[1].setOnClickListener(this);
		periodButtons[2].setOnClickListener(this);
		periodButtons[3].setOnClickListener(this);

		showLineButtons[0].setOnClickListener(this);
		showLineButtons[1].setOnClickListener(this);

		showMissButtons[0].setOnClickListener(this);
		showMissButtons[1].setOnClickListener(this);

		showAnalysisButtons[0].setOnClickListener(this);
		showAnalysisButtons[1].setOnClickListener(this);

		editButton.setOnClickListener(this);
		backLabel.setOnClickListener(this);
		// Save and cancel get their own listeners, holding this builder and the dialog, so they
		// can read the toggles and call positiveListener or negativeListener.
		saveButton.setOnClickListener(new SettingSaveListener(this, dialog));
		cancelButton.setOnClickListener(new SettingCancelListener(this, dialog));
		dialog.setContentView(layout);
		// Not cancelable here; createConfirmDialog turns cancel back on after calling this.
		dialog.setCancelable(false);
		return dialog;
	}

	/**
	 * Reuses the settings layout as a message box. With edit mode off, the choice area and edit
	 * button are visible, and gameNameView carries the message. No toggle gets a listener and the
	 * period arrays stay unset, so this dialog only supports showing and closing.
	 */
	public final ChartDialog createMessageDialog() {
		final ChartDialog dialog = new ChartDialog(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		final View layout = inflater.inflate(R.layout.chart_dialog, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		settingsLayout = (LinearLayout) layout
				.findViewById(R.id.chart_setting_layout);
		choiceLayout = (LinearLayout) layout
				.findViewById(R.id.chart_choice_layout);
		cancelButton = (Button) layout.findViewById(R.id.chart_cancel_btn);
		saveButton = (Button) layout.findViewById(R.id.chart_save_btn);
		editButton = (Button) layout.findViewById(R.id.change_settings_btn);
		gameNameView = (TextView) layout.findViewById(R.id.game_name);

		setEditMode(false);

		gameNameView.setText(this.message);
		// The layout's edit button closes this dialog, so it says so.
		editButton.setText("确定");
		editButton.setOnClickListener(new DialogDismissListener(this, dialog));

		dialog.setContentView(layout);
		dialog.setCancelable(false);
		return dialog;
	}

	/**
	 * Toggle clicks are routed by id to their group's select method, and any other view switches
	 * edit mode. Nothing is stored here; SettingSaveListener reads the checked states when save is
	 * pressed.
	 */
	@Override
	public final void onClick(View v) {
		if (v instanceof ToggleButton) {
			ToggleButton tbpresed = (ToggleButton) v;
			int presedId = tbpresed.getId();
			switch (presedId) {
			case R.id.last_20:
			case R.id.last_50:
			case R.id.last_100:
			case R.id.last_today:
				selectPeriod(tbpresed);
				break;
			case R.id.show:
			case R.id.hide:
				selectShowLine(tbpresed);
				break;
			case R.id.show_missnumber:
			case R.id.hide_missnumber:
				selectShowMissNumber(tbpresed);
				break;
			case R.id.show_analysis:
			case R.id.hide_analysis:
				selectShowAnalysis(tbpresed);
				break;
			}
		} else {
			switch (v.getId()) {
			case R.id.change_settings_btn:
				setEditMode(true);
				break;
			case R.id.back_label:
				setEditMode(false);
				break;
			}
		}
	}

}
