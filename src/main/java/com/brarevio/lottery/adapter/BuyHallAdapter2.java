/*
 * Renders the buy hall list of games, each row with an icon, title, subtitle and status markers.
 * getView looks up the row's game definition in CbbApplication.gameModels and caches the row views
 * in a BonusViewHolder. It then hides every status element before showing the one that matches the
 * row's st value. startAnimation turns on the bonus animation for st 1 rows on every later bind.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.model.BuyHallModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BounsPlusAnimationView;

import java.util.ArrayList;

public final class BuyHallAdapter2
  extends BaseAdapter
{
  /**
   * Starts false and only startAnimation sets it; nothing here turns it back off.
   */
  private boolean animating = false;
  private ArrayList<BuyHallModel> buyHalls;
  private Context context;
  private LayoutInflater inflater;
  
  public BuyHallAdapter2(Context context, ArrayList<BuyHallModel> buyHalls)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.buyHalls = buyHalls;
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
  
  public final Object getItem(int position)
  {
    return this.buyHalls.get(position);
  }
  
  public final long getItemId(int position)
  {
    return position;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    BonusViewHolder holder;
    BuyHallModel buyHall = this.buyHalls.get(position);
    // Looked up before the view check because both paths need it; it is null when buyHall.n has no
    // entry.
    GameModel gameModel = CbbApplication.gameModels.get(buyHall.n);
    if (convertView == null)
    {
      holder = new BonusViewHolder(this, (byte)0);
      convertView = this.inflater.inflate(R.layout.item_buy_hall_game, null);
      holder.layout = ((RelativeLayout)convertView.findViewById(R.id.buy_hall2_layout));
      holder.icon = ((ImageView)convertView.findViewById(R.id.buy_hall2_icon));
      holder.statusIcon = ((ImageView)convertView.findViewById(R.id.status_icon));
      holder.titleView = ((TextView)convertView.findViewById(R.id.buy_hall2_title_view));
      holder.leftIcon = ((ImageView)convertView.findViewById(R.id.left_icon));
      holder.rightIcon = ((ImageView)convertView.findViewById(R.id.right_icon));
      holder.subtitleView = ((TextView)convertView.findViewById(R.id.subtitle_view));
      holder.animationView = ((BounsPlusAnimationView)convertView.findViewById(R.id.animation_view));
      holder.divider = convertView.findViewById(R.id.activity_image_divider);
      convertView.setTag(holder);
    }
    else
    {
      holder = (BonusViewHolder)convertView.getTag();
    }
    // Even positions show the divider, and odd ones use INVISIBLE so they keep its space. For
    // example, position 4 shows it and position 5 hides it.
    if (position % 2 == 0) {
      holder.divider.setVisibility(View.VISIBLE);
    } else {
      holder.divider.setVisibility(View.INVISIBLE);
    }
    // The icon and title are only written when a game model is found.
    if (gameModel != null)
    {
      holder.icon.setImageResource(gameModel.picResource);
      // Categories 2, 3 and 4 use fixed titles for single-match football, football and basketball;
      // any other category shows the hall's own cn text.
      if (AppUtils.getGameCategory(gameModel.gameCode) == 2) {
        holder.titleView.setText("足球单场");
      } else if (AppUtils.getGameCategory(gameModel.gameCode) == 3) {
        holder.titleView.setText("竞彩足球");
      } else if (AppUtils.getGameCategory(gameModel.gameCode) == 4) {
        holder.titleView.setText("竞彩篮球");
      } else {
        holder.titleView.setText(buyHall.cn);
      }
    }
    holder.subtitleView.setText(buyHall.info);
    // The left icon needs all three conditions: a known game, bo true, and a game that is not
    // isGaoPin.
    if ((gameModel != null) && (buyHall.bo) && (!gameModel.isGaoPin)) {
      holder.leftIcon.setVisibility(View.VISIBLE);
    } else {
      holder.leftIcon.setVisibility(View.GONE);
    }
    // These three are hidden before the st branches, so each recycled row starts clean and only
    // the branch for its status shows anything. Any st value outside 1 to 4 leaves all of them
    // hidden.
    holder.rightIcon.setVisibility(View.GONE);
    holder.animationView.setVisibility(View.GONE);
    holder.statusIcon.setVisibility(View.GONE);
    if (buyHall.st == 1)
    {
      // st 1 rows show nothing until startAnimation has set the flag; after that, every bind
      // restarts the animation.
      if (this.animating)
      {
        holder.animationView.setVisibility(View.VISIBLE);
        holder.animationView.startAnimations();
      }
    }
    else if (buyHall.st == 2)
    {
      holder.statusIcon.setImageResource(R.drawable.hall_status_st2);
      holder.statusIcon.setVisibility(View.VISIBLE);
    }
    else if (buyHall.st == 3)
    {
      holder.statusIcon.setImageResource(R.drawable.hall_status_st3);
      holder.statusIcon.setVisibility(View.VISIBLE);
    }
    else if (buyHall.st == 4)
    {
      holder.rightIcon.setVisibility(View.VISIBLE);
      // st 4 overrides the left icon decision above, so such rows never show both side icons.
      holder.leftIcon.setVisibility(View.GONE);
    }
    return convertView;
  }
}
