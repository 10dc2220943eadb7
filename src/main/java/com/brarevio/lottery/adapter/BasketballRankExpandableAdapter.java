package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.model.BasketballPlayerModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.CircleImageView;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public final class BasketballRankExpandableAdapter
  extends BaseExpandableListAdapter
{
  Context context;
  ArrayList<Integer> groupTypes = new ArrayList();
  private RelativeLayout.LayoutParams groupLayoutParams;
  private FinalBitmap imageLoader;
  private LayoutInflater inflater;
  private ArrayList<ArrayList<BasketballPlayerModel>> playersByTeam = new ArrayList();
  int sclassId;
  
  public BasketballRankExpandableAdapter(Context paramContext, ArrayList<Integer> paramArrayList, ArrayList<ArrayList<BasketballPlayerModel>> paramArrayList1)
  {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
    this.groupTypes = paramArrayList;
    this.playersByTeam = paramArrayList1;
    this.imageLoader = FinalBitmap.create(paramContext);
    this.imageLoader.b(2130838429);
    this.imageLoader.a(2130838429);
    this.groupLayoutParams = new RelativeLayout.LayoutParams(-1, AppUtils.dpToPx(paramContext, 32.0F));
  }
  
  public final void setSclassId(int paramInt)
  {
    this.sclassId = paramInt;
  }
  
  public final Object getChild(int paramInt1, int paramInt2)
  {
    return ((ArrayList)this.playersByTeam.get(paramInt1)).get(paramInt2);
  }
  
  public final long getChildId(int paramInt1, int paramInt2)
  {
    return paramInt2;
  }
  
  public final View getChildView(int paramInt1, int paramInt2, boolean paramBoolean, View paramView, ViewGroup paramViewGroup)
  {
    ViewFinder localViewFinder;
    if (paramView == null)
    {
      paramView = this.inflater.inflate(2130903126, null);
      localViewFinder = new ViewFinder(paramView);
      paramView.setTag(localViewFinder);
    }
    else
    {
      localViewFinder = (ViewFinder)paramView.getTag();
    }
    RelativeLayout localRelativeLayout = (RelativeLayout)localViewFinder.findView(2131166004);
    CircleImageView localCircleImageView = (CircleImageView)localViewFinder.findView(2131165655);
    TextView localTextView1 = (TextView)localViewFinder.findView(2131166017);
    TextView localTextView2 = (TextView)localViewFinder.findView(2131166016);
    TextView localTextView3 = (TextView)localViewFinder.findView(2131166018);
    BasketballPlayerModel localBasketballPlayerModel = (BasketballPlayerModel)((ArrayList)this.playersByTeam.get(paramInt1)).get(paramInt2);
    this.imageLoader.display(localCircleImageView, localBasketballPlayerModel.imt);
    localTextView1.setText(localBasketballPlayerModel.teamname);
    localTextView2.setText(localBasketballPlayerModel.name);
    localTextView3.setText(localBasketballPlayerModel.value);
    localRelativeLayout.setOnClickListener(new BasketballChildClickListener(this, paramInt1));
    return paramView;
  }
  
  public final int getChildrenCount(int paramInt)
  {
    return ((ArrayList)this.playersByTeam.get(paramInt)).size();
  }
  
  public final Object getGroup(int paramInt)
  {
    return this.groupTypes.get(paramInt);
  }
  
  public final int getGroupCount()
  {
    return this.groupTypes.size();
  }
  
  public final long getGroupId(int paramInt)
  {
    return paramInt;
  }
  
  public final View getGroupView(int paramInt, boolean paramBoolean, View paramView, ViewGroup paramViewGroup)
  {
    ViewFinder localViewFinder;
    if (paramView == null)
    {
      paramView = this.inflater.inflate(2130903127, null);
      localViewFinder = new ViewFinder(paramView);
      paramView.setTag(localViewFinder);
    }
    else
    {
      localViewFinder = (ViewFinder)paramView.getTag();
    }
    RelativeLayout localRelativeLayout = (RelativeLayout)localViewFinder.findView(2131166004);
    ((TextView)localViewFinder.findView(2131165564)).setText(AppUtils.getRankingTitle(((Integer)this.groupTypes.get(paramInt)).intValue()));
    localRelativeLayout.setOnClickListener(new BasketballGroupClickListener(this, paramInt));
    this.groupLayoutParams.setMargins(0, paramInt != 0 ? this.context.getResources().getDimensionPixelOffset(2131361813) : 0, 0, 0);
    localRelativeLayout.setLayoutParams(this.groupLayoutParams);
    return paramView;
  }
  
  public final boolean hasStableIds()
  {
    return false;
  }
  
  public final boolean isChildSelectable(int paramInt1, int paramInt2)
  {
    return false;
  }
}
