package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.model.BasketballPlayerModel;

import java.util.ArrayList;

public final class BasketballPlayerAdapter
  extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  private ArrayList<BasketballPlayerModel> players;
  
  public BasketballPlayerAdapter(Context paramContext, ArrayList<BasketballPlayerModel> paramArrayList)
  {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
    this.players = paramArrayList;
  }
  
  public final int getCount()
  {
    return this.players.size();
  }
  
  public final Object getItem(int paramInt)
  {
    return this.players.get(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ViewFinder localViewFinder;
    if (paramView == null)
    {
      paramView = this.inflater.inflate(2130903128, null);
      localViewFinder = new ViewFinder(paramView);
      paramView.setTag(localViewFinder);
    }
    else
    {
      localViewFinder = (ViewFinder)paramView.getTag();
    }
    TextView localTextView1 = (TextView)localViewFinder.findView(2131166019);
    TextView localTextView2 = (TextView)localViewFinder.findView(2131166017);
    TextView localTextView3 = (TextView)localViewFinder.findView(2131166016);
    TextView localTextView4 = (TextView)localViewFinder.findView(2131166018);
    BasketballPlayerModel localBasketballPlayerModel = (BasketballPlayerModel)this.players.get(paramInt);
    localTextView1.setText(String.valueOf(paramInt + 1));
    localTextView2.setText(localBasketballPlayerModel.teamname);
    localTextView3.setText(localBasketballPlayerModel.name);
    localTextView4.setText(localBasketballPlayerModel.value);
    return paramView;
  }
}
