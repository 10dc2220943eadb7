/*
 * Feeds an expandable list of basketball rankings, where each group is a ranking type and its
 * children are the players ranked in it. groupTypes and playersByTeam are parallel lists indexed
 * by group position, so both need the same length and order; getGroupCount reads the first and
 * getChildrenCount the second. Rows are bound through ViewFinder tags and avatars are loaded by
 * FinalBitmap. Tapping a header or a player row opens the player activity for that group's type
 * with the current sclassId.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BasketballPlayerModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.CircleImageView;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public final class BasketballRankExpandableAdapter
  extends BaseExpandableListAdapter
{
  Context context;
  /**
   * Package-private so the click listeners can read the type for their group position.
   */
  ArrayList<Integer> groupTypes = new ArrayList();
  private RelativeLayout.LayoutParams groupLayoutParams;
  private FinalBitmap imageLoader;
  private LayoutInflater inflater;
  private ArrayList<ArrayList<BasketballPlayerModel>> playersByTeam = new ArrayList();
  /**
   * Also package-private for the listeners; they read it on click, so it may be set after the list
   * is shown.
   */
  int sclassId;
  
  public BasketballRankExpandableAdapter(Context context, ArrayList<Integer> groupTypes, ArrayList<ArrayList<BasketballPlayerModel>> playersByTeam)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.groupTypes = groupTypes;
    this.playersByTeam = playersByTeam;
    this.imageLoader = FinalBitmap.create(context);
    // Both one-letter setup calls receive the same default avatar drawable before any display call
    // is made.
    this.imageLoader.b(R.drawable.player_avatar_default);
    this.imageLoader.a(R.drawable.player_avatar_default);
    // Width -1 is MATCH_PARENT and height is 32dp converted to pixels; this single instance is
    // reused by every group row.
    this.groupLayoutParams = new RelativeLayout.LayoutParams(-1, AppUtils.dpToPx(context, 32.0F));
  }
  
  public final void setSclassId(int sclassId)
  {
    // No notifyDataSetChanged is needed here, because the listeners read sclassId only when
    // tapped.
    this.sclassId = sclassId;
  }
  
  public final Object getChild(int groupPosition, int childPosition)
  {
    // The raw ArrayList cast returns an Object; callers cast it to BasketballPlayerModel
    // themselves.
    return ((ArrayList)this.playersByTeam.get(groupPosition)).get(childPosition);
  }
  
  public final long getChildId(int groupPosition, int childPosition)
  {
    return childPosition;
  }
  
  public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
  {
    ViewFinder finder;
    if (convertView == null)
    {
      // The child row inflates the rank_group layout while getGroupView inflates rank_child; the
      // ids read below must exist in this layout.
      convertView = this.inflater.inflate(R.layout.item_basketball_rank_group, null);
      finder = new ViewFinder(convertView);
      convertView.setTag(finder);
    }
    else
    {
      finder = (ViewFinder)convertView.getTag();
    }
    RelativeLayout row = (RelativeLayout)finder.findView(R.id.rank_item_layout);
    CircleImageView avatarView = (CircleImageView)finder.findView(R.id.rank_player_avatar);
    TextView teamView = (TextView)finder.findView(R.id.rank_player_team);
    TextView nameView = (TextView)finder.findView(R.id.rank_player_data2);
    TextView valueView = (TextView)finder.findView(R.id.rank_player_data3);
    BasketballPlayerModel player = (BasketballPlayerModel)((ArrayList)this.playersByTeam.get(groupPosition)).get(childPosition);
    // Loads the avatar from player.imt into the circle view.
    this.imageLoader.display(avatarView, player.imt);
    teamView.setText(player.teamname);
    nameView.setText(player.name);
    valueView.setText(player.value);
    // A new listener is set on every bind, so a recycled row never keeps the group position of its
    // earlier use.
    row.setOnClickListener(new BasketballChildClickListener(this, groupPosition));
    return convertView;
  }
  
  public final int getChildrenCount(int groupPosition)
  {
    return ((ArrayList)this.playersByTeam.get(groupPosition)).size();
  }
  
  public final Object getGroup(int groupPosition)
  {
    return this.groupTypes.get(groupPosition);
  }
  
  public final int getGroupCount()
  {
    return this.groupTypes.size();
  }
  
  public final long getGroupId(int groupPosition)
  {
    return groupPosition;
  }
  
  public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
  {
    ViewFinder finder;
    if (convertView == null)
    {
      convertView = this.inflater.inflate(R.layout.item_basketball_rank_child, null);
      finder = new ViewFinder(convertView);
      convertView.setTag(finder);
    }
    else
    {
      finder = (ViewFinder)convertView.getTag();
    }
    RelativeLayout row = (RelativeLayout)finder.findView(R.id.rank_item_layout);
    ((TextView)finder.findView(R.id.rank_group_title)).setText(AppUtils.getRankingTitle(this.groupTypes.get(groupPosition).intValue()));
    row.setOnClickListener(new BasketballGroupClickListener(this, groupPosition));
    // Only the first group has no top margin: group 0 gets 0, and group 1 and later get
    // rank_group_margin_top. The params object is shared, so its margins are set again right
    // before each setLayoutParams call.
    this.groupLayoutParams.setMargins(0, groupPosition != 0 ? this.context.getResources().getDimensionPixelOffset(R.dimen.rank_group_margin_top) : 0, 0, 0);
    row.setLayoutParams(this.groupLayoutParams);
    return convertView;
  }
  
  public final boolean hasStableIds()
  {
    // Ids are positions, which change whenever the lists change, so they are reported as unstable.
    return false;
  }
  
  public final boolean isChildSelectable(int groupPosition, int childPosition)
  {
    // Children are not selectable; taps are handled by the row click listeners instead.
    return false;
  }
}
