/*
 * One tappable game row. bind looks the game up in the application-wide gameModels map by the hall
 * entry's key, shows its name and closing time, and toggles a status icon. A click finishes the
 * hosting activity and opens the game screen for the bound entry, so bind must run before the row
 * can be clicked.
 */
package com.brarevio.lottery.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BuyHallModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;

public class MidNightItemView extends LinearLayout implements View.OnClickListener {
	private Context context = null;
	private LayoutInflater inflater = null;
	private LinearLayout.LayoutParams itemParams;
	private ImageView statusIcon;
	private TextView titleText;
	private BuyHallModel buyHall = null;

	public MidNightItemView(Context context) {
		super(context);
		this.context = context;
		this.initViews();
	}

	public MidNightItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initViews();
	}

	private void initViews() {
		itemParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.layout_midnightitem, this);

		statusIcon = (ImageView) v.findViewById(R.id.statusIcon);
		titleText = (TextView) v.findViewById(R.id.titleText);
		setOnClickListener(this);
	}

	public final void bind(BuyHallModel buyHall) {
		this.buyHall = buyHall;
		GameModel info = CbbApplication.gameModels.get(buyHall.n);
		titleText.setText(info.gameName);
		// Status 1 shows the icon; any other value makes it INVISIBLE, so the row keeps its
		// spacing.
		if (buyHall.st == 1) {
			statusIcon.setVisibility(View.VISIBLE);
		} else {
			statusIcon.setVisibility(View.INVISIBLE);
		}
		// The final title is the name, two spaces, the end time and a fixed closing suffix.
		titleText.setText(info.gameName + "  " + info.endTime + "截止");
	}

	@Override
	public void onClick(View v) {
		((Activity) context).finish();
		GameModel info = CbbApplication.gameModels.get(buyHall.n);
		if (info != null) {
			AppUtils.startGameActivity(context, info, null);
		}
	}

}
