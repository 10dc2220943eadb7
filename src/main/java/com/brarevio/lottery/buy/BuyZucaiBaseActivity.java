/*
 * Base for the zucai buy screens. AppInit sets the buy_activity layout and ViewInit looks up the
 * frame container. DataInit calls the four abstract init hooks in a fixed order: play data, choose
 * views, bet data, then omission data.
 */
package com.brarevio.lottery.buy;

import android.widget.FrameLayout;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;

public abstract class BuyZucaiBaseActivity extends BaseActivity {
	protected FrameLayout frameLayout; 
		
	@Override
	protected void DataInit() {
		initPlayData();
		initChooseViews();
		initBetData();
		initOmissionData();
	}

	@Override
	protected void ViewInit() {
		frameLayout = (FrameLayout) findViewById(R.id.frame_buycontainer);
	}
	
	@Override
	protected void ViewListen() {
	}
	
	@Override
	protected void Destroy() {
	}
	
	@Override
	protected void AppInit() {
		setContentView(R.layout.buy_activity);
	}
			
	protected abstract void initPlayData();
	protected abstract void initChooseViews();
	protected abstract void initBetData();
	protected abstract void initOmissionData();
}
