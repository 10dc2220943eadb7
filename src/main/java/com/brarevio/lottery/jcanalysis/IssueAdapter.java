/*
 * List adapter over issue strings that highlights the row equal to selectedIssue. It can also
 * append "期" to every label. Both setters call notifyDataSetChanged, so visible rows rebind with
 * the new state. Rows reuse an IssueViewHolder stored in the view tag.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;

import java.util.ArrayList;

public final class IssueAdapter extends BaseAdapter {
  /**
   * This is the caller's list itself, not a copy. Changes to it show on the next
   * notifyDataSetChanged.
   */
  private ArrayList<String> issues;
  private LayoutInflater inflater;
  /**
   * Compared with equals in every getView call, so it must be non-null once rows are drawn.
   */
  private String selectedIssue;
  private Context context;
  private boolean showPeriodSuffix; // 是否显示期次后缀标识

  /**
   * 构造函数
   * @param context 上下文对象
   * @param currentIssue 当前选中的期次
   * @param issueList 期次列表数据源
   */
  public IssueAdapter(Context context, String currentIssue, ArrayList<String> issueList) {
    this.context = context;
    this.issues = issueList;
    this.selectedIssue = currentIssue;
    this.inflater = LayoutInflater.from(context);
  }

  /**
   * 启用期次后缀显示，在期次号后添加"期"字
   */
  public final void enablePeriodSuffix() {
    showPeriodSuffix = true;
    notifyDataSetChanged(); // 通知数据集发生变化，刷新视图
  }

  /**
   * 设置当前选中的期次
   * @param issue 期次号
   */
  public final void setSelectedIssue(String issue) {
    selectedIssue = issue;
    notifyDataSetChanged(); // 通知数据集发生变化，刷新视图
  }

  // 获取数据项总数
  @Override
  public final int getCount() {
    // Row count is the list size. An empty list draws no rows, so getView is never called.
    return issues.size();
  }

  // 根据位置获取数据项
  @Override
  public final Object getItem(int position) {
    return issues.get(position);
  }

  // 获取数据项ID，这里直接使用位置作为ID
  @Override
  public final long getItemId(int position) {
    return position;
  }

  /**
   * 获取视图
   * @param position 位置
   * @param convertView 可重用的视图
   * @param parent 父视图组
   * @return 视图
   */
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    IssueViewHolder holder;
    if (convertView == null) {
      // 创建新的ViewHolder，初始化视图组件
      holder = new IssueViewHolder(this, (byte) 0);
      // 加载期次项布局
      convertView = inflater.inflate(R.layout.jc_bifenzhibo_issue_item, null);
      // Only the first inflation looks up the label. Recycled rows reach it through the tag.
      holder.label = (TextView)convertView.findViewById(R.id.text1);
      convertView.setTag(holder);
    } else {
      // 重用现有的ViewHolder
      holder = (IssueViewHolder)convertView.getTag();
    }
    // 获取当前期次号
    String currentIssue = issues.get(position);
    // 根据是否选中设置不同的样式
    if (selectedIssue.equals(currentIssue)) {
      // 选中状态
      holder.label.setBackgroundResource(R.drawable.bg_jinqiu);
      // setTextColor takes packed ARGB ints. The selected and unselected branches each set both
      // the background and the color, so a recycled row never keeps an old highlight.
      holder.label.setTextColor(-2995190);
    } else {
      // 未选中状态
      holder.label.setBackgroundResource(R.drawable.bg_button_white);
      holder.label.setTextColor(-12566207);
    }

    // 根据配置决定是否显示期次后缀
    if (showPeriodSuffix) {
      // Example: issue "25" is shown as "25期" once enablePeriodSuffix has run.
      holder.label.setText(currentIssue + "期");
    } else {
      holder.label.setText(currentIssue);
    }
    return convertView;
  }
}
