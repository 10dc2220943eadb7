/*
 * Draws one result ball as a background, a value text and a suit icon, switching between a filled
 * and an empty state. The constructor inflates the layout into this view and fills the suit-icon
 * map. applySelectedStyle, if used, must run before bindBall, because it only changes the
 * background and sizes that bindBall later applies.
 */
package com.brarevio.lottery.buy.klpk3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.HashMap;
import java.util.Map;

public final class Klpk3BallView extends LinearLayout
{
	private Context context = null;
	private LayoutInflater inflater = null;
	/**
	 * Background that bindBall uses for a filled ball; applySelectedStyle swaps in a different
	 * drawable.
	 */
	private int selectedBackground = R.drawable.klpk3_ball_selected;
	private int normalBackground = R.drawable.klpk3_ball_normal;
	private LinearLayout rootLayout;
	private TextView textView;
	private ImageView imageView;
	/**
	 * Suit icon for each colorType key from "1" to "4", used by bindBall.
	 */
	private Map<String, Integer> imageMap;

	public Klpk3BallView(Context context)
	{
		super(context);
		this.context = context;
		this.imageMap = new HashMap();
		this.imageMap.put("1", R.drawable.klpk3_suit_1);
		this.imageMap.put("2", R.drawable.klpk3_suit_2);
		this.imageMap.put("3", R.drawable.klpk3_suit_3);
		this.imageMap.put("4", R.drawable.klpk3_suit_4);
		this.inflater = LayoutInflater.from(this.context);
		View view = this.inflater.inflate(R.layout.item_ball_view, this);
		this.rootLayout = ((LinearLayout)view.findViewById(R.id.center_layout));
		this.textView = ((TextView)view.findViewById(R.id.center_text));
		this.imageView = ((ImageView)view.findViewById(R.id.right_image));
	}

	/**
	 * Only stores the new filled background, so a ball that is already bound keeps its old
	 * background until bindBall runs again. Text size unit 1 is dip.
	 */
	public final void applySelectedStyle()
	{
		this.selectedBackground = R.drawable.klpk3_ball_selected_alt;
		this.textView.setTextSize(1, 16.0F);
		this.textView.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.h_5), 0, 0, 0);
		this.imageView.setMaxWidth(context.getResources().getDimensionPixelOffset(R.dimen.h_2));
		this.imageView.setMaxHeight(context.getResources().getDimensionPixelOffset(R.dimen.h_2));
	}

	/**
	 * A non-blank value gets the filled background, coloured text and a suit icon. A blank value
	 * gets the normal background, and the text and icon are hidden.
	 */
	public final void bindBall(String value, String colorType)
	{
		if (TextUtil.isNotBlank(value))
		{
			this.rootLayout.setBackgroundResource(this.selectedBackground);
			// colorType "1" and "3" give red text; every other type gives the C3 colour.
			if (("1".equals(colorType)) || ("3".equals(colorType)))
				this.textView.setTextColor(context.getResources().getColor(R.color.red));
			else
				this.textView.setTextColor(context.getResources().getColor(R.color.C3));
			// The value is always formatted with the poker3-01-01 play code, whatever play the
			// ball belongs to.
			this.textView.setText(AppUtils.formatPokerNumbers("poker3-01-01", value));
			// colorType must be one of the imageMap keys, because intValue() is called on the
			// lookup result.
			this.imageView.setImageResource(this.imageMap.get(colorType).intValue());
			this.textView.setVisibility(View.VISIBLE);
			this.imageView.setVisibility(View.VISIBLE);
		}
		else
		{
			this.rootLayout.setBackgroundResource(this.normalBackground);
			this.textView.setVisibility(View.GONE);
			this.imageView.setVisibility(View.GONE);
		}
	}
}
