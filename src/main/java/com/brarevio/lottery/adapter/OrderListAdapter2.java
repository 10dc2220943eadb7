/*
 * Lists a user's orders, grouping rows under a month-and-day header and offering a delete checkbox
 * on closed orders in edit mode. Each row's checkbox gets an OrderDeleteClickListener that flips
 * the order's deleteChecked flag and redraws the list. buildDeleteIds then collects the checked
 * closed orders into one id string. setEditMode switches the checkbox display and clears every
 * check when edit mode ends. A row's date header depends on the entry before it in the same orders
 * list.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.OrderDeleteIdsModel;
import com.brarevio.lottery.model.OrderItemModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

/**
 * 方案列表
 *
 */
public final class OrderListAdapter2 extends BaseAdapter{
	private LayoutInflater inflater ;
	private ArrayList<OrderItemModel> orders ;
	
	private boolean editMode = false ;
	
	private Context context ;
	
	public OrderListAdapter2(Context context, ArrayList<OrderItemModel> orders) {
		this.context = context ;
		inflater = LayoutInflater.from(context) ;
		this.orders = orders ;
	}
	
	/**
	 * 构建出要删除的ids
	 * @return
	 */
	public OrderDeleteIdsModel buildDeleteIds() {
		// Checked, closed orders 12 (unpaid) and 15 give "12|unpay,15" with idCount 2; with none
		// checked the ids are empty and the count is 0. Orders that are checked but that
		// AppUtils.isIssueClosed does not accept are left out.
		OrderDeleteIdsModel m = new OrderDeleteIdsModel() ;
		int count = 0 ;
		String deleteIds = "" ;
		for(int i = 0 ; i < orders.size() ; i ++) {
			if(orders.get(i).deleteChecked && AppUtils.isIssueClosed(orders.get(i).status)) {
				if(orders.get(i).isUnpay) {
					deleteIds = deleteIds + orders.get(i).id + "|unpay," ;
				}
				else {
					deleteIds = deleteIds + orders.get(i).id + "," ;
				}
				count ++ ;
			}
		}
		
		if(deleteIds.endsWith(",")) {
			//去掉尾部的逗号
			deleteIds = deleteIds.substring(0, deleteIds.length() - 1) ;
		}
		
		m.deleteIds = deleteIds ;
		m.idCount = count ;
		return m ;
	}
	
	/**
	 * 是否是编辑模式
	 * @param isEditMode
	 */
	public void setEditMode(boolean isEditMode) {
		editMode = isEditMode ;
		// Leaving edit mode clears every check, so the next edit session starts with nothing
		// selected.
		if(!editMode) {
			for(int i = 0 ; i < orders.size() ; i ++) {
				orders.get(i).deleteChecked = false ;
			}
		}
		
		notifyDataSetChanged() ;
	}
	
	public int getCount() {
		return orders.size() ;
	}

	public Object getItem(int position) {
		return orders.get(position) ;
	}

	public long getItemId(int position) {
		return position ;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderViewHolder2 viewHolder ;
		if (convertView == null) {
			viewHolder = new OrderViewHolder2();
			
			convertView = inflater.inflate(R.layout.order_center_listitem_2, null);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.nameText);
			viewHolder.issueText = (TextView) convertView.findViewById(R.id.orderIssueText);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.titleText);
			viewHolder.moneyText = (TextView) convertView.findViewById(R.id.moneyText);
			viewHolder.statusText = (TextView) convertView.findViewById(R.id.statusText);
			viewHolder.checkBox = (ImageView) convertView.findViewById(R.id.checkBox) ;
			viewHolder.topDivider = convertView.findViewById(R.id.topDivider) ;
			viewHolder.monthText = (TextView) convertView.findViewById(R.id.monthText) ;
			viewHolder.dayText = (TextView) convertView.findViewById(R.id.dayText) ;
			viewHolder.bottomDivider = convertView.findViewById(R.id.bottomDivider) ;
			viewHolder.footerDivider = convertView.findViewById(R.id.footerDivider) ;
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OrderViewHolder2) convertView.getTag();
		}
		
		// The dividers are reset first because a reused row may still show them from its previous
		// order.
		viewHolder.topDivider.setVisibility(View.INVISIBLE) ;
		viewHolder.bottomDivider.setVisibility(View.INVISIBLE) ;
		
		//填充数据
		final OrderItemModel order = orders.get(position);
		final OrderItemModel preOrder = position == 0 ? null : orders.get(position - 1) ;
		if(position == orders.size() - 1) {
			//最后一个方案加上底部分隔线
			viewHolder.footerDivider.setVisibility(View.VISIBLE) ;
		} else {
			viewHolder.footerDivider.setVisibility(View.GONE) ;
		}
		
		if(preOrder == null) {
			//添加日月分割
			viewHolder.topDivider.setVisibility(View.VISIBLE) ;
			viewHolder.bottomDivider.setVisibility(View.VISIBLE) ;
			final String dateStr = order.t ;
			// The order time t is read as a dash-separated date, a space, then a time. The month
			// lies between the first and last '-' and is parsed as an int to drop a leading zero;
			// the day runs from the last '-' to the last space. So "x-03-07 14:20:00" gives 3 and
			// "07".
			final String monthStr = "" + Integer.parseInt(dateStr.substring(dateStr.indexOf("-") + 1, dateStr.lastIndexOf("-"))) ; //去掉月的0
			final String dayStr = dateStr.substring(dateStr.lastIndexOf("-") + 1, dateStr.lastIndexOf(" ")) ; //取日
			viewHolder.monthText.setText(monthStr + "月") ;
			viewHolder.dayText.setText(dayStr) ;
		} else {
			final String dateStr = order.t ;
			final String monthStr = "" + Integer.parseInt(dateStr.substring(dateStr.indexOf("-") + 1, dateStr.lastIndexOf("-"))) ; //去掉月的0
			final String dayStr = dateStr.substring(dateStr.lastIndexOf("-") + 1, dateStr.lastIndexOf(" ")) ; //取日
			
			final String dateStrPre = preOrder.t ;
			final String monthStrPre = "" + Integer.parseInt(dateStrPre.substring(dateStrPre.indexOf("-") + 1, dateStrPre.lastIndexOf("-"))) ; //去掉月的0
			final String dayStrPre = dateStrPre.substring(dateStrPre.lastIndexOf("-") + 1, dateStrPre.lastIndexOf(" ")) ; //取日
			
			// Only the month and day are compared with the previous order; when both match, the
			// header is hidden and its texts are blanked.
			if((monthStr ).equals(monthStrPre) && dayStr.equals(dayStrPre)) {
				//不添加日月分割
				viewHolder.topDivider.setVisibility(View.INVISIBLE) ;
				viewHolder.bottomDivider.setVisibility(View.INVISIBLE) ;
				viewHolder.monthText.setText("") ;
				viewHolder.dayText.setText("") ;
			} else {
				//添加日月分割
				viewHolder.topDivider.setVisibility(View.VISIBLE) ;
				viewHolder.bottomDivider.setVisibility(View.VISIBLE) ;
				final String monthStrShow = monthStr ;
				final String dayStrShow = dayStr ;
				viewHolder.monthText.setText(monthStrShow + "月") ;
				viewHolder.dayText.setText(dayStrShow) ;
			}
		}
		
		viewHolder.nameText.setText(order.cn);
		viewHolder.issueText.setText(order.issue + "期");
		String timeStr = order.t ;
		// Shows the part after the first space, for example 14:20:00.
		viewHolder.timeText.setText(timeStr.substring(timeStr.indexOf(" ") + 1));
		
		String orderType = order.type ;
		// Only the two order types named here get a colored label; any other type is shown as
		// plain text.
		if (orderType.equals("追期")) {
			orderType = "<font color=\"#70b2e4\">" + orderType + "</font>";
		} else if (orderType.equals("合买")) {
			if(order.isautocoop) orderType = "<font color=\"#e1a864\">定制合买</font>";
			else orderType = "<font color=\"#e1a864\">" + orderType + "</font>";
		}
		viewHolder.moneyText.setText(Html.fromHtml(order.money + "元 " + orderType));
		// A win shows bonus plus plusbonus, so 100 and 20 give ¥120. A finished order whose status
		// is 未中奖 or 成功 is shown as 未中奖 in gray.
		if (order.bonus > 0) {
			viewHolder.statusText.setText(Html.fromHtml("<font color=\"#d24c0a\">&yen;" + (order.bonus + order.plusbonus) + "</font>"));
		} else if (order.isfinished && ("未中奖".equals(order.status == null ? "" : order.status.trim()) || "成功".equals(order.status))) {
			viewHolder.statusText.setText("未中奖");
			viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_gray)) ;
		} else {
			// For these two games, a waiting status is replaced by AppUtils.getDrawHint for the
			// game name.
			if((order.cn.equals("双色球") || order.cn.equals("超级大乐透"))&&(order.status.equals("等待开奖"))){
				viewHolder.statusText.setText(AppUtils.getDrawHint(order.cn));
			}else {
				viewHolder.statusText.setText(order.status);
			}
			if (order.status.equals("购买失败") || order.status.equals("等待支付")) {
				viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_orange)) ;
			} else {
				viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_middle_orange)) ;
			}
		}
		
		//填充选择框
		if(editMode) {
			// Only orders that isIssueClosed accepts get a checkbox, which matches the filter in
			// buildDeleteIds. The listener is rebuilt on each bind, so a reused row toggles its
			// current order.
			if(AppUtils.isIssueClosed(order.status)) {
				//已完成的订单才能删除
				viewHolder.checkBox.setVisibility(View.VISIBLE) ;
				if(order.deleteChecked) {
					viewHolder.checkBox.setImageResource(R.drawable.order_check_checked) ;
				}
				else {
					viewHolder.checkBox.setImageResource(R.drawable.order_check_normal) ;
				}
				
				viewHolder.checkBox.setOnClickListener(new OrderDeleteClickListener(this, order)) ;
			} else {
				viewHolder.checkBox.setVisibility(View.INVISIBLE) ;
			}
			
			// In edit mode the top divider is hidden and the bottom one is shown, overriding the
			// date-header choice above.
			viewHolder.topDivider.setVisibility(View.INVISIBLE) ;
			viewHolder.bottomDivider.setVisibility(View.VISIBLE) ;
		} else {
			viewHolder.checkBox.setVisibility(View.GONE) ;
		}
		
		return convertView;
	}
}
