/*
 * Points-exchange screen: it shows the balance from CbbApplication.points, three fixed exchange
 * tiers and a gift list. DataInit starts the query through JifenLoadingTask, JifenQueryTask and
 * JifenResultHandler, passing ftp set to "14". Tier clicks arrive through onClick and gift clicks
 * through JifenItemClick; both end in exchange. exchange checks the balance, fills param and asks
 * for confirmation in a MessageDialog2, whose confirm listener receives this activity and the
 * chosen item.
 */
package com.brarevio.lottery;

import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.adapter.GiftItemAdapter;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.GiftItemModel;
import com.brarevio.lottery.model.GiftListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.NoScrollListView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;
import java.util.HashMap;

public class JifenActivity extends BaseActivity implements View.OnClickListener {
	
	private TopView topView;
	
	private RelativeLayout exchange1000Layout;
	private RelativeLayout exchange5000Layout;
	private RelativeLayout exchange10000Layout;
	
	private TextView exchange1000Text;
	private TextView exchange5000Text;
	private TextView exchange10000Text;
	
	private TextView pointsText;
	
	NoScrollListView giftListView;
	GiftItemAdapter giftAdapter;
	
	BaseDataModel<Object> dataModel = new BaseDataModel<Object>();
	
	ArrayList<GiftItemModel> giftItems = new ArrayList<GiftItemModel>();
	
	BaseDataModel<GiftListModel> giftListDataModel = new BaseDataModel<GiftListModel>();

	@Override
	protected void AppInit() {
		setContentView(R.layout.jifen_layout);
	}

	@Override
	protected void DataInit() {
		topView.setTitle("\u79ef\u5206\u5151\u6362");
		topView.resetLeftText();
		
		// The balance shown is CbbApplication.points, the same value exchange() checks
		// against.
		pointsText.setText(Html.fromHtml("\u60a8\u5f53\u524d\u62e5\u6709<font color=\"#d24c0a\">" + CbbApplication.points
				+ "</font>\u79ef\u5206"));
		
		// These tier labels are fixed text. Their amounts must match the saveMoney mapping in
		// exchange: 1000 gives 10, 5000 gives 58 and 10000 gives 128.
		exchange1000Text.setText(Html.fromHtml("1000\u79ef\u5206\u5151\u6362<font color=\"#d24c0a\">10</font>\u5143\u5f69\u91d1"));
		exchange5000Text.setText(Html.fromHtml("5000\u79ef\u5206\u5151\u6362<font color=\"#d24c0a\">58</font>\u5143\u5f69\u91d1"));
		exchange10000Text.setText(Html.fromHtml("10000\u79ef\u5206\u5151\u6362<font color=\"#d24c0a\">128</font>\u5143\u5f69\u91d1"));
		
		HashMap<String, String> map = new HashMap<>();
		map.put("ftp", "14");
		
		// The query has its own map and does not use param, so it leaves param free for exchange.
		doAsync(new JifenLoadingTask(this), new JifenQueryTask(this, map), new JifenResultHandler(this));
	}

	@Override
	protected void Destroy() {
		
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topView);
		exchange1000Layout = (RelativeLayout) findViewById(R.id.exchange_1000);
		exchange5000Layout = (RelativeLayout) findViewById(R.id.exchange_5000);
		exchange10000Layout = (RelativeLayout) findViewById(R.id.exchange_10000);
		
		exchange1000Text = (TextView) findViewById(R.id.exchange_1000_text);
		exchange5000Text = (TextView) findViewById(R.id.exchange_5000_text);
		exchange10000Text = (TextView) findViewById(R.id.exchange_10000_text);
		
		pointsText = (TextView) findViewById(R.id.title);
		
		giftListView = (NoScrollListView) findViewById(R.id.socketList);
	}

	@Override
	protected void ViewListen() {
		
		exchange1000Layout.setOnClickListener(this);
		exchange5000Layout.setOnClickListener(this);
		exchange10000Layout.setOnClickListener(this);
		
		topView.setSubmitButton("\u79ef\u5206\u8bf4\u660e", new JifenRuleClick(this));
		
		giftListView.setOnItemClickListener(new JifenItemClick(this));
		
	}
	
	/**
	 * money is compared with the balance before anything else. For example, with 3000 points the
	 * 5000 tier shows the shortfall toast and leaves param as it was. A null itemModel selects the
	 * tier path and a non-null one selects the gift path. On the gift path the prompt uses the
	 * item's Integration and t, but the balance check still uses money as passed in.
	 */
	public final void exchange(final int money, final GiftItemModel itemModel){
		
		if (CbbApplication.points < money) {
			AppUtils.showCenterToast(context, "\u975e\u5e38\u62b1\u6b49\uff0c\u60a8\u5f53\u524d\u79ef\u5206\u8fbe\u4e0d\u5230\u5151\u6362\u6761\u4ef6");
		} else {
			String msg = "";
			// param is the shared map that ExchangeQueryTask posts: cleared so that a tier or gift
			// chosen before (and cancelled) is not sent with this one.
			param.clear();
			
			if (itemModel == null){
				String saveMoney = "";
				// Maps a tier to its value. For example, exchange(5000, null) puts money=58 into
				// param and builds the prompt from 5000 and 58.
				if (money == 1000) {
					saveMoney = "10";
				} else if (money == 5000) {
					saveMoney = "58";
				} else if (money == 10000) {
					saveMoney = "128";
				}
				
				param.put("money", saveMoney);
				msg = "\u4f7f\u7528" + money + "\u79ef\u5206\u5151\u6362" + saveMoney + "\u5f69\u91d1?";
			}
			else{
				msg = "\u4f7f\u7528" + itemModel.attach.Integration + "\u79ef\u5206\u5151\u6362" + itemModel.t + "?";
				// The gift is identified by its nid, sent as a string under newsIdlist. No money
				// key is set on this path.
				param.put("newsIdlist", itemModel.nid + "");
			}
			
			// The request is sent only from the confirm button; closing the dialog any other way
			// sends nothing. ExchangeResultHandler shows the outcome.
			MessageDialog2.show(context, "\u786e\u8ba4", msg,
					new JifenExchangeClickListener(this, itemModel)).show();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the three tier layouts are handled here; each passes its point cost and a null
		// item, which selects the tier path in exchange.
		switch (v.getId()) {
		case R.id.exchange_1000:
			exchange(1000, null);
			break;

		case R.id.exchange_5000:
			exchange(5000, null);
			break;

		case R.id.exchange_10000:
			exchange(10000, null);
			break;
			
		default:
			break;
		}
	}

}
