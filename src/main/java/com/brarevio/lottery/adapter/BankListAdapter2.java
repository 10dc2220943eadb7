/*
 * Shows a fixed list of bank types as plain text labels, one per row, for picking a bank. A row
 * position maps to a bank through the bankTypes array, so getBankType and getItem return the entry
 * that the row displays. clearHighlight turns off the label background for every row bound after
 * it is called.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.BankType;

public final class BankListAdapter2
  extends BaseAdapter
{
  /**
   * Array order is both the display order and the position mapping. The 35 entries take positions
   * 0 to 34, and inserting an entry shifts every later position by one.
   */
  private BankType[] bankTypes = { BankType.农业银行, BankType.建设银行, BankType.工商银行, BankType.邮政储蓄银行, BankType.中国银行, BankType.农村信用合作社, BankType.招商银行, BankType.交通银行, BankType.光大银行, BankType.中信银行, BankType.民生银行, BankType.兴业银行, BankType.平安银行, BankType.广东发展银行, BankType.上海浦东发展银行, BankType.广州农村商业银行, BankType.华夏银行, BankType.广州银行, BankType.宁波银行, BankType.北京银行, BankType.农村商业银行, BankType.农村合作银行, BankType.南京银行, BankType.上海银行, BankType.渤海银行, BankType.成都农村商业银行, BankType.东亚银行, BankType.杭州银行, BankType.花旗银行, BankType.江苏银行, BankType.南昌银行, BankType.宁夏银行, BankType.渣打银行, BankType.长沙银行, BankType.重庆银行 };
  private Context context;
  /**
   * Starts true and only clearHighlight changes it, so once cleared it stays cleared for the
   * adapter's life.
   */
  private boolean highlight = true;
  private LayoutInflater inflater;
  
  public BankListAdapter2(Context context)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }
  
  public final BankType getBankType(int position)
  {
    return this.bankTypes[position];
  }
  
  public final void clearHighlight()
  {
    this.highlight = false;
    notifyDataSetChanged();
  }

  public final int getCount()
  {
    if (this.bankTypes != null) {
      return this.bankTypes.length;
    }
    return 0;
  }
  
  public final Object getItem(int position)
  {
    return this.bankTypes[position];
  }
  
  public final long getItemId(int position)
  {
    return position;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    BankListHolder holder;
    if (convertView == null)
    {
      holder = new BankListHolder(this, (byte)0);
      convertView = this.inflater.inflate(R.layout.item_string_label, null);
      holder.label = ((TextView)convertView.findViewById(R.id.label));
      convertView.setTag(holder);
    } else {
      holder = (BankListHolder)convertView.getTag();
    }
    if (!this.highlight) {
      // 16777215 is 0x00FFFFFF, whose alpha byte is zero, so the background becomes fully
      // transparent. Before clearHighlight the label keeps whatever background the layout gives
      // it.
      holder.label.setBackgroundColor(16777215);
    }
    // The label is the enum constant's name(), so the identifier itself is the displayed text and
    // renaming a constant changes what users see.
    holder.label.setText(this.bankTypes[position].name());
    return convertView;
  }
}
