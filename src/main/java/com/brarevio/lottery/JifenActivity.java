package com.brarevio.lottery;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.adapter.GiftItemAdapter;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.GiftItemModel;
import com.brarevio.lottery.model.GiftListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.NoScrollListView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Points exchange with three fixed tiers plus a gift list from the server. Each exchange goes
 * through exchangeGift after a confirm dialog.
 */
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
		
		// The balance shown is CbbApplication.pendingRequests, the same value exchange() checks
		// against.
		pointsText.setText(Html.fromHtml("\u60a8\u5f53\u524d\u62e5\u6709<font color=\"#d24c0a\">" + CbbApplication.pendingRequests
				+ "</font>\u79ef\u5206"));
		
		// These texts must match the mapping in exchange(): 1000 points give 10, 5000 give 58, and
		// 10000 give 128.
		exchange1000Text.setText(Html.fromHtml("1000\u79ef\u5206\u5151\u6362<font color=\"#d24c0a\">10</font>\u5143\u5f69\u91d1"));
		exchange5000Text.setText(Html.fromHtml("5000\u79ef\u5206\u5151\u6362<font color=\"#d24c0a\">58</font>\u5143\u5f69\u91d1"));
		exchange10000Text.setText(Html.fromHtml("10000\u79ef\u5206\u5151\u6362<font color=\"#d24c0a\">128</font>\u5143\u5f69\u91d1"));
		
		HashMap<String, String> map = new HashMap<>();
		map.put("ftp", "14");
		
		doAsync(new HttpAdapter() {
			@Override
			public void beforeHttp() {
				showLoading();
			}
		}, new Callable() {
			@Override
			public Object call() throws Exception {
				return jobManager.getGiftList(map);
			}
		}, new CallBack() {
			@SuppressWarnings("unchecked")
			@Override
			public void onCallBack(boolean isOk, Object obj) {
				dismissLoading();
				giftListDataModel = (BaseDataModel<GiftListModel>)obj;
				if (isOk && giftListDataModel != null && giftListDataModel.code == 0) {

					// The adapter is created only when a list arrives. Until then giftListView has
					// no adapter, so the item click handler cannot run.
					if (giftListDataModel.data != null && giftListDataModel.data.listgift != null){
						giftItems = giftListDataModel.data.listgift ;
						giftAdapter = new GiftItemAdapter(context);
						giftListView.setAdapter(giftAdapter);
						giftAdapter.setList(giftItems);
					}
					
				} else {
					showModelErr(isOk, giftListDataModel);
				}

			}
		});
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
		
		topView.setSubmitButton("\u79ef\u5206\u8bf4\u660e", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String msg = "积分是每日赠送给彩民，用来防止彩民流失的奖励，可以用来兑换彩金\n"+
						"1.红包/积分：每天领取一次，每次仅限一个，信息由管理员发送\n"+
						"2.彩金兑换：积分可以兑换等值彩金\n"+
						"3.每个红包仅限自己使用一次\n"+
						"4.积分每周会清空一次重新累计\n";
				
				MessageDialog.show(context, "\u79ef\u5206\u8bf4\u660e", msg, "\u786e\u5b9a");
			}
		});
		
		giftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Guards against a position beyond the adapter's list.
				if (giftAdapter.getCount() > position){
					GiftItemModel itemModel = (GiftItemModel) giftAdapter.getItem(position);
					// The gift's Integration value is used as the points cost that exchange()
					// checks.
					exchange(itemModel.attach.Integration, itemModel);
				}
			}
		});
		
	}
	
	/**
	 * money is the points cost. A null itemModel selects a fixed tier; otherwise the given gift is
	 * exchanged.
	 */
	public final void exchange(final int money, final GiftItemModel itemModel){
		
		// The balance is checked before any dialog. A short balance only shows a toast and sends
		// no request.
		if (CbbApplication.pendingRequests < money) {
			AppUtils.showCenterToast(context, "\u975e\u5e38\u62b1\u6b49\uff0c\u60a8\u5f53\u524d\u79ef\u5206\u8fbe\u4e0d\u5230\u5151\u6362\u6761\u4ef6");
		} else {
			String msg = "";
			
			if (itemModel == null){
				String saveMoney = "";
				// Maps the points tier to its amount; for example, 5000 points map to "58".
				if (money == 1000) {
					saveMoney = "10";
				} else if (money == 5000) {
					saveMoney = "58";
				} else if (money == 10000) {
					saveMoney = "128";
				}
				
				// param is the shared map that exchangeGift receives below.
				param.put("money", saveMoney);
				msg = "\u4f7f\u7528" + money + "\u79ef\u5206\u5151\u6362" + saveMoney + "\u5f69\u91d1?";
			}
			else{
				msg = "\u4f7f\u7528" + itemModel.attach.Integration + "\u79ef\u5206\u5151\u6362" + itemModel.t + "?";
				param.put("newsIdlist", itemModel.nid + "");
			}
			
			// The request is sent only from the confirm button; closing the dialog any other way
			// sends nothing.
			MessageDialog2.show(context, "\u786e\u8ba4", msg,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							doAsync(new HttpAdapter() {
								@Override
								public void beforeHttp() {
									showLoading();
								}
							}, new Callable() {
								@Override
								public Object call() throws Exception {
									return jobManager.exchangeGift(param);
								}
							}, new CallBack() {
								@SuppressWarnings("unchecked")
								@Override
								public void onCallBack(boolean isOk, Object obj) {
									dismissLoading();
									dataModel = (BaseDataModel<Object>)obj;
									if (isOk && dataModel != null && dataModel.code == 0) {

										AppUtils.showCenterToast(context, "亲爱的，恭喜您兑换成功！请到“我的彩金”中查收哦！");
										// On success the user is taken to ColorBonusActivity, as
										// the toast says.
										Intent intent = new Intent(context, ColorBonusActivity.class);
										startActivity(intent);
										
									} else {
										showModelErr(isOk, dataModel);
									}

								}
							});
						}
					}).show();
		}
	}

	@Override
	public void onClick(View v) {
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
