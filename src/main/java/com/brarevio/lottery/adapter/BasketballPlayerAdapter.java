/*
 * Lists basketball players as ranked rows showing rank number, team, name and value. getView
 * inflates a row once, wraps it in a ViewFinder stored as its tag, and on recycled rows reuses
 * that finder. Through the finder it reaches the four text views and binds the player at the given
 * position.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BasketballPlayerModel;

import java.util.ArrayList;

public final class BasketballPlayerAdapter
  extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  /**
   * List order is ranking order; nothing here sorts, so callers must pass players already ranked.
   */
  private ArrayList<BasketballPlayerModel> players;
  
  public BasketballPlayerAdapter(Context context, ArrayList<BasketballPlayerModel> players)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.players = players;
  }
  
  public final int getCount()
  {
    return this.players.size();
  }
  
  public final Object getItem(int position)
  {
    return this.players.get(position);
  }
  
  public final long getItemId(int position)
  {
    return position;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ViewFinder finder;
    if (convertView == null)
    {
      convertView = this.inflater.inflate(R.layout.item_basketball_player, null);
      finder = new ViewFinder(convertView);
      convertView.setTag(finder);
    }
    else
    {
      finder = (ViewFinder)convertView.getTag();
    }
    TextView rankView = (TextView)finder.findView(R.id.rank_player_order);
    TextView teamView = (TextView)finder.findView(R.id.rank_player_team);
    TextView nameView = (TextView)finder.findView(R.id.rank_player_data2);
    TextView valueView = (TextView)finder.findView(R.id.rank_player_data3);
    BasketballPlayerModel player = this.players.get(position);
    // Rank comes from the position, not the model: position 0 shows 1 and position 9 shows 10.
    rankView.setText(String.valueOf(position + 1));
    teamView.setText(player.teamname);
    nameView.setText(player.name);
    valueView.setText(player.value);
    return convertView;
  }
}
