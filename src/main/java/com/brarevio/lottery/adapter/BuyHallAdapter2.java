package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.model.BuyHallModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BounsPlusAnimationView;

import java.util.ArrayList;

public final class BuyHallAdapter2
  extends BaseAdapter
{
  private boolean animating = false;
  private ArrayList<BuyHallModel> buyHalls;
  private Context context;
  private LayoutInflater inflater;
  
  public BuyHallAdapter2(Context paramContext, ArrayList<BuyHallModel> paramArrayList)
  {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
    this.buyHalls = paramArrayList;
  }
  
  public final void startAnimation()
  {
    this.animating = true;
    notifyDataSetChanged();
  }
  
  public final int getCount()
  {
    return this.buyHalls.size();
  }
  
  public final Object getItem(int paramInt)
  {
    return this.buyHalls.get(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    BonusViewHolder localBonusViewHolder;
    BuyHallModel localBuyHallModel = (BuyHallModel)this.buyHalls.get(paramInt);
    GameModel localGameModel = (GameModel)CbbApplication.gameModels.get(localBuyHallModel.n);
    if (paramView == null)
    {
      localBonusViewHolder = new BonusViewHolder(this, (byte)0);
      paramView = this.inflater.inflate(2130903132, null);
      localBonusViewHolder.layout = ((RelativeLayout)paramView.findViewById(2131166032));
      localBonusViewHolder.icon = ((ImageView)paramView.findViewById(2131166033));
      localBonusViewHolder.statusIcon = ((ImageView)paramView.findViewById(2131166034));
      localBonusViewHolder.titleView = ((TextView)paramView.findViewById(2131166035));
      localBonusViewHolder.leftIcon = ((ImageView)paramView.findViewById(2131166036));
      localBonusViewHolder.rightIcon = ((ImageView)paramView.findViewById(2131166038));
      localBonusViewHolder.subtitleView = ((TextView)paramView.findViewById(2131165661));
      localBonusViewHolder.animationView = ((BounsPlusAnimationView)paramView.findViewById(2131166039));
      localBonusViewHolder.divider = paramView.findViewById(2131166040);
      paramView.setTag(localBonusViewHolder);
    }
    else
    {
      localBonusViewHolder = (BonusViewHolder)paramView.getTag();
    }
    if (paramInt % 2 == 0) {
      localBonusViewHolder.divider.setVisibility(0);
    } else {
      localBonusViewHolder.divider.setVisibility(4);
    }
    if (localGameModel != null)
    {
      localBonusViewHolder.icon.setImageResource(localGameModel.picResource);
      if (AppUtils.getGameCategory(localGameModel.gameCode) == 2) {
        localBonusViewHolder.titleView.setText("足球单场");
      } else if (AppUtils.getGameCategory(localGameModel.gameCode) == 3) {
        localBonusViewHolder.titleView.setText("竞彩足球");
      } else if (AppUtils.getGameCategory(localGameModel.gameCode) == 4) {
        localBonusViewHolder.titleView.setText("竞彩篮球");
      } else {
        localBonusViewHolder.titleView.setText(localBuyHallModel.cn);
      }
    }
    localBonusViewHolder.subtitleView.setText(localBuyHallModel.info);
    if ((localGameModel != null) && (localBuyHallModel.bo) && (!localGameModel.isGaoPin)) {
      localBonusViewHolder.leftIcon.setVisibility(0);
    } else {
      localBonusViewHolder.leftIcon.setVisibility(8);
    }
    localBonusViewHolder.rightIcon.setVisibility(8);
    localBonusViewHolder.animationView.setVisibility(8);
    localBonusViewHolder.statusIcon.setVisibility(8);
    if (localBuyHallModel.st == 1)
    {
      if (this.animating)
      {
        localBonusViewHolder.animationView.setVisibility(0);
        localBonusViewHolder.animationView.startAnimations();
      }
    }
    else if (localBuyHallModel.st == 2)
    {
      localBonusViewHolder.statusIcon.setImageResource(2130837564);
      localBonusViewHolder.statusIcon.setVisibility(0);
    }
    else if (localBuyHallModel.st == 3)
    {
      localBonusViewHolder.statusIcon.setImageResource(2130837565);
      localBonusViewHolder.statusIcon.setVisibility(0);
    }
    else if (localBuyHallModel.st == 4)
    {
      localBonusViewHolder.rightIcon.setVisibility(0);
      localBonusViewHolder.leftIcon.setVisibility(8);
    }
    return paramView;
  }
}
