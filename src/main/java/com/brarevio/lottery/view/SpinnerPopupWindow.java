/*
 * Drop-down popup for MySpinnerButton: a ListView that shares the button's adapter, reports row
 * clicks through SpinnerItemClickListener, and notifies the button's selectListener when
 * dismissed. setSpinnerLayout can resize and align the list after construction.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brarevio.lottery.R;

//弹出显示的列表控件
final class SpinnerPopupWindow extends PopupWindow {
	//用于获取父view中成员变量
	final MySpinnerButton owner;  
	private Context context;
	private LinearLayout contentLayout;
	private ListView listView;
	private LinearLayout.LayoutParams layoutParams;
	
	public SpinnerPopupWindow(final MySpinnerButton owner, final Context context) {
		super(context);
		this.owner = owner;
		this.context = context;
		setBackgroundDrawable(new ColorDrawable(16777215));
		View contentView = View.inflate(context, R.layout.ui_component_myspinnerbutton_popup, null);
		this.contentLayout = ((LinearLayout) contentView.findViewById(R.id.popup_ll));
		this.listView = ((ListView) contentView.findViewById(R.id.list_lv));
		this.listView.setAdapter(owner.adapter);
		listView.setOnItemClickListener(new SpinnerItemClickListener(this));
		// -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, for the popup here and for the
		// list layout params below.
		setWidth(-1);
		setHeight(-2);
		setContentView(contentView);
		// Focusable, so the popup takes key input such as back while it is shown.
		setFocusable(true);
		contentView.setFocusableInTouchMode(true);
		this.layoutParams = new LinearLayout.LayoutParams(-1, -2);
	}
	
	@Override
	public final void dismiss() {
		if (owner.selectListener != null) {
			owner.selectListener.onNext();
		}
		super.dismiss();
	}

	public final void setSpinnerLayout(int width, int gravity) {
		// The same layoutParams object is reused, so width and gravity persist across calls.
		this.layoutParams.width = width;
		this.layoutParams.gravity = gravity;
		this.listView.setLayoutParams(this.layoutParams);
		this.contentLayout.setBackgroundResource(R.color.spinner_popup_bg);
		// Gravity 3 pads the list right and bottom and gravity 5 pads it left and bottom, both
		// with the spinner_popup_list background; other values change only the container
		// background.
		if (3 == gravity) {
			listView.setPadding(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.component_drawable_padding), context.getResources().getDimensionPixelOffset(R.dimen.component_drawable_padding));
			listView.setBackgroundResource(R.drawable.spinner_popup_list);
		} else if (5 == gravity) {
			listView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.component_drawable_padding), 0, 0, context.getResources().getDimensionPixelOffset(R.dimen.component_drawable_padding));
			listView.setBackgroundResource(R.drawable.spinner_popup_list);
		}
	}
}
