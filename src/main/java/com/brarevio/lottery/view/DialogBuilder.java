/*
 * Collects dialog settings through chained setters, then create inflates the f_mydialog layout
 * into a MessageDialog2. create applies link mode, subtitle, button texts, click listeners, button
 * backgrounds, the message or custom view, and an optional countdown. Button clicks go through
 * small listener classes that read the builder's package-visible listener fields and then dismiss
 * the dialog. The countdown writes static fields of MessageDialog2, so every countdown dialog
 * shares one button and one counter.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;

public final class DialogBuilder {

	/**
	 * 标题
	 */
	private String subtitle;

	/**
	 * 倒数的秒数是否启用
	 */
	private boolean countdownEnabled = false;

	/**
	 * 自动链接是否启用
	 */
	private boolean autoLinkEnabled = false;
	
	private Context context;
	private String positiveText;
	/**
	 * Package-visible so PositiveClickListener2 can call it at click time; it reads the field
	 * then, not a copy taken in create.
	 */
	OnClickListener positiveListener;
	private String negativeText;
	private String title;
	private String message;
	private View customView;
	OnClickListener negativeListener;
	
	public DialogBuilder(Context context) {
		this.context = context;
	}
	
	/**
	 * 启用自动链接
	 * @return
	 */
	public DialogBuilder enableAutoLink()
	{
		autoLinkEnabled = true;
		return this;
	}

	/**
	 * 设置nervite和positive按钮背景
	 * @param negativeView
	 * @param positiveView
	 */
	private void setButtonBg(Button negativeView, Button positiveView)
	{
		// Backgrounds depend on which buttons are still visible. When both are visible, the left
		// one gets a gray corner and the right one a red corner. When only one is visible, it gets
		// a full-width bottom background. Example: setPositiveButton("", l) hides the positive
		// button, so the negative button gets gray_bottom_8_bg.
		if (negativeView.getVisibility() == View.VISIBLE
					&& positiveView.getVisibility() == View.VISIBLE) {
				negativeView
						.setBackgroundResource(R.drawable.gray_bottom_left_8_bg);
				positiveView
						.setBackgroundResource(R.drawable.red_bottom_right_8_bg);
			} else if (negativeView.getVisibility() == View.VISIBLE) {
				negativeView.setBackgroundResource(R.drawable.gray_bottom_8_bg);
			} else if (positiveView.getVisibility() == View.VISIBLE) {
				positiveView.setBackgroundResource(R.drawable.gray_8_bg);
			}
	}
	
	/**
	 * Despite its name, this fills the message area. A message takes priority over a custom view.
	 * A message beginning with "html" has every "html" occurrence removed and is rendered with
	 * Html.fromHtml; for example, "html<b>hi</b>" becomes bold "hi".
	 */
	private void setTitleText(View layout)
	{
		if(message != null){
			if(message.startsWith("html")){
				((TextView) layout.findViewById(R.id.message)).setText(Html.fromHtml(message.replace("html", "")));
			}else{
				((TextView) layout.findViewById(R.id.message)).setText(message);
			}
		}else if (customView != null) {
			// 如果有自定义的view，那么久把mMessage对应的View移除，把自定义的View添加到LinearLayout上面。
			((LinearLayout) layout.findViewById(R.id.content_layout))
					.removeAllViews();
			((LinearLayout) layout.findViewById(R.id.content_layout))
					.addView(customView,
							new ViewGroup.LayoutParams(
									ViewGroup.LayoutParams.WRAP_CONTENT,
									ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}
	
	/**
	 * set subtitle
	 * @param value
	 * @return
	 */
	public DialogBuilder setSubtitle(String value)
	{
		subtitle = value;
		return this;
	}
	
	/**
	 * set customerView
	 * @param value
	 * @return
	 */
	public DialogBuilder setCustomView(View value)
	{
		customView = value;
		return this;
	}
	
	/**
	 * set message
	 * @param value
	 * @return
	 */
	public DialogBuilder setMessage(String value)
	{
		message = value;
		return this;
	}
	
	/**
	 * 设置positive按钮
	 * @param text
	 * @param eventLisenter
	 * @return
	 */
	public DialogBuilder setPositiveButton(String text, OnClickListener eventLisenter)
	{
		positiveText = text;
		positiveListener = eventLisenter;
		return this;
	}
	
	/**
	 * if has countdown
	 * @param has
	 * @return
	 */
	public DialogBuilder setCountdown(boolean has)
	{
		countdownEnabled = has;
		return this;
	}
	
	/**
	 * create dialog
	 * @return
	 */
	public MessageDialog2 create() {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		final MessageDialog2 dialog = new MessageDialog2(context);
		// Inflated with a null parent; the layout params are supplied at addContentView instead.
		View layout = layoutInflater.inflate(R.layout.f_mydialog, null);
		// The same layout is passed to setContentView at the end, which makes it the dialog's only
		// content.
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// 开启自动链接
		if (autoLinkEnabled)
		{
			((TextView)layout.findViewById(R.id.message)).setAutoLinkMask(Linkify.ALL);  
			((TextView)layout.findViewById(R.id.message)).setMovementMethod(LinkMovementMethod.getInstance()); 
		}
		

		// 无标题的时候不显示标题
		if (subtitle != null) {
			((TextView) layout.findViewById(R.id.subtitle)).setVisibility(View.VISIBLE);
			((TextView) layout.findViewById(R.id.subtitle)).setText(subtitle);
			((TextView) layout.findViewById(R.id.message)).setTextColor(context.getResources().getColor(R.color.black));
			// This exact subtitle is the one UpdateCheckCallback passes, and it left-aligns the
			// message text.
			if(subtitle.equals("我们变强了")){
				((TextView) layout.findViewById(R.id.message)).setGravity(Gravity.LEFT);
			}
		}

		// 设置positive按钮
		if (positiveText != null) {
			((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
			// An empty string hides the button, while null leaves the layout's own text and
			// visibility.
			if(positiveText.equals(""))
			{
				layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
			}
		}
		// Without a positive listener, create sets no click listener on the positive button, so
		// tapping it does not dismiss here.
		if (positiveListener != null) {
			((Button) layout.findViewById(R.id.positiveButton))
					.setOnClickListener(new PositiveClickListener2(this, dialog));
		}

		// 设置negative按钮
		if (negativeText != null) {
			((Button) layout.findViewById(R.id.negativeButton)).setText(negativeText);
			if(negativeText.equals(""))
			{
				layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
			}
		}
		// The negative button always gets a handler: the given listener followed by dismiss, or a
		// plain dismiss.
		if (negativeListener != null) {
			((Button) layout.findViewById(R.id.negativeButton))
					.setOnClickListener(new NegativeClickListener2(this, dialog));
		} else {
			// 没有设定negativeListener，也没有negativeBUtton按钮一样可以点击并取消
			((Button) layout.findViewById(R.id.negativeButton))
					.setOnClickListener(new DismissClickListener2(this, dialog));
		}
		
		// Looked up after the empty-text checks, so setButtonBg sees the final visibility; moving
		// this earlier would choose the wrong backgrounds.
		Button negativeButton =((Button) layout.findViewById(R.id.negativeButton));
		Button positiveButton =((Button) layout.findViewById(R.id.positiveButton));
		// 设置按钮的背景
		setButtonBg(negativeButton, positiveButton);

		// 设置message
		setTitleText(layout);
		
		// 是否启用倒数
		if (countdownEnabled) {
			//倒数秒数
			MessageDialog2.countdownSeconds = 3;
			// The counter has just been set to 3. The positive button is stored statically so
			// CountdownHandler can update it on its looper while CountdownRunnable ticks on
			// another thread.
			MessageDialog2.countdownButton = ((Button) layout.findViewById(R.id.positiveButton));
			MessageDialog2.countdownButton.setBackgroundResource(R.drawable.gray_button_selector_rounded);
			MessageDialog2.countdownButton.setClickable(false);
			 // The thread starts inside create, so the count is already running before the caller
			 // shows the dialog.
			 new Thread(new CountdownRunnable(this)).start();//启动一个新线程，实现按钮倒计数功能
		}
		
		dialog.setContentView(layout);
		return dialog;
	}
	
	/**
	 * set title
	 * @param value
	 * @return
	 */
	public DialogBuilder setTitle(String value)
	{
		title = value;
		return this;
	}
	
	/**
	 * set negative button
	 * @param text
	 * @param eventLisenter
	 * @return
	 */
	public DialogBuilder setNegativeButton(String text, OnClickListener eventLisenter)
	{
		negativeText = text;
		negativeListener = eventLisenter;
		return this;
	}
	
}
