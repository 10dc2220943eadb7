/*
 * Lists saved bank cards as name and number rows, hiding the row whose card id matches the
 * selected id. The caller passes the card list at construction and calls setSelectedId to pick the
 * hidden card. getView binds each row through a BankCardHolder kept as the view's tag, so a
 * recycled row skips the findViewById calls.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.Bank3Model;

import java.util.ArrayList;

public final class BankCardAdapter
  extends BaseAdapter
{
  private ArrayList<Bank3Model> bankCards;
  private Context context;
  private LayoutInflater inflater;
  /**
   * Id of the card whose row is hidden; null hides nothing, because equals(null) is false.
   */
  private String selectedId;
  
  public BankCardAdapter(Context context, ArrayList<Bank3Model> bankCards)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.bankCards = bankCards;
  }
  
  public final void setSelectedId(String selectedId)
  {
    this.selectedId = selectedId;
    // A rebind is needed because visibility is only decided inside getView.
    notifyDataSetChanged();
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
    BankCardHolder holder;
    if (convertView == null)
    {
      holder = new BankCardHolder(this, (byte)0);
      convertView = this.inflater.inflate(R.layout.item_bank_card, null);
      holder.bankName = ((TextView)convertView.findViewById(R.id.item_name_text));
      holder.cardNumber = ((TextView)convertView.findViewById(R.id.item_number_text));
      convertView.setTag(holder);
    }
    else
    {
      holder = (BankCardHolder)convertView.getTag();
    }
    Bank3Model bankCard = this.bankCards.get(position);
    // The card goes under a separate key, so the holder stored by setTag(Object) stays intact.
    convertView.setTag(R.id.abc_abc, bankCard);
    // The hidden row still counts in getCount; it is collapsed with GONE, not removed from the
    // list.
    if (bankCard.id.equals(this.selectedId)) {
      convertView.setVisibility(View.GONE);
    } else {
      convertView.setVisibility(View.VISIBLE);
    }
    holder.bankName.setText(bankCard.bankname + "：");
    // Type 1 gets the savings-card suffix, and every other type value gets the credit-card suffix.
    if (bankCard.type == 1) {
      holder.cardNumber.setText(bankCard.card + "  储蓄卡");
    } else {
      holder.cardNumber.setText(bankCard.card + "  信用卡");
    }
    return convertView;
  }
}
