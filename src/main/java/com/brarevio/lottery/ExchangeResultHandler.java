/*
 * Processes the points or gift exchange reply for JifenActivity. It dismisses progress, reports an
 * empty reply as no network and parses the JSON into activity.dataModel. Whenever the reply
 * carries an addition, it saves the token, money and points and broadcasts update_userinfo before
 * status is checked. Status 0 opens a success dialog whose button closes the activity; other
 * statuses toast the server message.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;
import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.GiftItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class ExchangeResultHandler implements ResultCallback {
	final JifenExchangeClickListener parent;

	ExchangeResultHandler(JifenExchangeClickListener exchangeClickListener, GiftItemModel giftItemModel) {
		parent = exchangeClickListener;
		model = giftItemModel;
	}
	
	@SuppressWarnings("unchecked")
	public final void onResult(Object obj) {
		String rs = (String) obj;
		ProgressDialogUtil.dismissProgress(parent.activity.pgView);
		try {
			if (rs.equals("")) {
				AppUtils.showCenterToast(parent.activity.context,parent.activity.context.getResources().getString(R.string.NETWORK_UNAVAILABLE));
				return;
			}
			try {
				parent.activity.dataModel = (BaseDataModel<Object>) parent.activity.gson.fromJson(rs, (new ExchangeResultType(this)).getType());
			} catch (JsonSyntaxException e) {
				Log.e("iws",(new StringBuilder("JifenActivity json转换错误 e:")).append(e).toString());
				// Resetting dataModel makes a parse failure land in the null branch below instead
				// of leaving an earlier reply in place.
				parent.activity.dataModel = null;
			}
			if (parent.activity.dataModel == null) {
				AppUtils.showCenterToast(parent.activity.context, "请求积分兑换接口异常");
				return;
			}
			if (parent.activity.dataModel.addition != null) {
				AppUtils.saveSession(parent.activity.dataModel.addition.token,parent.activity.dataModel.addition.money, parent.activity.dataModel.addition.points);
				AppUtils.sendMsgBroadcast(parent.activity.context,"update_userinfo");
			}
			if (parent.activity.dataModel.status == 0) {
				String dialogMsg;
				// A non-null gift item marks a gift exchange and selects the gift text; a null
				// item means a plain points exchange.
				if(model != null){
					dialogMsg = "礼品兑换申请已提交,稍后我们的客服会联系您登记邮寄地址";
					
				}
				else{
					dialogMsg = "积分兑换成功,稍后系统会为您的账号添加相应彩金";
				}
				MessageDialog2.showWithTitle(parent.activity.context, "成功", dialogMsg, "确定", (DialogInterface.OnClickListener) new ExchangeDialogListener(this), "", (DialogInterface.OnClickListener) null).show();
			}
			else{
				AppUtils.showCenterToast(parent.activity.context, parent.activity.dataModel.msg);
			}
		} catch (Exception e) {
			Log.e("iws",(new StringBuilder("JifenActivity e:")).append(e).toString());
		}
	}
	
	/**
	 * Gift being exchanged, or null for a points exchange; here it only chooses the success text.
	 */
	private final GiftItemModel model;
}
