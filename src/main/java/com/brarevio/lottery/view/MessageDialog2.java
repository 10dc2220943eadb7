/*
 * Dialog using DialogStyle, with static factories that fill a DialogBuilder. The factories return
 * a non-cancelable dialog that is not yet shown, so callers must call show. Most factories
 * delegate to showFull with some arguments null; null button texts keep the layout's defaults. The
 * class also holds the countdown state (seconds, button and handler) as statics shared by all
 * dialogs.
 */
package com.brarevio.lottery.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.brarevio.lottery.R;

public final class MessageDialog2 extends Dialog{
	
	public MessageDialog2(Context context)
	{
		super(context,R.style.DialogStyle);
	}
	
	/**
	 * @param context
	 * @param title
	 * @param message
	 * @param positiveText
	 * @param positiveListener
	 * @param negativeText
	 * @param negativeListener
	 * @param neutralText
	 * @param hasCountdown
	 * @return
	 */
	public static MessageDialog2 showFull(Context context, String title, String message,
			String positiveText, OnClickListener positiveListener,
			String negativeText, OnClickListener negativeListener,
			String neutralText, boolean hasCountdown) {
		 
		// neutralText becomes the subtitle. The title is stored, but create never reads it.
		DialogBuilder builder = new DialogBuilder(context);
		builder.setTitle(title)
				.setMessage(message)
				.setCountdown(hasCountdown)
				.setPositiveButton(positiveText, positiveListener)
				.setNegativeButton(negativeText, negativeListener)
				.setSubtitle(neutralText);
		MessageDialog2 dialog = builder.create();
		// With cancelable false, the back key and outside touches do not close the dialog; only
		// its buttons do.
		dialog.setCancelable(false);
		return dialog;
	}
	
	/**
	 * 倒计时
	 */
	static int countdownSeconds;
	/**
	 * Shared by all dialogs: the latest countdown dialog's positive button replaces any earlier
	 * one.
	 */
	static Button countdownButton;
	/**
	 * Created when the class initializes, with no looper argument, so it binds to the looper of
	 * the thread that first initializes this class.
	 */
	static Handler countdownHandler = new CountdownHandler();
	
	/**
	 * 有标题的show
	 * @param context
	 * @param title
	 * @param message
	 * @param positiveText
	 * @param positiveListener
	 * @param negativeText
	 * @param negativeListener
	 * @return
	 */
	public static MessageDialog2 showWithTitle(Context context, String title,
			String message, String positiveText, OnClickListener positiveListener,
			String negativeText, OnClickListener negativeListener) {
		// No subtitle and no countdown.
		return showFull(context, title, message, positiveText, positiveListener, negativeText, negativeListener, null, false);
	}
	
	/**
	 * 有标题and按钮倒计时时候的show
	 * @param context
	 * @param title
	 * @param message
	 * @param positiveListener
	 * @param neutralText
	 * @param hasCountdown
	 * @return
	 */
	public static MessageDialog2 showWithCountdown(Context context,
			String title, String message, OnClickListener positiveListener,
			String neutralText, boolean hasCountdown) {
		// Both button texts are null, so both keep their layout text. With a null negative
		// listener, the negative button only dismisses.
		return showFull(context, title, message, null, positiveListener, null, null, neutralText,
				hasCountdown);
	}
	
	/**
	 * 有标题的show
	 * @param context
	 * @param title
	 * @param positiveText
	 * @param positiveListener
	 * @param negativeText
	 * @param negativeListener
	 * @param neutralText
	 * @param customView
	 * @return
	 */
	public static MessageDialog2 showWithView(Context context, String title,
			String positiveText, OnClickListener positiveListener,
			String negativeText, OnClickListener negativeListener,
			String neutralText, View customView) {
		// No message is set, so create places customView in content_layout in place of the message
		// text.
		DialogBuilder builder = new DialogBuilder(context);
		builder.setTitle(title)
				.setCountdown(false) // 关闭倒数
				.setPositiveButton(positiveText, positiveListener)
				.setNegativeButton(negativeText, negativeListener)
				.setSubtitle(neutralText).setCustomView(customView);
		MessageDialog2 dialog = builder.create();
		dialog.setCancelable(false);
		return dialog;
	}
	
	/**
	 * @param context
	 * @param title
	 * @param message
	 * @param listener
	 * @param neutralText
	 * @return
	 */
	public static MessageDialog2 showWithNeutral(Context context, String title, String message,
			OnClickListener listener,
			String neutralText) {
		// Only the positive listener is given, so the negative button only dismisses.
		return showFull(context, title, message, null, listener,
				null, null, neutralText, false);
	}
	
	/**
	 * 有标题的show
	 * @param context
	 * @param title
	 * @param message
	 * @param listener
	 * @return
	 */
	public static MessageDialog2 show(Context context, String title, String message,
			OnClickListener listener) {
		// The plainest form: no subtitle, no custom button texts and no countdown.
		return showFull(context, title, message, null, listener,
				null, null, null, false);
	}
	
	/**
	 * 带链接的show
	 * @param context
	 * @param title
	 * @param message
	 * @param positiveText
	 * @param positiveListener
	 * @param negativeText
	 * @param neutralText
	 * @return
	 */
	public static MessageDialog2 showLinkified(Context context, 
			String title, String message,
			String positiveText, OnClickListener positiveListener,
			String negativeText, String neutralText) {
		// Linkify.ALL turns web addresses, emails, phone numbers and map addresses in the message
		// into tappable links. The negative listener is null, so that button only dismisses.
		DialogBuilder builder = new DialogBuilder(context);
		builder.setTitle(title)
				.setMessage(message)
				.setCountdown(false)
				.enableAutoLink() // 自动连接
				.setPositiveButton(positiveText, positiveListener)
				.setNegativeButton(negativeText, null).setSubtitle(neutralText);
		MessageDialog2 dialog = builder.create();
		dialog.setCancelable(false);
		return dialog;
	}
	
}
