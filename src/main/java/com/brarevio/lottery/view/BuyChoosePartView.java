/*
 * Stacks BuyChoosePartItemView sections in the container of buy_choose_part_layout and keeps them
 * in items in the same order. applyLinkedRules ties the selections of the sections together. The
 * remaining methods apply one action to every section's BallChooseView.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarevio.lottery.R;

import java.util.ArrayList;

/**
 * 购彩选号部分组件
 * 
 * 
 */
public class BuyChoosePartView extends LinearLayout {

	private Context context = null;
	private LayoutInflater inflater = null;

	private LinearLayout container;
	private ArrayList<BuyChoosePartItemView> items = new ArrayList<BuyChoosePartItemView>();

	public BuyChoosePartView(Context context, int itemCount) {
		super(context);
		this.context = context;
		init();
		addItems(itemCount);
	}

	/**
	 * This constructor adds no sections, so getItemCount() returns 0 and applyLinkedRules does
	 * nothing.
	 */
	public BuyChoosePartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	private void addItems(int itemCount) {
		for (int i = 0; i < itemCount; i++) {
			BuyChoosePartItemView itemView = new BuyChoosePartItemView(context);
			container.addView(itemView);
			items.add(itemView);
		}
	}

	private void init() {
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.buy_choose_part_layout, this);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		container = (LinearLayout) view.findViewById(R.id.container);
	}

	/**
	 * An index past the end returns a new section that is in neither the container nor items, so
	 * calls on it change nothing on screen. A negative index still reaches items.get and throws.
	 */
	public final BuyChoosePartItemView getItem(int pos) {
		return items.size() > pos ? items.get(pos) : new BuyChoosePartItemView(context);
	}

	/**
	 * Only counts of 1 or 2 do anything. With one section, every ball is selected. With two, the
	 * tags "001-00-01" and "113-00-01" select all of the second section. Any other tag, or no tag,
	 * limits the second section to items that exclude the texts selected in the first.
	 */
	public final void applyLinkedRules() {
		if (getItemCount() == 1) {
			items.get(0).getBallChooseView().selectAll();
		} else if (getItemCount() == 2) {
			Object tag = getTag();
			if(tag != null){
				if (tag.equals("001-00-01")) {
					items.get(1).getBallChooseView().selectAll();
				} else if (tag.equals("113-00-01")) {
					items.get(1).getBallChooseView().selectAll();
				} else {
					items.get(1).getBallChooseView()
							.setItemsExcluding(items.get(0).getBallChooseView().getSelectedTexts());
				}
			}else{
				items.get(1).getBallChooseView().setItemsExcluding(items.get(0).getBallChooseView().getSelectedTexts());
			}
		}
	}

	public final int getItemCount() {
		return items != null ? items.size() : 0;
	}

	/**
	 * Forwards the value to setTabText of each section's BallChooseView; the item icons are left
	 * unchanged.
	 */
	public final void setIconVisibility(int visibility) {
		for (int i = 0; i < items.size(); i++) {
			items.get(i).getBallChooseView().setTabText(visibility);
		}

	}

	/**
	 * Clears the selection in every section but keeps the sections themselves.
	 */
	public final void clearAll() {
		for (int i = 0; i < items.size(); i++) {
			items.get(i).getBallChooseView().clearSelection();
		}
	}

}
