package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.model.Bank3Model;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

public final class BankLogoAdapter
  extends BaseAdapter
{
  private ArrayList<Bank3Model> bankCards;
  private Context context;
  private LayoutInflater inflater;
  
  public BankLogoAdapter(Context paramContext, ArrayList<Bank3Model> paramArrayList)
  {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
    this.bankCards = paramArrayList;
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
    BankLogoHolder localBankLogoHolder;
    if (paramView == null)
    {
      localBankLogoHolder = new BankLogoHolder(this, (byte)0);
      paramView = this.inflater.inflate(2130903124, null);
      localBankLogoHolder.logo = ((ImageView)paramView.findViewById(2131165753));
      localBankLogoHolder.bankName = ((TextView)paramView.findViewById(2131165754));
      localBankLogoHolder.cardNumber = ((TextView)paramView.findViewById(2131165755));
      localBankLogoHolder.divider = paramView.findViewById(2131166015);
      paramView.setTag(localBankLogoHolder);
    }
    else
    {
      localBankLogoHolder = (BankLogoHolder)paramView.getTag();
    }
    if (paramInt == this.bankCards.size() - 1) {
      localBankLogoHolder.divider.setVisibility(0);
    } else {
      localBankLogoHolder.divider.setVisibility(8);
    }
    Bank3Model localBank3Model = (Bank3Model)this.bankCards.get(paramInt);
    localBankLogoHolder.bankName.setText(localBank3Model.bankname);
    localBankLogoHolder.cardNumber.setText(localBank3Model.card);
    localBankLogoHolder.logo.setBackgroundResource(AppUtils.getDrawableIdByName("bank_" + localBank3Model.bankcode));
    return paramView;
  }
}
