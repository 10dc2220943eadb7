/*
 * Handles one page of the purchase record reply for RecordListViewForMainOrder. It parses the JSON
 * into the view's result, saves any session data, updates the paging fields and appends the page's
 * orders. Each unpaid order is turned into an OrderItemModel with a fixed status text and isUnpay
 * set, and the pending ones are merged at the front before the list is sorted. Finally it shows
 * the list or the empty layout and tells the state listener which. All state lives in the view's
 * package-private fields.
 */
package com.brarevio.lottery.view;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OrderItemModel;
import com.brarevio.lottery.model.OrderListModel;
import com.brarevio.lottery.model.OrderUnpayModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

import java.util.Collections;

final class RecordListCallback implements ResultCallback {
    RecordListCallback (RecordListViewForMainOrder recordList, int page) {
        this.recordList = recordList;
        pageIndex = page;
    }

    @Override
    public final void onResult(Object rs) {
        String strResult = (String)rs;
        // Notified before parsing, even if the reply is empty.
        if(recordList.noMoreListener != null) {
            recordList.noMoreListener.onStart();
        }

        try {
			// Page 1 replaces the list; later pages append to it.
			if(pageIndex == 1 && recordList.items != null) {
			    recordList.items.clear();
			}
			if (strResult.equals("")) {
			    AppUtils.showCenterToast(recordList.context, recordList.context.getResources().getString(R.string.loaderror));
            } else {
                try {
		            // A syntax error is only logged and result keeps its earlier value; the null
		            // check below covers a null parse.
		            recordList.result = (BaseDataModel<OrderListModel>)recordList.gson.fromJson(strResult, new RecordListTypeToken2(this).getType());
		        } catch (JsonSyntaxException e) {
		            Log.e("iws", "RecordList json转换错误 e:" + e);
                }

                if (recordList.result == null) {
                    AppUtils.showCenterToast(recordList.context, "获取自购记录异常");
                    // Returning here skips the empty-state handling and the state listener at the
                    // end.
                    return;
                } else {
		            if(recordList.result.addition != null) {
                        AppUtils.saveSession(recordList.result.addition.token, recordList.result.addition.money, recordList.result.addition.points);
                        // Besides saving the session, the whole addition object is stored and the
                        // "update_userinfo_spe" message is sent.
                        AppUtils.setAdditionInfo(recordList.result.addition);
                        AppUtils.sendMsgBroadcast(recordList.context, "update_userinfo_spe");
                    }
                    if(recordList.result.status == 0) {
			    		recordList.pageNumber = recordList.result.model.pn;
                        // A positive l means another page exists. For example, pn 2 with l 3 gives
                        // nextPage 3; otherwise nextPage becomes -1 and markNoMore is called on
                        // the view.
                        if(recordList.result.model.l > 0) {
                            recordList.nextPage = recordList.result.model.pn + 1;
                        } else {
                            recordList.nextPage = -1;// 已没有分页下一页
                            RecordListViewForMainOrder.markNoMore(recordList);
                        }

                        if(recordList.result.model.data != null) {
			    		    recordList.items.addAll(recordList.result.model.data);
                            // Unpaid orders are converted only when the page also has a data list.
                            if(recordList.result.model.orderUnpay != null && recordList.result.model.orderUnpay.size() > 0) {
                                for(int i = 0; i < recordList.result.model.orderUnpay.size(); i++) {
				                    OrderItemModel model = new OrderItemModel();
				                    OrderUnpayModel item = recordList.result.model.orderUnpay.get(i);
				                    model.id = item.id;
				                    model.cn = item.gameName;
				                    model.issue = item.issueNumber;
				                    model.t = item.createTime;
				                    // money is turned into text because the row model keeps it as
				                    // a string.
				                    model.money = (new StringBuilder(String.valueOf(item.money))).toString();
	                                // Type codes 0, 1 and 2 map to the labels that
	                                // RecordListItemClickListener2 compares; any other code leaves
	                                // model.type as OrderItemModel initialises it.
	                                if(item.type == 0)
	                                    model.type = "自购";
	                                else
	                                if(item.type == 1)
	                                    model.type = "合买";
	                                else
	                                if(item.type == 2)
	                                    model.type = "追期";
				                    model.status = "等待支付";
				                    model.isUnpay = true;
                                    // Converted rows go into allItems, not items; they reach the
                                    // list only through GetPending below.
                                    recordList.allItems.add(model);
				                }
				            }

                            if(recordList.allItems != null && recordList.allItems.size() > 0) {
				                // GetPending's rows are inserted at the front, and the sort then
				                // orders everything by OrderItemModel's natural ordering.
				                recordList.items.addAll(0, recordList.GetPending(recordList.allItems));
                            }
                            Collections.sort(recordList.items);
                            recordList.adapter.notifyDataSetChanged();
                            try {
				                // Scrolls to the row after the view's saved position; a failure is
				                // caught and only printed.
				                recordList.listView.setSelection(recordList.position + 1);
				            } catch (Exception e) {
				                Log.v("GetuiSdkDemo", "printStackTrace " + recordList.position + "1");
				                e.printStackTrace();
				            }
                        }
                        if(recordList.items.size() > 0) {
                            recordList.listView.getFooterViewsCount();
                        }
                    } else {
                        AppUtils.showCenterToast(recordList.context, recordList.result.msg);
                    }
                }
            }

            // The empty layout appears only when both items and allItems are empty, and the state
            // listener learns the outcome in either case.
            if (recordList.items.size() == 0 && recordList.allItems.size() == 0) {
                recordList.emptyLayout.setVisibility(View.VISIBLE);
                recordList.listView.setVisibility(View.GONE);
                if (recordList.clickListener != null) {
                    recordList.clickListener.onEmpty();
                }
            } else {
                recordList.emptyText.setVisibility(View.GONE);
                recordList.emptyLayout.setVisibility(View.GONE);
                recordList.listView.setVisibility(View.VISIBLE);
                if (recordList.clickListener != null) {
                    recordList.clickListener.onNotEmpty();
                }
            }
		} catch (Exception e) {
	        Log.e("iws", "RecordList e:" + e);
		}
    }

    final RecordListViewForMainOrder recordList;
    private final int pageIndex;
}
