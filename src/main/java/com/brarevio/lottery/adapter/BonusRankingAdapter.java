/*
 * Shows a bonus leaderboard where each row has a rank, avatar, nickname, accumulated bonus and an
 * optional level medal. getView caches the row views in a BonusRankingHolder and derives the medal
 * from AppUtils.getRedPacketLevel. The first three positions get medal backgrounds, while later
 * positions get a plain numbered badge.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.R;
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
    this.imageLoader.b(R.drawable.avatar_loading);
    this.imageLoader.a(R.drawable.avatar_loading);
  }
  
  public final int getCount()
  {
    // A null list gives 0 rows, so the list shows empty instead of failing on size().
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
      convertView = this.inflater.inflate(R.layout.item_bonus_ranking, null);
      // The holder fields use ids whose names differ from their roles: name is iden_text, bonus is
      // league_text and rank is jc_match_time_text.
      holder.name = ((TextView)convertView.findViewById(R.id.iden_text));
      holder.bonus = ((TextView)convertView.findViewById(R.id.league_text));
      holder.rank = ((TextView)convertView.findViewById(R.id.jc_match_time_text));
      holder.avatar = ((CircleImageView)convertView.findViewById(R.id.avatar));
      holder.medal = ((ImageView)convertView.findViewById(R.id.medal));
      convertView.setTag(holder);
    }
    else
    {
      holder = (BonusRankingHolder)convertView.getTag();
    }
    BonusRakingModel ranking = this.rankings.get(position);
    int[] levelInfo = AppUtils.getRedPacketLevel(ranking.gp);
    // Index 0 holds the level and index 2 a drawable resource. The medal shows only for levels 1
    // to 8, so level 0 or 9 hides it.
    if ((levelInfo[0] > 0) && (levelInfo[0] <= 8))
    {
      holder.medal.setImageResource(levelInfo[2]);
      holder.medal.setVisibility(View.VISIBLE);
    }
    else
    {
      holder.medal.setVisibility(View.GONE);
    }
    holder.name.setText(ranking.DisNickName);
    // The amount is wrapped in a font tag so Html.fromHtml colours just the number, which is
    // followed by the yuan unit.
    holder.bonus.setText(Html.fromHtml(new StringBuilder("累积中<font color=\"#d24c0a\">").append(ranking.Bonus).append("</font>元").toString()));
    this.imageLoader.display(holder.avatar, ranking.pic);
    // Requests a redraw of the circular avatar after the loader has been handed the image.
    holder.avatar.postInvalidate();
    // White is set first on every bind, so a row recycled from position 3 or later drops the rank
    // text colour it had.
    holder.rank.setTextColor(this.context.getResources().getColor(R.color.num_white));
    if (position == 0)
    {
      holder.rank.setText("1");
      // Position 0 uses rank_medal_3, position 1 uses rank_medal_1 and position 2 uses
      // rank_medal_2, so the drawable suffix does not match the shown rank.
      holder.rank.setBackgroundResource(R.drawable.rank_medal_3);
      holder.rank.setVisibility(View.VISIBLE);
    }
    else if (position == 1)
    {
      holder.rank.setText("2");
      holder.rank.setBackgroundResource(R.drawable.rank_medal_1);
      holder.rank.setVisibility(View.VISIBLE);
    }
    else if (position == 2)
    {
      holder.rank.setText("3");
      holder.rank.setBackgroundResource(R.drawable.rank_medal_2);
      holder.rank.setVisibility(View.VISIBLE);
    }
    else
    {
      holder.rank.setTextColor(this.context.getResources().getColor(R.color.num_rank_text));
      // Rank text is the position plus one, so position 5 shows 6.
      holder.rank.setText(position + 1 + "");
      holder.rank.setBackgroundResource(R.color.num_k3_green);
      holder.rank.setVisibility(View.VISIBLE);
    }
    return convertView;
  }
}
