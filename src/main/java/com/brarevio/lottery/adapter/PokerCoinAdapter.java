/*
 * Renders CoinViewModel entries as poker-style betting cells whose layout depends on a pokerType
 * string given once at construction. The constructor loads padding dimensions and prepares three
 * shared layout-param objects with type-specific rules, and getView applies these per row together
 * with text, the data line, the selection background and icons. Six isPokerNN helpers and an
 * inline check for types 01 to 06 choose the branches. A type that matches none of them still gets
 * text, data and selection styling, but no layout or icon changes. The same layout-param instances
 * are given to every row that uses them.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.CoinViewModel;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;

public final class PokerCoinAdapter extends BaseAdapter
{
	private Context context;
	private LayoutInflater inflater;

	private ArrayList<CoinViewModel> items;

	private int redColor = 0xffddb255;
	private int grayColor = 0xffcccccc;

	private int selectedTextColor = 0xff1c1c1c;
	private int normalTextColor = 0xff1c1c1c;

	/**
	 * Default cell drawables; the constructor replaces them with the second variants for type 12.
	 */
	private int selectedBackground = R.drawable.buy_pbs_selected_bg;
	private int normalBackground = R.drawable.buy_pbs_normal_bg;
	/**
	 * Colour resource used as the unselected background of the inner relative layout for types 09,
	 * 10 and 11.
	 */
	private int normalPanelBackground = R.color.c_buy_item_normal_bg_poker;

	/**
	 * Pixel offsets loaded from dimension resources in the constructor; they are zero until then.
	 */
	private int topPadding = 0;
	private int leftPadding = 0;
	private int bottomPadding = 0;
	private int sidePadding = 0;

	private String pokerType;

	/**
	 * Created once and shared by all rows: alignRightParams and centerParams place views inside a
	 * RelativeLayout, and centeredParams centres the number text inside a LinearLayout.
	 */
	private RelativeLayout.LayoutParams alignRightParams;
	private RelativeLayout.LayoutParams centerParams;
	private LinearLayout.LayoutParams centeredParams;

	public PokerCoinAdapter(Context context, ArrayList<CoinViewModel> items, String pokerType)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
		this.pokerType = pokerType;

		alignRightParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		centerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		centeredParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		topPadding = this.context.getResources().getDimensionPixelOffset(R.dimen.c_buy_item_poker_top_padding);
		leftPadding = this.context.getResources().getDimensionPixelOffset(R.dimen.c_buy_item_poker_left_padding);
		bottomPadding = this.context.getResources().getDimensionPixelOffset(R.dimen.c_buy_item_poker_left_padding);
		sidePadding = this.context.getResources().getDimensionPixelOffset(R.dimen.c_buy_item_poker_side_padding);

		// Type 12 uses the same light text colour in both states, so only the background shows
		// whether a cell is selected.
		if (isPoker12())
		{
			normalBackground = R.drawable.buy_pbs_normal_bg2;
			selectedBackground = R.drawable.buy_pbs_selected_bg2;

			selectedTextColor = 0xffe6e6e6;
			normalTextColor = 0xffe6e6e6;
		}

		// Rules are added once here. Type 10 or 09 gives alignRightParams ALIGN_PARENT_RIGHT and
		// centerParams CENTER_IN_PARENT, while type 11 only aligns right and leaves centerParams
		// without rules.
		if (isPoker11())
		{
			alignRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}
		else if (isPoker10() || isPoker09())
		{
			alignRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		}
		if (isPoker07() || isPoker08() || isPoker12())
		{
			centeredParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		}
	}

	private boolean isPoker07()
	{
		// The comparison is called on the literal, so a null pokerType matches no type and does
		// not throw.
		return "poker3-07-01".equals(pokerType);
	}

	private boolean isPoker08()
	{
		return "poker3-08-01".equals(pokerType);
	}

	private boolean isPoker12()
	{
		return "poker3-12-01".equals(pokerType);
	}

	private boolean isPoker10()
	{
		return "poker3-10-01".equals(pokerType);
	}

	private boolean isPoker11()
	{
		return "poker3-11-01".equals(pokerType);
	}

	private boolean isPoker09()
	{
		return "poker3-09-01".equals(pokerType);
	}

	public int getCount()
	{
		return this.items.size();
	}

	public Object getItem(int position)
	{
		return this.items.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		PokerCoinViewHolder holder;
		if (convertView == null)
		{
			holder = new PokerCoinViewHolder();

			convertView = inflater.inflate(R.layout.item_poker_coin, null);

			holder.layout = (LinearLayout) convertView.findViewById(R.id.item_layout);
			holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.item_poker_coin_left);
			holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.item_poker_coin_right);
			holder.numText = (TextView) convertView.findViewById(R.id.item_numText);
			holder.firstText = (TextView) convertView.findViewById(R.id.item_poker_coin_firstText);
			holder.secondText = (TextView) convertView.findViewById(R.id.item_poker_coin_secondText);
			holder.infoText = (TextView) convertView.findViewById(R.id.item_infoText);
			holder.subInfoText = (TextView) convertView.findViewById(R.id.item_subInfoText);
			holder.iconView = (ImageView) convertView.findViewById(R.id.item_poker_coin_iconView);
			holder.dataText = (TextView) convertView.findViewById(R.id.item_coin_dataText);
			holder.iconLayout = (LinearLayout) convertView.findViewById(R.id.item_poker_coin_iconLayout);
			holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.item_poker_coin_layout2);

			// Default colours for a new row; the selection block in getView sets them again on
			// every bind.
			holder.layout.setBackgroundResource(normalBackground);
			holder.numText.setTextColor(normalTextColor);
			holder.infoText.setTextColor(normalTextColor);
			holder.subInfoText.setTextColor(normalTextColor);

			convertView.setTag(holder);
		}
		else
		{
			holder = (PokerCoinViewHolder) convertView.getTag();
		}

		CoinViewModel model = this.items.get(position);

		holder.numText.setText(model.num);

		// info is set with no blank check, unlike the data line below.
		holder.infoText.setText(model.info);

		if (TextUtil.isNotBlank(model.data))
		{
			holder.dataText.setVisibility(View.VISIBLE);
			holder.dataText.setText(model.data);
			if (model.isred)
			{
				holder.dataText.setTextColor(redColor);
			}
			else
			{
				holder.dataText.setTextColor(grayColor);
			}
		}
		else
		{
			holder.dataText.setText("");
			holder.dataText.setVisibility(View.GONE);
		}
		// num may hold parts separated by ";". With two parts, firstText gets the first and
		// numText the second; with three, such as "a;b;c", firstText gets a, secondText gets b and
		// numText gets c. Any other count leaves numText holding the whole num.
		String[] cnos = model.num.split(";");
		if (cnos != null)
		{
			if (cnos.length == 2)
			{
				holder.firstText.setText(cnos[0]);
				holder.numText.setText(cnos[1]);
			}
			else if (cnos.length == 3)
			{
				holder.firstText.setText(cnos[0]);
				holder.secondText.setText(cnos[1]);
				holder.numText.setText(cnos[2]);
			}
		}

		// Type 08 overrides numText with a fixed label, whatever num holds.
		if (isPoker08())
		{
			holder.numText.setText("顺子");
		}

		if (model.isChoose)
		{
			// For types 09, 10 and 11 the selection background goes on the inner relative layout,
			// not on the outer cell.
			if (isPoker10() || isPoker11() || isPoker09())
			{
				holder.relativeLayout.setBackgroundResource(selectedBackground);
			}
			else
			{
				holder.layout.setBackgroundResource(selectedBackground);
			}
			holder.numText.setTextColor(selectedTextColor);
			holder.infoText.setTextColor(selectedTextColor);
			holder.subInfoText.setTextColor(selectedTextColor);
		}
		else
		{
			if (isPoker10() || isPoker11() || isPoker09())
			{
				holder.relativeLayout.setBackgroundResource(normalPanelBackground);
			}
			else
			{
				holder.layout.setBackgroundResource(normalBackground);
			}
			holder.numText.setTextColor(normalTextColor);
			holder.infoText.setTextColor(normalTextColor);
			holder.subInfoText.setTextColor(normalTextColor);
		}

		// Types 01 to 06 share the padded text of types 09 to 11 but get no layout-param or
		// visibility changes.
		boolean isIconIndex = "poker3-01-01".equals(pokerType) || "poker3-02-01".equals(pokerType)
				|| "poker3-03-01".equals(pokerType) || "poker3-04-01".equals(pokerType)
				|| "poker3-05-01".equals(pokerType) || "poker3-06-01".equals(pokerType);

		if (isIconIndex || isPoker10() || isPoker11() || isPoker09())
		{
			holder.numText.setPadding(leftPadding, topPadding, 0, 0);
			holder.firstText.setPadding(leftPadding, topPadding, 0, 0);
			holder.secondText.setPadding(leftPadding, topPadding, 0, 0);
			if (isPoker10() || isPoker09())
			{
				// The outer cell takes the right-aligned params and the right block the centred
				// ones, and both side blocks are made visible.
				holder.layout.setLayoutParams(alignRightParams);
				holder.rightLayout.setLayoutParams(centerParams);

				holder.leftLayout.setVisibility(View.VISIBLE);
				holder.rightLayout.setVisibility(View.VISIBLE);
			}
			else if (isPoker11())
			{
				holder.layout.setLayoutParams(alignRightParams);

				holder.leftLayout.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			// Types 07, 08 and 12 hide the icon layout, centre numText with the shared centred
			// params, and finally show iconView with a picture chosen below.
			if (isPoker12() || isPoker07() || isPoker08())
			{
				holder.iconLayout.setVisibility(View.GONE);
				holder.numText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
				holder.numText.setLayoutParams(centeredParams);
				holder.numText.setPadding(0, topPadding, 0, 0);
				if (isPoker07() || isPoker08())
				{
					// For types 07 and 08 the icon depends on position, not on the model: position
					// 0 gets poker_type_3, counting down to poker_type_0 at position 3, and later
					// positions keep whatever image the view already had.
					switch (position)
					{
					case 0:
						holder.iconView.setImageResource(R.drawable.poker_type_3);
						break;
					case 1:
						holder.iconView.setImageResource(R.drawable.poker_type_2);
						break;
					case 2:
						holder.iconView.setImageResource(R.drawable.poker_type_1);
						break;
					case 3:
						holder.iconView.setImageResource(R.drawable.poker_type_0);
						break;
					}
					// Type 07 shows only the icon and hides the number; type 08 keeps its fixed
					// label and pads the icon instead.
					if (isPoker07())
						holder.numText.setVisibility(View.GONE);
					else
						holder.iconView.setPadding(sidePadding, 0, sidePadding, bottomPadding);
				}
				else if (isPoker12())
				{
					holder.infoText.setVisibility(View.VISIBLE);
					holder.subInfoText.setVisibility(View.VISIBLE);
					holder.iconView.setPadding(0, 0, 0, bottomPadding);
					// Type 12 chooses the icon by matching num against five fixed labels; a num
					// that matches none leaves the previous image in place.
					if ("对子".equals(model.num))
					{
						holder.iconView.setImageResource(R.drawable.poker_type_4);
					}
					else if ("豹子".equals(model.num))
					{
						holder.iconView.setImageResource(R.drawable.poker_type_5);
					}
					else if ("同花".equals(model.num))
					{
						holder.iconView.setImageResource(R.drawable.poker_type_7);
					}
					else if ("顺子".equals(model.num))
					{
						holder.iconView.setImageResource(R.drawable.poker_type_6);
					}
					else if ("同花顺".equals(model.num))
					{
						holder.iconView.setImageResource(R.drawable.poker_type_8);
					}
				}
				// Shown for all three of these types once the image has been chosen.
				holder.iconView.setVisibility(View.VISIBLE);
			}
		}

		return convertView;

	}
}
