/*
 * Lets the user reorder lottery entries in a drag grid. AppInit takes the list from the
 * "lotterylist" extra, and DataInit wraps it in a BuyHallAdapter and checks a first-use tip flag
 * kept as a preference. The back and save buttons go to helper listeners, and the hardware back
 * key goes to finishWithTransition.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.brarevio.lottery.adapter.BuyHallAdapter;
import com.brarevio.lottery.model.BuyHallModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.DragGridView;

import java.util.ArrayList;

public class LotterySortActivity extends BaseActivity
{
	ArrayList<BuyHallModel> lotteryList;
	private DragGridView gridView;
	private Button backButton;
	private Button saveButton;
	RelativeLayout tipLayout;

	/**
	 * Closes the screen with these enter and exit animations instead of the default transition;
	 * the back key uses it.
	 */
	final void finishWithTransition()
	{
		finish();
		overridePendingTransition(R.anim.open_enter, R.anim.close_main);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void AppInit()
	{
		setContentView(R.layout.activity_lotterysort);

		Intent intent = this.getIntent();
		if (intent != null)
		{
			Bundle bundle = intent.getExtras();
			if (bundle != null)
			{
				// Stays null when the intent carries no extras.
				lotteryList = (ArrayList<BuyHallModel>) bundle.getSerializable("lotterylist");
			}
		}
	}

	@Override
	protected void DataInit()
	{
		BuyHallAdapter gridAdapter = new BuyHallAdapter(context, lotteryList);
		gridView.setAdapter(gridAdapter);

		// A stored "1" means the screen was seen before, so the tip hides itself after 2000 ms. On
		// a first visit the flag is only written, and the tip stays until tapped.
		if (AppUtils.getPreference(context, "fristinlotterysort").equals("1"))
		{
			tipLayout.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					tipLayout.setVisibility(View.GONE);
				}
			}, 2000);
		}
		else
		{
			AppUtils.putPreference(context, "fristinlotterysort", "1");
		}

	}

	@Override
	protected void Destroy()
	{
	}

	@Override
	protected void ViewInit()
	{
		gridView = (DragGridView) findViewById(R.id.dragGridView);
		backButton = (Button) findViewById(R.id.back_button);
		saveButton = (Button) findViewById(R.id.save_button);
		tipLayout = (RelativeLayout) findViewById(R.id.tip_layout);
	}

	@Override
	protected void ViewListen()
	{
		backButton.setOnClickListener(new LotterySortRefreshClickListener(this));
		saveButton.setOnClickListener(new LotterySortSaveClickListener(this));
		tipLayout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				tipLayout.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the back key is consumed; any other key returns false and gets no other handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finishWithTransition();
			return true;
		}
		return false;
	}
}
