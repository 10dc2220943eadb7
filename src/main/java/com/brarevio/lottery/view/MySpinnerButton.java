/*
 * Turns a TextView into a spinner-like button: each constructor attaches a SpinnerClickListener
 * built with this button. showPopup replaces any open SpinnerPopupWindow with a new one created
 * from this button and its context, and shows it anchored below the button. The adapter, item
 * click listener and select listener are only stored, in fields that classes in the same package
 * can read.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.listener.PageListener;

public class MySpinnerButton extends TextView {
	Context context=null;
	SpinnerPopupWindow popup;
	BaseAdapter adapter;
	AdapterView.OnItemClickListener itemClickListener;
	PageListener selectListener;
	public MySpinnerButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		setOnClickListener(new SpinnerClickListener(MySpinnerButton.this));
	
	}
	public MySpinnerButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		setOnClickListener(new SpinnerClickListener(MySpinnerButton.this));
		
	}
	public MySpinnerButton(Context context) {
		super(context);
		this.context=context;
		setOnClickListener(new SpinnerClickListener(MySpinnerButton.this));
	}
	
	/**
	 * Dismisses and drops the previous popup first, so this button never keeps two popups open.
	 */
	public final void showPopup(){
		if(popup!=null){
			popup.dismiss();
			popup=null;
		}
		popup= new SpinnerPopupWindow(MySpinnerButton.this,context);
		if (!popup.isShowing()) {
			popup.showAsDropDown(MySpinnerButton.this);
		}
	}
	/**
	 * Does nothing until showPopup has created a popup.
	 */
	public final void updatePopup(final int width,final int height){
		if(popup!=null){
			popup.setSpinnerLayout(width, height);
		}
	}
	public final void setItemClickListener(final AdapterView.OnItemClickListener listener){
		this.itemClickListener=listener;
	}
	public final void setItemAdapter(final BaseAdapter  adapter ){
         this.adapter=adapter;
	}
	public final void setSelectListener(final PageListener listener){
		 this.selectListener=listener;
	}
	
}
