/*
 * Shows account records in three swipeable pages, fund, recharge and withdrawal, each a
 * RecordListForAccountDeatil inside a ViewPager with a matching TabView. The launching intent's
 * "type" extra picks the first tab. DataInit copies it into currentTab, selects that tab and calls
 * showTab, which moves the pager and loads page 1 of the matching list unless that list is already
 * loading.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import android.support.v4.view.ViewPager;
import com.brarevio.lottery.view.RecordListForAccountDeatil;
import com.brarevio.lottery.view.TabView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;

public class AccountDeatilActivity extends BaseActivity {
	private TopView topView;
	TabView tabView;
	private ViewPager viewPager;
	RecordListForAccountDeatil fundRecordList;
	RecordListForAccountDeatil rechargeRecordList;
	RecordListForAccountDeatil withdrawRecordList;
	int currentTab=0;
	
	@Override
	protected void Destroy() {
	}
	
	/**
	 * Scrolls the pager to currentTab, not to tabIndex, so callers must update currentTab first;
	 * an index outside 0 to 2 does nothing at all.
	 */
	final void showTab(int tabIndex){
		if(tabIndex==0){
			this.viewPager.setCurrentItem(this.currentTab, true);
			if(!fundRecordList.isLoading())
				fundRecordList.loadData(1);
		}
		else if(tabIndex==1){
			this.viewPager.setCurrentItem(this.currentTab,true);
			if(!rechargeRecordList.isLoading())
				rechargeRecordList.loadData(1);
		}
		else if(tabIndex==2){
			this.viewPager.setCurrentItem(this.currentTab,true);
			if(!this.withdrawRecordList.isLoading())
				this.withdrawRecordList.loadData(1);
		}
	}
	
	ArrayList<View> pageViews = new ArrayList<View>();
	
	private int type=0;
	@Override
	protected void AppInit() {
		setContentView(R.layout.accountdetail_layout);
		Intent intent = getIntent();
		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				// getInt returns 0 when the key is missing, so the fund tab opens by default.
				this.type=extras.getInt("type");
			}
		}
	}
	
	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topview);
		tabView = (TabView) findViewById(R.id.tabview);
		viewPager = (ViewPager) this.findViewById(R.id.viewpager);
		fundRecordList = new RecordListForAccountDeatil(context, "record_zijin");
		rechargeRecordList = new RecordListForAccountDeatil(context, "record_chonzhi");
		withdrawRecordList = new RecordListForAccountDeatil(context, "record_tikuan");
		
		// Insertion order fixes each page index: 0 fund, 1 recharge, 2 withdrawal, matching
		// showTab's branches and the tab labels.
		pageViews.add(fundRecordList);
		pageViews.add(rechargeRecordList);
		pageViews.add(withdrawRecordList);
		viewPager.setAdapter(new AccountDetailPagerAdapter(this));
		viewPager.setOnPageChangeListener(new AccountDetailPageChangeListener(this));
	}
	
	@Override
	protected void ViewListen() {
		tabView.setMyClickListener(new TabClickListener(this));
	}
	
	@Override
	protected void DataInit() {
		topView.setTitle("账户明细");
		topView.resetLeftText();

		String[] tabDatas = {"资金记录", "充值记录", "提款记录 "};
		tabView.setData(tabDatas);
		currentTab=this.type;
		tabView.setSelected(this.type);
		showTab(this.type);
	}
}
