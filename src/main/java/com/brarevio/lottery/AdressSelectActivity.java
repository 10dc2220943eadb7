/*
 * Lets the user pick a bank-card location in three stages chosen by the intent's "type" extra: 0
 * lists provinces, 1 lists the cities of a province, 2 lists the branches in a city. Each stage
 * clears the shared param map, fills it with the card id and the parents already chosen, then runs
 * its own start, load and result triple through doAsync.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.widget.GridView;

import com.brarevio.lottery.adapter.StringArrayAdapter;
import com.brarevio.lottery.view.TopView;

public class AdressSelectActivity extends BaseActivity {
	TopView topView;
	GridView gridView;
	StringArrayAdapter adapter;
	int type=0;
	private String bankCardId="";
	private String province="";
	private String city="";
	
	@Override
	protected void AppInit() {
		this.setContentView(R.layout.address_select);
		Intent intent=this.getIntent();
		type=intent.getIntExtra("type", 0);
		// getStringExtra returns null for an absent extra and replaces the "" defaults, so a
		// missing value reaches the request map as null.
		bankCardId=intent.getStringExtra("bankcardid");
		province=intent.getStringExtra("province");
		city=intent.getStringExtra("city");
	}

	@Override
	protected void Destroy() {
		
	}

	@Override
	protected void ViewInit() {
		topView=(TopView) this.findViewById(R.id.topview);
		gridView=(GridView) this.findViewById(R.id.gridview);
	}

	@Override
	protected void ViewListen() {
		this.gridView.setOnItemClickListener(new AddressSelectItemClickListener(this));
	}

	@Override
	protected void DataInit() {
		// Any other type sets no title and starts no load; only the back label is reset.
		if(type==0){
			topView.setTitle("选择省份");
			this.gridView.setNumColumns(2);
			this.param.clear();
			this.param.put("bankcardid", this.bankCardId);
			this.doAsync(new AddressSelectStart(this), new AddressLoadTask(this), new AddressLoadResultHandler(this));
		}
		else if(type==1){
			topView.setTitle("选择城市");
			this.gridView.setNumColumns(2);
			this.param.clear();
			this.param.put("bankcardid", this.bankCardId);
			this.param.put("province", this.province);
			this.doAsync(new AdressSelectLoadStartCallback(this), new AddressLoadTask2(this), new AdressSelectCallback(this));
		}
		else if(type==2){
			topView.setTitle("选择支行");
			this.gridView.setNumColumns(1);
			this.param.clear();
			this.param.put("bankcardid", bankCardId);
			this.param.put("province", this.province);
			this.param.put("city", this.city);
			this.doAsync(new AddressSelectFocusCallback(this), new AdressSelectRequest(this), new AddressSelectResponse(this));
		}
		topView.resetLeftText();
	}
}
