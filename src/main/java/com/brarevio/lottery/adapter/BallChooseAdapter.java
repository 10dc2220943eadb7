/*
 * Binds the rows of a ball-picking grid from BallChooseItemModel items, drawing each ball's text,
 * lost text and optional side button. The isRedMode flag, fixed at construction, picks the red or
 * blue palette for plain balls and selected backgrounds, while isDan and dan-tool rows use the
 * green circle. Every side-button click goes to the ReadyListener without saying which row it came
 * from. Every notifyDataSetChanged call fires the ConfirmListener first. Colors and the centered
 * layout params are resolved once in the constructor, so getView only applies cached values.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.listener.ConfirmListener;
import com.brarevio.lottery.listener.ReadyListener;
import com.brarevio.lottery.model.BallChooseItemModel;

import java.util.ArrayList;

/**
 * 选球适配器
 * 
 * 
 */
public final class BallChooseAdapter extends BaseAdapter implements
		View.OnClickListener {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<BallChooseItemModel> items;
	/**
	 * True draws unselected ball text and selected backgrounds in red; false draws them in blue.
	 */
	private boolean isRedMode;
	private int selectedTextColor;
	private int redColor;
	private int blueColor;
	private int defaultColor;
	private int hintColor;
	private int disabledColor;
	private Animation animation;
	private ConfirmListener dataChangeCallback;
	private ReadyListener clickCallback;
	/**
	 * Wrap-content, centered, with the ball top margin; getView applies it only to the 查遗漏 tool
	 * cell.
	 */
	private LinearLayout.LayoutParams layoutParams;
	/**
	 * Attached only to non-tool rows and only when non-null; those rows carry their ball text as
	 * the row tag, so a listener can read it.
	 */
	private View.OnTouchListener touchListener;

	public BallChooseAdapter(Context context,
			ArrayList<BallChooseItemModel> items, boolean isRedMode) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.isRedMode = isRedMode;

		selectedTextColor = context.getResources().getColor(
				R.color.ball_text_selected);
		redColor = context.getResources().getColor(
				R.color.color_red_lottery_ball);
		blueColor = context.getResources().getColor(
				R.color.color_blue_lottery_ball);
		defaultColor = context.getResources().getColor(
				R.color.color_text_default);
		hintColor = context.getResources().getColor(R.color.color_text_hint);
		disabledColor = context.getResources().getColor(
				R.color.color_text_disabled);

		animation = AnimationUtils.loadAnimation(context, R.anim.selector_ball);

		layoutParams = new android.widget.LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.topMargin = context.getResources()
				.getDimensionPixelOffset(R.dimen.ball_layout_margin_top);
	}

	public void setDataChangeListener(ConfirmListener callback) {
		dataChangeCallback = callback;
	}

	public void setClickListener(ReadyListener callback) {
		clickCallback = callback;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BallChooseHolder holder;
		// Inflation and the four lookups happen only for a new row. A recycled row reuses the
		// holder stored in its tag.
		if (null == convertView) {
			holder = new BallChooseHolder();
			convertView = inflater.inflate(R.layout.my_order_list_old, null);

			holder.rowLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_row);
			holder.ballText = (TextView) convertView.findViewById(R.id.tv_ball);
			holder.lostText = (TextView) convertView.findViewById(R.id.tv_lost);
			holder.otherButton = (TextView) convertView
					.findViewById(R.id.btn_other);

			convertView.setTag(holder);
		} else {
			holder = (BallChooseHolder) convertView.getTag();
		}

		BallChooseItemModel mode = items.get(position);

		// 文本
		holder.ballText.setText(mode.textStr);

		// 遗漏
		if (!mode.lostStr.equals("")) {
			// lostStr must be non-null because equals is called on it; an empty string hides the
			// view with GONE. A colorType of 1 gives red, 2 gives blue and any other value gives
			// the default color.
			holder.lostText.setVisibility(View.VISIBLE);
			holder.lostText.setText(mode.lostStr);
			// 颜色
			if (mode.colorType == 1) {
				holder.lostText.setTextColor(redColor);

			} else if (mode.colorType == 2) {
				holder.lostText.setTextColor(blueColor);

			} else {
				holder.lostText.setTextColor(defaultColor);
			}
		} else {
			holder.lostText.setVisibility(View.GONE);
		}

		// 选择状态
		if (mode.isSel) {
			// A selected ball gets the selected text color. isDan takes precedence over the
			// red/blue mode and picks the green circle. An unselected ball gets the white circle
			// with text in the mode's color.
			holder.ballText.setTextColor(selectedTextColor);

			if (!mode.isDan) {
				if (isRedMode) {
					holder.ballText.setBackgroundResource(R.drawable.circle_ball_red); // 选中的红球
				} else {
					holder.ballText.setBackgroundResource(R.drawable.circle_ball_blue); // 选中的蓝球
				}
			} else {
				holder.ballText.setBackgroundResource(R.drawable.circle_ball_green); // 选中的胆球
			}
		} else {
			holder.ballText.setBackgroundResource(R.drawable.circle_ball_white); // 未选中
			if (isRedMode) {
				holder.ballText.setTextColor(redColor);
			} else {
				holder.ballText.setTextColor(blueColor);
			}
		}

		// 按钮
		holder.otherButton.setVisibility(View.GONE);
		// The button is hidden at the start of each bind so a recycled row does not keep it. Tool
		// rows are styled after the selection block and override its text colors and backgrounds.
		if (mode.isTools) {
			// Dan tool row: when isDanToolSel is set it shows the green circle with button text
			// 全拖; otherwise it shows disabled text on white with 全选.
			if (mode.isDanTool) {
				if (mode.isShowOtherBtn) {
					holder.otherButton.setVisibility(View.VISIBLE);
				} else {
					holder.otherButton.setVisibility(View.GONE);
				}
				holder.otherButton.setOnClickListener(this);

				// 选择状态
				if (mode.isDanToolSel) {
					holder.ballText.setTextColor(selectedTextColor);
					holder.ballText.setBackgroundResource(R.drawable.circle_ball_green); // 选中的胆球
					holder.otherButton.setText("全拖");
				} else {
					holder.ballText.setTextColor(disabledColor);
					holder.ballText.setBackgroundResource(R.drawable.circle_ball_white); // 未选中
					holder.otherButton.setText("全选");
				}
			} else {

				// Only the 查遗漏 cell is restyled as a padded, centered label. Every non-dan tool
				// cell gets the disabled text color.
				if ("查遗漏".equals(mode.textStr)) {
					holder.ballText
							.setBackgroundResource(R.drawable.tv_cha_yi_lou_bg);
					holder.ballText.setLayoutParams(layoutParams);
					holder.ballText.setPadding(context.getResources()
							.getDimensionPixelOffset(R.dimen.ball_layout_padding_lr),
							context.getResources().getDimensionPixelOffset(R.dimen.ball_layout_margin_top),
							context.getResources().getDimensionPixelOffset(R.dimen.ball_layout_padding_lr),
							context.getResources().getDimensionPixelOffset(R.dimen.ball_layout_margin_top));
					holder.ballText.setGravity(Gravity.CENTER);
				}

				holder.ballText.setTextColor(disabledColor);
			}
		} else {
			
			// Plain ball rows show otherBtnStr on the button only when isShowOtherBtn is set.
			if (mode.isShowOtherBtn) {
				holder.otherButton.setVisibility(View.VISIBLE);
				holder.otherButton.setText(mode.otherBtnStr);

			} else {
				holder.otherButton.setVisibility(View.GONE);
			}
			
			holder.otherButton.setOnClickListener(this);
			
			holder.rowLayout.setTag(mode.textStr);
			if (null != touchListener) {
				holder.rowLayout.setOnTouchListener(touchListener);
			}
		}

		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		// The ConfirmListener runs before the base class tells its observers, so it is called on
		// every data change, even with no list attached.
		if (null != dataChangeCallback) {
			dataChangeCallback.onConfirm();
		}

		super.notifyDataSetChanged();
	}

	// 按钮点击事件
	@Override
	public void onClick(View v) {
		// The listener receives only the notification, with no row or view.
		if (null != clickCallback) {
			clickCallback.onReady();
		}
	}

}
