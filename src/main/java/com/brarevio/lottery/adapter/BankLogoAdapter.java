/*
 * Lists bank cards with a logo, bank name and card number, and draws a divider only below the last
 * row. Each row's views are found once and cached in a BankLogoHolder stored as the view's tag.
 * The card list passed to the constructor is read directly, so the caller must call
 * notifyDataSetChanged after changing it.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.Bank3Model;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

public final class BankLogoAdapter
  extends BaseAdapter
{
  private ArrayList<Bank3Model> bankCards;
  private Context context;
  private LayoutInflater inflater;
  
  public BankLogoAdapter(Context context, ArrayList<Bank3Model> bankCards)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.bankCards = bankCards;
  }
  
  public final int getCount()
  {
    return this.bankCards.size();
  }
  
  public final Object getItem(int position)
  {
    return this.bankCards.get(position);
  }
  
  public final long getItemId(int position)
  {
    return position;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    BankLogoHolder holder;
    if (convertView == null)
    {
      holder = new BankLogoHolder(this, (byte)0);
      convertView = this.inflater.inflate(R.layout.item_bank_logo, null);
      holder.logo = ((ImageView)convertView.findViewById(R.id.logo));
      holder.bankName = ((TextView)convertView.findViewById(R.id.bank_name));
      holder.cardNumber = ((TextView)convertView.findViewById(R.id.card_number));
      holder.divider = convertView.findViewById(R.id.bank_logo_divider);
      convertView.setTag(holder);
    }
    else
    {
      holder = (BankLogoHolder)convertView.getTag();
    }
    // Both branches are needed because a recycled view keeps the visibility set for its previous
    // position. For example, with 3 cards only position 2 shows the divider.
    if (position == this.bankCards.size() - 1) {
      holder.divider.setVisibility(View.VISIBLE);
    } else {
      holder.divider.setVisibility(View.GONE);
    }
    Bank3Model bankCard = this.bankCards.get(position);
    holder.bankName.setText(bankCard.bankname);
    holder.cardNumber.setText(bankCard.card);
    // The logo drawable is looked up by a name built from the bank code, so a card with bankcode c
    // needs a drawable named bank_c.
    holder.logo.setBackgroundResource(AppUtils.getDrawableIdByName("bank_" + bankCard.bankcode));
    return convertView;
  }
}
