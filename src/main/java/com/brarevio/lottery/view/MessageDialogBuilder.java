/*
 * Collects dialog settings through chained setters and turns them into a MessageDialog in build(),
 * which inflates dialog_msg and fills it in. A null text leaves the layout's default, while an
 * empty button text hides that button. A button whose listener is set gets a Positive or
 * NegativeClickListener, which calls that listener and then dismisses. The balance line shows only
 * for a non-empty balance: under the title "直付提示" as plain text, otherwise as HTML that opens
 * recharge through BalanceClickListener.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;

public final class MessageDialogBuilder {
	/**
	 * Package-visible so BalanceClickListener can reach the context.
	 */
	Context context;
	private String message, positiveText, negativeText, title, balance;
	private View customView;
	private int style;
	/**
	 * Package-visible and read at click time by the click listeners, not copied in build.
	 */
	DialogInterface.OnClickListener positiveListener, negativeListener;

	public MessageDialogBuilder(Context context) { this.context = context; }

	public final MessageDialog build() {
		LayoutInflater inflater = LayoutInflater.from(context);
		final MessageDialog dialog = new MessageDialog(context);
		View layout = inflater.inflate(R.layout.dialog_msg, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		if (title != null) { //设置标题
			((TextView) layout.findViewById(R.id.title)).setText(title);
			// This title also recolors the message text and swaps the img_time icon.
			if (title.equals("其他提示")) {
				((TextView) layout.findViewById(R.id.msg)).setTextColor(0xFFE84C00);
				((ImageView) layout.findViewById(R.id.img_time)).setImageResource(R.drawable.ic_finish);
			}
		}
		if (positiveText != null) {
			((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
			// An empty string, unlike null, hides the button entirely.
			if (positiveText.equals("")) {
				layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
			}
		}
		// 设置 positive button 响应事件
		if (positiveListener != null) {
			((Button) layout.findViewById(R.id.positiveButton))
			.setOnClickListener(new PositiveClickListener(this, dialog));
		}
		// Unlike the positive button, the negative button always gets a handler: the given
		// listener through NegativeClickListener, or DismissClickListener when none is set.
		if (negativeText != null) {
			((Button) layout.findViewById(R.id.negativeButton)).setText(negativeText);
			if (negativeText.equals("")) {
				layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
			}
		}
		// 设置 negative button 响应事件
		if (negativeListener != null) {
			((Button) layout.findViewById(R.id.negativeButton))
			.setOnClickListener(new NegativeClickListener(this, dialog));
		} else {
			((Button) layout.findViewById(R.id.negativeButton))
			.setOnClickListener(new DismissClickListener(this, dialog));
		}

		// 设置内容
		if (message != null) {
			((TextView) layout.findViewById(R.id.msg)).setText(message);
		} else if (customView != null) {
			((LinearLayout) layout.findViewById(R.id.layout_msg)).removeAllViews();
			((LinearLayout) layout.findViewById(R.id.layout_msg))
			.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		
		
		// Under this title the balance string is shown exactly as given and is not clickable, so
		// AlipayResultHandler can pass a plain sentence there.
		if ("直付提示".equals(title)) {
			if (balance != null && !balance.equals("")) {
				TextView msgBalance = ((TextView) layout.findViewById(R.id.msgBalance));
				msgBalance.setVisibility(View.VISIBLE);
				msgBalance.setText(balance);
			}
		} else {
			if (balance != null && !balance.equals("")) {
				TextView msgBalance = ((TextView) layout.findViewById(R.id.msgBalance));
				msgBalance.setVisibility(View.VISIBLE);
				// Otherwise the balance is wrapped as an amount: a balance of "12.5" shows as 余额:
				// followed by 12.5元 in the font color, and tapping it leads to recharge.
				msgBalance.setText(Html.fromHtml("余额:<font color=\"#d24c0a\">" + balance + "元</font>"));
				msgBalance.setOnClickListener(new BalanceClickListener(this));
			}
		}
		
		dialog.setContentView(layout);

		return dialog;
	}
	

	public final MessageDialogBuilder setStyle(int style) {
		this.style = style;
		return this;
	}
	public final MessageDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}
	
	public final MessageDialogBuilder setPositiveButton(String positiveText, DialogInterface.OnClickListener positiveListener) {
		this.positiveText = positiveText;
		this.positiveListener = positiveListener;
		return this;
	}
	
	public final MessageDialogBuilder setBalance(String balance) {
		this.balance = balance;
		return this;
	}

	public final MessageDialogBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener negativeListener) {
		this.negativeText = negativeText;
		this.negativeListener = negativeListener;
		return this;
	}
    public final MessageDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
}
