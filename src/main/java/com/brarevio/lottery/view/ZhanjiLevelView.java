/*
 * A RelativeLayout that inflates a level layout with three digit images and shows a level number
 * as drawable digits. setLevel splits the number into tens and units, and getDigitResource maps
 * each digit to its drawable. The tens image is hidden when the tens digit is 0.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.brarevio.lottery.R;

/**
 * 等级展示控件
 *
 */
public class ZhanjiLevelView extends RelativeLayout {
	private Context context = null;
	private LayoutInflater inflater = null;

	private ImageView hundredsImage;
	private ImageView unitsImage;
	private ImageView tensImage;
	
	public ZhanjiLevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	public ZhanjiLevelView(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	private void initView() {
		inflater = LayoutInflater.from(context);
		// Inflating with this view as root attaches the layout's views directly to it, so the
		// digit images are looked up there.
		View view = inflater.inflate(R.layout.zhanji_level, this);
		hundredsImage = (ImageView) view.findViewById(R.id.hundreds_image);
		tensImage = (ImageView) view.findViewById(R.id.tens_image);
		unitsImage = (ImageView) view.findViewById(R.id.units_image);
		
	}
	
	/**
	 * Maps 1 to 9 to their digit drawables; 0 and any other value fall through to the 0 drawable.
	 */
	private static int getDigitResource(int digit) {
		int res = R.drawable.level_number_0;
		switch (digit) {
			case 1:
				res = R.drawable.level_number_1;
				break;
			case 2:
				res = R.drawable.level_number_2;
				break;
			case 3:
				res = R.drawable.level_number_3;
				break;
			case 4:
				res = R.drawable.level_number_4;
				break;
			case 5:
				res = R.drawable.level_number_5;
				break;
			case 6:
				res = R.drawable.level_number_6;
				break;
			case 7:
				res = R.drawable.level_number_7;
				break;
			case 8:
				res = R.drawable.level_number_8;
				break;
			case 9:
				res = R.drawable.level_number_9;
				break;
		}
		return res;
	}

	public final void setLevel(int currLevel) {
		// For 37, units is 7 and tens is 3, giving two digits. For 5, tens is 0 and the tens image
		// is removed from layout.
		int units = currLevel % 10;
		int tens = currLevel / 10;
		
		
		unitsImage.setVisibility(View.VISIBLE);
		unitsImage.setImageResource(getDigitResource(units));
		if(tens > 0) {
			tensImage.setVisibility(View.VISIBLE);
			tensImage.setImageResource(getDigitResource(tens));
		} else {
			tensImage.setVisibility(View.GONE);
		}
	}

}
