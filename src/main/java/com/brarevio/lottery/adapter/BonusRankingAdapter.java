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
  
  public BonusRankingAdapter(Context context, List<BonusRakingModel> rankings)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.rankings = rankings;
    this.imageLoader = FinalBitmap.create(context);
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
  
  public final Object getItem(int position)
  {
    return this.rankings.get(position);
  }
  
  public final long getItemId(int position)
  {
    return position;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    BonusRankingHolder holder;
    if (convertView == null)
    {
      holder = new BonusRankingHolder(this, (byte)0);
      convertView = this.inflater.inflate(2130903130, null);
      holder.name = ((TextView)convertView.findViewById(2131165444));
      holder.bonus = ((TextView)convertView.findViewById(2131165445));
      holder.rank = ((TextView)convertView.findViewById(2131165662));
      holder.avatar = ((CircleImageView)convertView.findViewById(2131165783));
      holder.medal = ((ImageView)convertView.findViewById(2131166005));
      convertView.setTag(holder);
    }
    else
    {
      holder = (BonusRankingHolder)convertView.getTag();
    }
    BonusRakingModel ranking = (BonusRakingModel)this.rankings.get(position);
    int[] levelInfo = AppUtils.getRedPacketLevel(ranking.gp);
    if ((levelInfo[0] > 0) && (levelInfo[0] <= 8))
    {
      holder.medal.setImageResource(levelInfo[2]);
      holder.medal.setVisibility(0);
    }
    else
    {
      holder.medal.setVisibility(8);
    }
    holder.name.setText(ranking.DisNickName);
    holder.bonus.setText(Html.fromHtml(new StringBuilder("累积中<font color=\"#d24c0a\">").append(ranking.Bonus).append("</font>元").toString()));
    this.imageLoader.display(holder.avatar, ranking.pic);
    holder.avatar.postInvalidate();
    holder.rank.setTextColor(this.context.getResources().getColor(2131099649));
    if (position == 0)
    {
      holder.rank.setText("1");
      holder.rank.setBackgroundResource(2130838378);
      holder.rank.setVisibility(0);
    }
    else if (position == 1)
    {
      holder.rank.setText("2");
      holder.rank.setBackgroundResource(2130838376);
      holder.rank.setVisibility(0);
    }
    else if (position == 2)
    {
      holder.rank.setText("3");
      holder.rank.setBackgroundResource(2130838377);
      holder.rank.setVisibility(0);
    }
    else
    {
      holder.rank.setTextColor(this.context.getResources().getColor(2131099686));
      holder.rank.setText(position + 1 + "");
      holder.rank.setBackgroundResource(2131099660);
      holder.rank.setVisibility(0);
    }
    return convertView;
  }
}
