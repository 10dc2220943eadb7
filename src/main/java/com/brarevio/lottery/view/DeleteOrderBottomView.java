/*
 * Inflates view_delete_order_bottom into itself and wires the left button to a
 * DeleteOrderConfirmClickListener and the right button to a DeleteOrderCancelClickListener, each
 * built with this view. setListener stores a DeleteOrderActionListener in a package-visible field,
 * in the same package as those click listener classes.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brarevio.lottery.gaopin.R;

public class DeleteOrderBottomView extends LinearLayout {
	private Context context = null;
	private LayoutInflater inflater = null;
	private Button leftButton;
	private Button rightButton;
	/**
	 * Package-visible, and null until setListener is called.
	 */
	DeleteOrderActionListener listener;
	
	public DeleteOrderBottomView(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	public DeleteOrderBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	private void initView() {
		inflater = LayoutInflater.from(this.context);
		View view = inflater.inflate(R.layout.view_delete_order_bottom, this);
		leftButton = (Button) view.findViewById(R.id.left_button);
		rightButton = (Button) view.findViewById(R.id.right_button);
		leftButton.setOnClickListener(new DeleteOrderConfirmClickListener(this));
		rightButton.setOnClickListener(new DeleteOrderCancelClickListener(this));
	}

	public final void setListener(DeleteOrderActionListener listener) {
		this.listener = listener;
	}
}
