/*
 * Binds match events to rows of a two-sided timeline. Home events use titleText and attentionIcon.
 * Guest events use timeText and arrowIcon. The minute goes in subtitleText. Event Kind picks the
 * icon, and Kind 5 also recolors the text. rowLayout is shown only on the first row and
 * followLayout only on the last. Each bind resets visibility and color, because rows are recycled
 * through a MatchHeaderHolder tag.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BifenzhiboJzDetailInfoModel;

import java.util.ArrayList;

/**
 * 时间线适配器，用于显示足球比赛的时间线事件
 */
public final class TimelineAdapter extends BaseAdapter {
  /**
   * This is the caller's list, not a copy, and it is read on every bind.
   */
  private ArrayList<BifenzhiboJzDetailInfoModel> events;
  private LayoutInflater inflater;
  private Context context;
  /**
   * Read once from resources in the constructor. The fields are public, so a later change applies
   * to the next rows bound.
   */
  public int normalColor;
  /**
   * The false initializer is always overwritten by the constructor argument.
   */
  public boolean showLastDivider = false;
  public int highlightColor;

  /**
   * 构造函数
   * @param context 上下文对象
   * @param eventList 详细信息事件列表
   * @param showLastDivider 是否在最后一项显示底部布局
   */
  public TimelineAdapter(Context context, ArrayList<BifenzhiboJzDetailInfoModel> eventList, boolean showLastDivider) {
    this.context = context;
    this.events = eventList;
    this.showLastDivider = showLastDivider;
    this.inflater = LayoutInflater.from(context);
    this.normalColor = context.getResources().getColor(R.color.jc_analysis_pagetab_home);
    this.highlightColor = context.getResources().getColor(R.color.jc_analysis_pagetab_available);
  }

  /**
   * 返回数据项数量
   * @return 事件列表大小
   */
  @Override
  public final int getCount() {
    return events.size();
  }

  /**
   * 获取指定位置的数据项
   * @param position 数据项位置
   * @return 指定位置的事件对象
   */
  @Override
  public final Object getItem(int position) {
    return events.get(position);
  }

  /**
   * 获取数据项ID
   * @param position 数据项位置
   * @return 数据项的唯一ID
   */
  @Override
  public final long getItemId(int position) {
    return position;
  }

  /**
   * 获取数据项视图
   * @param i 数据项位置
   * @param view 可重用的视图
   * @param viewgroup 父视图组
   * @return 数据项视图
   */
  @Override
  public final View getView(int i, View view, ViewGroup viewgroup) {
    MatchHeaderHolder holder;
    // All seven views are looked up only when a row is first inflated. Reused rows get them from
    // the tag.
    if (view == null) {
      holder = new MatchHeaderHolder(this, (byte)0);
      view = inflater.inflate(R.layout.jc_bifenzhibo_timeline_item, null);
      holder.titleText = (TextView)view.findViewById(R.id.text1);
      holder.subtitleText = (TextView)view.findViewById(R.id.text2);
      holder.timeText = (TextView)view.findViewById(R.id.timetext);
      holder.attentionIcon = (ImageView)view.findViewById(R.id.teamicon0);
      holder.arrowIcon = (ImageView)view.findViewById(R.id.teamicon1);
      holder.rowLayout = view.findViewById(R.id.topLayout);
      holder.followLayout = view.findViewById(R.id.followLayout);
      view.setTag(holder);
    } else {
      holder = (MatchHeaderHolder)view.getTag();
    }

    // 设置顶部布局的可见性
    if (i == 0) {
      holder.rowLayout.setVisibility(View.VISIBLE);
    } else {
      holder.rowLayout.setVisibility(View.GONE);
    }

    // 设置底部布局的可见性
    if (i == events.size() - 1) {
      if (showLastDivider) {
        holder.followLayout.setVisibility(View.VISIBLE);
      } else {
        holder.followLayout.setVisibility(View.GONE);
      }
    } else {
      holder.followLayout.setVisibility(View.GONE);
    }

    // 设置文本颜色
    holder.titleText.setTextColor(normalColor);
    holder.timeText.setTextColor(normalColor);

    BifenzhiboJzDetailInfoModel event = events.get(i);
    // 设置事件时间
    holder.subtitleText.setText(event.Time + "'");

    // 根据事件类型（主队/客队）显示不同内容
    if(event.isHomeTeam)
    {
      // 主队事件
      holder.titleText.setVisibility(View.VISIBLE);
      holder.attentionIcon.setVisibility(View.VISIBLE);
      holder.timeText.setVisibility(View.INVISIBLE);
      holder.arrowIcon.setVisibility(View.INVISIBLE);
      // 设置事件描述文本
      String title = "";
      // PlayName must be non-null; trim drops padding around the name.
      title += event.PlayName.trim();
      holder.titleText.setText(title);

      holder.attentionIcon.setVisibility(View.VISIBLE);
      // 根据事件类型设置不同的图标
      if(event.Kind == 1)
        holder.attentionIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_360);
      else if(event.Kind == 2)
        holder.attentionIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_366);
      else if(event.Kind == 3)
        holder.attentionIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_368);
      else if(event.Kind == 4)
        holder.attentionIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_365);
      else if(event.Kind == 5) {
        holder.attentionIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_395);
        // Only Kind 5 recolors the text, and it uses highlightColor.
        holder.titleText.setTextColor(highlightColor);
      }
      else if(event.Kind == 7)
        holder.attentionIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_358);
      else if(event.Kind == 8)
        holder.attentionIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_394);
      else if(event.Kind == 9)
        holder.attentionIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_362);
      else if(event.Kind == 11)
        holder.attentionIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_356);
      else{
        // 默认图标
        holder.attentionIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_360);
        // Unmatched kinds hide the home icon after setting a default image.
        holder.attentionIcon.setVisibility(View.INVISIBLE);
      }
    }else{
      // 客队事件
      holder.titleText.setVisibility(View.INVISIBLE);
      holder.attentionIcon.setVisibility(View.INVISIBLE);
      holder.timeText.setVisibility(View.VISIBLE);
      holder.arrowIcon.setVisibility(View.VISIBLE);
      // 设置事件描述文本
      String title = "";
      title += event.PlayName.trim();
      // Guest event names are shown in timeText, the right-hand text.
      holder.timeText.setText(title);
      holder.arrowIcon.setVisibility(View.VISIBLE);
      // 根据事件类型设置不同的图标
      if(event.Kind == 1)
        holder.arrowIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_360);
      else if(event.Kind == 2)
        holder.arrowIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_366);
      else if(event.Kind == 3)
        holder.arrowIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_368);
      else if(event.Kind == 4)
        holder.arrowIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_365);
      else if(event.Kind == 5) {
        holder.arrowIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_395);
        // The guest side's Kind 5 highlight goes on timeText.
        holder.timeText.setTextColor(highlightColor);
      }
      else if(event.Kind == 7)
        holder.arrowIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_358);
      else if(event.Kind == 8)
        holder.arrowIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_394);
      else if(event.Kind == 9)
        holder.arrowIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_362);
      else if(event.Kind == 11)
        holder.arrowIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_356);
      else{
        // 默认图标
        holder.attentionIcon.setImageResource(R.drawable.jc_analysis_changyong_icon_360);
        // Unmatched kinds hide the guest icon.
        holder.arrowIcon.setVisibility(View.INVISIBLE);
      }
    }

    return view;
  }
}
