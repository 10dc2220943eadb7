/*
 * Four-group option picker. Groups one to four each keep a selected index in firstOption through
 * fourthOption, and clicking an option sets that index and restyles its group so exactly one
 * option is highlighted. The dialog is the click listener for all eleven options and both buttons
 * and dispatches on view id. Confirm passes gameType and the four indexes to the ValueListener, if
 * one is set, then dismisses; cancel only dismisses. A fourthOption of -1 hides the extra label
 * and divider.
 */
package com.brarevio.lottery.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.listener.ValueListener;

/**
 * 选择确认对话框
 */
public final class SelectionDialog extends Dialog implements
		android.view.View.OnClickListener {
	/**
	 * Views looked up once in the constructor; the letter suffix is the option's index in its
	 * group, a=0, b=1, c=2, matching the values onClick stores.
	 */
	public TextView option1a, option1b, option2a, option2b, option2c;
	public TextView option3a, option3b, option3c, option4a, option4b, option4c;
	public TextView extraLabel;
	public View extraDivider;
	public Button confirmButton, cancelButton;
	public ValueListener callback;
	/**
	 * Current selections. Group one treats 0 as a and any other value as b. Groups two to four
	 * treat 0 as a, 1 as b and any other value, including -1, as c.
	 */
	public int gameType = 0, firstOption = 0, secondOption = 0,
			thirdOption = 0, fourthOption = 0;

	public SelectionDialog(Context context, int gameType, int firstOption, int secondOption, int thirdOption,
			int fourthOption, ValueListener callback) {
		super(context, R.style.MyDialog);
		this.gameType = gameType;
		this.firstOption = firstOption;
		this.secondOption = secondOption;
		this.thirdOption = thirdOption;
		this.fourthOption = fourthOption;
		this.callback = callback;

		// The layout must be set before the findViewById calls below, which search it.
		setContentView(R.layout.dialog_selection);

		option1a = (TextView) findViewById(R.id.option1a);
		option1b = (TextView) findViewById(R.id.option1b);
		option2a = (TextView) findViewById(R.id.option2a);
		option2b = (TextView) findViewById(R.id.option2b);
		option2c = (TextView) findViewById(R.id.option2c);
		option3a = (TextView) findViewById(R.id.option3a);
		option3b = (TextView) findViewById(R.id.option3b);
		option3c = (TextView) findViewById(R.id.option3c);
		extraLabel = (TextView) findViewById(R.id.extraLabel);
		extraDivider = findViewById(R.id.extraDivider);
		option4a = (TextView) findViewById(R.id.option4a);
		option4b = (TextView) findViewById(R.id.option4b);
		option4c = (TextView) findViewById(R.id.option4c);
		confirmButton = (Button) findViewById(R.id.positiveButton);
		cancelButton = (Button) findViewById(R.id.negativeButton);

		option1a.setOnClickListener(this);
		option1b.setOnClickListener(this);
		option2a.setOnClickListener(this);
		option2b.setOnClickListener(this);
		option2c.setOnClickListener(this);
		option3a.setOnClickListener(this);
		option3b.setOnClickListener(this);
		option3c.setOnClickListener(this);
		option4a.setOnClickListener(this);
		option4b.setOnClickListener(this);
		option4c.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		// Only the label and divider are hidden; the option4 views stay, and
		// updateFourthGroupStyles below, given -1, highlights option4c.
		if (this.fourthOption == -1) {
			extraLabel.setVisibility(View.GONE);
			extraDivider.setVisibility(View.GONE);
		}

		// Applies the initial selections so the dialog opens showing the caller's choices.
		updateFirstGroupStyles();
		updateSecondGroupStyles();
		updateThirdGroupStyles();
		updateFourthGroupStyles();

	}

	/**
	 * The selected option gets blue_btn and white text, the other gets border_btn_white and
	 * 0xFF404141 text; 0 selects option1a and any other value option1b, so a value of 2 highlights
	 * option1b.
	 */
	private void updateFirstGroupStyles() {
		if (firstOption == 0) {
			option1a.setBackgroundResource(R.drawable.blue_btn);
			option1a.setTextColor(Color.WHITE);
			option1b.setBackgroundResource(R.drawable.border_btn_white);
			option1b.setTextColor(0xFF404141);
		} else {
			option1b.setBackgroundResource(R.drawable.blue_btn);
			option1b.setTextColor(Color.WHITE);
			option1a.setBackgroundResource(R.drawable.border_btn_white);
			option1a.setTextColor(0xFF404141);
		}
	}

	/**
	 * Three-way form of the same styling: 0 highlights option2a, 1 option2b and any other value
	 * option2c, and each branch resets the other two so only one stays highlighted.
	 */
	private void updateSecondGroupStyles() {
		if (secondOption == 0) {
			option2a.setBackgroundResource(R.drawable.blue_btn);
			option2a.setTextColor(Color.WHITE);
			option2b.setBackgroundResource(R.drawable.border_btn_white);
			option2b.setTextColor(0xFF404141);
			option2c.setBackgroundResource(R.drawable.border_btn_white);
			option2c.setTextColor(0xFF404141);
		} else if (secondOption == 1) {
			option2b.setBackgroundResource(R.drawable.blue_btn);
			option2b.setTextColor(Color.WHITE);
			option2a.setBackgroundResource(R.drawable.border_btn_white);
			option2a.setTextColor(0xFF404141);
			option2c.setBackgroundResource(R.drawable.border_btn_white);
			option2c.setTextColor(0xFF404141);
		} else {
			option2c.setBackgroundResource(R.drawable.blue_btn);
			option2c.setTextColor(Color.WHITE);
			option2b.setBackgroundResource(R.drawable.border_btn_white);
			option2b.setTextColor(0xFF404141);
			option2a.setBackgroundResource(R.drawable.border_btn_white);
			option2a.setTextColor(0xFF404141);
		}
	}

	/**
	 * Same rule for group three: 0 goes to option3a, 1 to option3b, anything else to option3c.
	 */
	private void updateThirdGroupStyles() {
		if (thirdOption == 0) {
			option3a.setBackgroundResource(R.drawable.blue_btn);
			option3a.setTextColor(Color.WHITE);
			option3b.setBackgroundResource(R.drawable.border_btn_white);
			option3b.setTextColor(0xFF404141);
			option3c.setBackgroundResource(R.drawable.border_btn_white);
			option3c.setTextColor(0xFF404141);
		} else if (thirdOption == 1) {
			option3b.setBackgroundResource(R.drawable.blue_btn);
			option3b.setTextColor(Color.WHITE);
			option3a.setBackgroundResource(R.drawable.border_btn_white);
			option3a.setTextColor(0xFF404141);
			option3c.setBackgroundResource(R.drawable.border_btn_white);
			option3c.setTextColor(0xFF404141);
		} else {
			option3c.setBackgroundResource(R.drawable.blue_btn);
			option3c.setTextColor(Color.WHITE);
			option3b.setBackgroundResource(R.drawable.border_btn_white);
			option3b.setTextColor(0xFF404141);
			option3a.setBackgroundResource(R.drawable.border_btn_white);
			option3a.setTextColor(0xFF404141);
		}
	}

	/**
	 * Same rule for group four; a fourthOption of -1 from the constructor lands in the last branch
	 * and highlights option4c.
	 */
	private void updateFourthGroupStyles() {
		if (fourthOption == 0) {
			option4a.setBackgroundResource(R.drawable.blue_btn);
			option4a.setTextColor(Color.WHITE);
			option4b.setBackgroundResource(R.drawable.border_btn_white);
			option4b.setTextColor(0xFF404141);
			option4c.setBackgroundResource(R.drawable.border_btn_white);
			option4c.setTextColor(0xFF404141);
		} else if (fourthOption == 1) {
			option4b.setBackgroundResource(R.drawable.blue_btn);
			option4b.setTextColor(Color.WHITE);
			option4c.setBackgroundResource(R.drawable.border_btn_white);
			option4c.setTextColor(0xFF404141);
			option4a.setBackgroundResource(R.drawable.border_btn_white);
			option4a.setTextColor(0xFF404141);
		} else {
			option4c.setBackgroundResource(R.drawable.blue_btn);
			option4c.setTextColor(Color.WHITE);
			option4b.setBackgroundResource(R.drawable.border_btn_white);
			option4b.setTextColor(0xFF404141);
			option4a.setBackgroundResource(R.drawable.border_btn_white);
			option4a.setTextColor(0xFF404141);
		}
	}

	/**
	 * An option click stores its index and restyles only its own group, leaving the other groups
	 * unchanged; for example, tapping option2c sets secondOption to 2 and highlights it.
	 */
	@Override
	public final void onClick(View view) {

		switch (view.getId()) {
		case R.id.option1a:
			firstOption = 0;
			updateFirstGroupStyles();
			break;
		case R.id.option1b:
			firstOption = 1;
			updateFirstGroupStyles();
			break;
		case R.id.option2a:
			secondOption = 0;
			updateSecondGroupStyles();
			break;
		case R.id.option2b:
			secondOption = 1;
			updateSecondGroupStyles();
			break;
		case R.id.option2c:
			secondOption = 2;
			updateSecondGroupStyles();
			break;
		case R.id.option3a:
			thirdOption = 0;
			updateThirdGroupStyles();
			break;
		case R.id.option3b:
			thirdOption = 1;
			updateThirdGroupStyles();
			break;
		case R.id.option3c:
			thirdOption = 2;
			updateThirdGroupStyles();
			break;
		case R.id.option4a:
			fourthOption = 0;
			updateFourthGroupStyles();
			break;
		case R.id.option4b:
			fourthOption = 1;
			updateFourthGroupStyles();
			break;
		case R.id.option4c:
			fourthOption = 2;
			updateFourthGroupStyles();
			break;
		// Cancel dismisses without calling back, so selections made in the dialog are dropped.
		case R.id.negativeButton:
			dismiss();
			break;
		case R.id.positiveButton:
			// With a null callback, confirm still closes the dialog.
			if (callback != null) {
				// Reports gameType as given to the constructor, together with the four current
				// indexes.
				callback.onSelected(gameType, firstOption, secondOption, thirdOption,
						fourthOption);
			}
			dismiss();
			break;
		default:
			break;
		}

	}
}
