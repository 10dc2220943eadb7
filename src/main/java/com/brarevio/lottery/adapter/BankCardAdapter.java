package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.model.Bank3Model;

import java.util.ArrayList;

public final class BankCardAdapter
  extends BaseAdapter
{
  private ArrayList<Bank3Model> bankCards;
  private Context context;
  private LayoutInflater inflater;
  private String selectedId;
  
  public BankCardAdapter(Context paramContext, ArrayList<Bank3Model> paramArrayList)
  {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
    this.bankCards = paramArrayList;
  }
  
  public final void setSelectedId(String paramString)
  {
    this.selectedId = paramString;
    notifyDataSetChanged();
  }
  
  public final int getCount()
  {
    return this.bankCards.size();
  }
  
  public final Object getItem(int paramInt)
  {
    return this.bankCards.get(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    BankCardHolder localBankCardHolder;
    if (paramView == null)
    {
      localBankCardHolder = new BankCardHolder(this, (byte)0);
      paramView = this.inflater.inflate(2130903123, null);
      localBankCardHolder.bankName = ((TextView)paramView.findViewById(2131166013));
      localBankCardHolder.cardNumber = ((TextView)paramView.findViewById(2131166014));
      paramView.setTag(localBankCardHolder);
    }
    else
    {
      localBankCardHolder = (BankCardHolder)paramView.getTag();
    }
    Bank3Model localBank3Model = (Bank3Model)this.bankCards.get(paramInt);
    paramView.setTag(2131166012, localBank3Model);
    if (localBank3Model.id.equals(this.selectedId)) {
      paramView.setVisibility(8);
    } else {
      paramView.setVisibility(0);
    }
    localBankCardHolder.bankName.setText(localBank3Model.bankname + "：");
    if (localBank3Model.type == 1) {
      localBankCardHolder.cardNumber.setText(localBank3Model.card + "  储蓄卡");
    } else {
      localBankCardHolder.cardNumber.setText(localBank3Model.card + "  信用卡");
    }
    return paramView;
  }
}
