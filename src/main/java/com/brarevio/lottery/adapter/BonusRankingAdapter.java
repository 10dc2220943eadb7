package com.brarevio.lottery.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.model.BonusRakingModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public final class BonusRankingAdapter
  extends BaseAdapter
{
  private Context context;
  private FinalBitmap imageLoader;
  private LayoutInflater inflater;
  private List<BonusRakingModel> rankings = new ArrayList();
  
  public BonusRankingAdapter(Context paramContext, List<BonusRakingModel> paramList)
  {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
    this.rankings = paramList;
    this.imageLoader = FinalBitmap.create(paramContext);
    this.imageLoader.b(2130837782);
    this.imageLoader.a(2130837782);
  }
  
  public final int getCount()
  {
    if (this.rankings == null) {
      return 0;
    }
    return this.rankings.size();
  }
  
  public final Object getItem(int paramInt)
  {
    return this.rankings.get(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    BonusRankingHolder localBonusRankingHolder;
    if (paramView == null)
    {
      localBonusRankingHolder = new BonusRankingHolder(this, (byte)0);
      paramView = this.inflater.inflate(2130903130, null);
      localBonusRankingHolder.name = ((TextView)paramView.findViewById(2131165444));
      localBonusRankingHolder.bonus = ((TextView)paramView.findViewById(2131165445));
      localBonusRankingHolder.rank = ((TextView)paramView.findViewById(2131165662));
      localBonusRankingHolder.avatar = ((CircleImageView)paramView.findViewById(2131165783));
      localBonusRankingHolder.medal = ((ImageView)paramView.findViewById(2131166005));
      paramView.setTag(localBonusRankingHolder);
    }
    else
    {
      localBonusRankingHolder = (BonusRankingHolder)paramView.getTag();
    }
    BonusRakingModel localBonusRakingModel = (BonusRakingModel)this.rankings.get(paramInt);
    int[] arrayOfInt = AppUtils.getRedPacketLevel(localBonusRakingModel.gp);
    if ((arrayOfInt[0] > 0) && (arrayOfInt[0] <= 8))
    {
      localBonusRankingHolder.medal.setImageResource(arrayOfInt[2]);
      localBonusRankingHolder.medal.setVisibility(0);
    }
    else
    {
      localBonusRankingHolder.medal.setVisibility(8);
    }
    localBonusRankingHolder.name.setText(localBonusRakingModel.DisNickName);
    localBonusRankingHolder.bonus.setText(Html.fromHtml(new StringBuilder("累积中<font color=\"#d24c0a\">").append(localBonusRakingModel.Bonus).append("</font>元").toString()));
    this.imageLoader.display(localBonusRankingHolder.avatar, localBonusRakingModel.pic);
    localBonusRankingHolder.avatar.postInvalidate();
    localBonusRankingHolder.rank.setTextColor(this.context.getResources().getColor(2131099649));
    if (paramInt == 0)
    {
      localBonusRankingHolder.rank.setText("1");
      localBonusRankingHolder.rank.setBackgroundResource(2130838378);
      localBonusRankingHolder.rank.setVisibility(0);
    }
    else if (paramInt == 1)
    {
      localBonusRankingHolder.rank.setText("2");
      localBonusRankingHolder.rank.setBackgroundResource(2130838376);
      localBonusRankingHolder.rank.setVisibility(0);
    }
    else if (paramInt == 2)
    {
      localBonusRankingHolder.rank.setText("3");
      localBonusRankingHolder.rank.setBackgroundResource(2130838377);
      localBonusRankingHolder.rank.setVisibility(0);
    }
    else
    {
      localBonusRankingHolder.rank.setTextColor(this.context.getResources().getColor(2131099686));
      localBonusRankingHolder.rank.setText(paramInt + 1 + "");
      localBonusRankingHolder.rank.setBackgroundResource(2131099660);
      localBonusRankingHolder.rank.setVisibility(0);
    }
    return paramView;
  }
}
