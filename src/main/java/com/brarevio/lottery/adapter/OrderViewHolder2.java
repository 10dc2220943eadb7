/*
 * Holds the views of one order row; OrderListAdapter2.getView looks them up once and keeps them as
 * the row's tag, so reused rows take them back.
 */
package com.brarevio.lottery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class OrderViewHolder2 {
	public TextView nameText;
	public TextView issueText;
	public TextView timeText;
	public TextView moneyText;
	public TextView statusText;
	public ImageView checkBox; //删除时的按钮
	public View topDivider ; //顶部分隔线，用于月和日的展示
	public TextView monthText ; //月份
	public TextView dayText ; //日期
	public View bottomDivider ; //底部分隔线
	public View footerDivider ; //最底部那个的分隔线
}
