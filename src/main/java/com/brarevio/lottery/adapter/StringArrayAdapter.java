package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public final class StringArrayAdapter
  extends BaseAdapter
{
  private Context context;
  private boolean highlight = true;
  private LayoutInflater inflater;
  private String[] items;
  
  public StringArrayAdapter(Context paramContext, String[] paramArrayOfString)
  {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
    this.items = paramArrayOfString;
  }
  
  public final String getString(int paramInt)
  {
    return this.items[paramInt];
  }
  
  public final void clearHighlight()
  {
    this.highlight = false;
    notifyDataSetChanged();
  }
  
  public final int getCount()
  {
    if (this.items != null) {
      return this.items.length;
    }
    return 0;
  }
  
  public final Object getItem(int paramInt)
  {
    return this.items[paramInt];
  }
  
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    StringArrayHolder localStringArrayHolder;
    if (paramView == null)
    {
      localStringArrayHolder = new StringArrayHolder(this, (byte)0);
      paramView = this.inflater.inflate(2130903125, null);
      localStringArrayHolder.label = ((TextView)paramView.findViewById(2131165394));
      paramView.setTag(localStringArrayHolder);
    }
    else
    {
      localStringArrayHolder = (StringArrayHolder)paramView.getTag();
    }
    if (!this.highlight) {
      localStringArrayHolder.label.setBackgroundColor(16777215);
    }
    localStringArrayHolder.label.setText(this.items[paramInt]);
    return paramView;
  }
}
