/*
 * Shows an array of strings as plain label rows, using the same item layout as the bank list
 * picker. getString and getItem return the entry at the row position. clearHighlight removes the
 * label background for every row bound afterwards.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.brarevio.lottery.R;

public final class StringArrayAdapter
  extends BaseAdapter
{
  private Context context;
  /**
   * Only clearHighlight changes it, and only to false, so the cleared look is permanent for this
   * adapter.
   */
  private boolean highlight = true;
  private LayoutInflater inflater;
  private String[] items;
  
  public StringArrayAdapter(Context context, String[] items)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.items = items;
  }
  
  public final String getString(int position)
  {
    return this.items[position];
  }
  
  public final void clearHighlight()
  {
    this.highlight = false;
    notifyDataSetChanged();
  }
  
  public final int getCount()
  {
    // A null array yields zero rows.
    if (this.items != null) {
      return this.items.length;
    }
    return 0;
  }
  
  public final Object getItem(int position)
  {
    return this.items[position];
  }
  
  public final long getItemId(int position)
  {
    return position;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    StringArrayHolder holder;
    if (convertView == null)
    {
      holder = new StringArrayHolder(this, (byte)0);
      convertView = this.inflater.inflate(R.layout.item_string_label, null);
      holder.label = ((TextView)convertView.findViewById(R.id.label));
      convertView.setTag(holder);
    }
    else
    {
      holder = (StringArrayHolder)convertView.getTag();
    }
    if (!this.highlight) {
      // 16777215 equals 0x00FFFFFF, whose alpha byte is zero, so the background is drawn
      // transparent.
      holder.label.setBackgroundColor(16777215);
    }
    holder.label.setText(this.items[position]);
    return convertView;
  }
}
