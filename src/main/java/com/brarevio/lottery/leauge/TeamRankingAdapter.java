/*
 * Adapter for a team standings table. It takes a list of TeamRakinglModel, two team IDs to
 * highlight and a header mode. getView reuses rows through TeamRankingViewHolder and shows a
 * season-group header above row 0 when headerMode is non-zero. It colors highlighted teams and the
 * rank tag, and shows the server rank or, when that is 0, the row position plus one.
 */
package com.brarevio.lottery.leauge;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.SclassTeamRakinglModel.TeamRakinglModel;

import java.util.ArrayList;

public final class TeamRankingAdapter extends BaseAdapter {

    private Context context; //上下文
    private LayoutInflater inflater; //布局生产器
    private ArrayList<TeamRakinglModel> items;
    /**
     * Rows whose teamid equals this value get the highlight background.
     */
    public int highlightTeamId;
    /**
     * A second team ID that gets the same highlight background.
     */
    public int secondaryTeamId;
    public int headerMode; // 0：不显示头部，非0：第一项显示赛季分组名

    public TeamRankingAdapter(Context context, ArrayList<TeamRakinglModel> items, int highlightTeamId, int secondaryTeamId, int headerMode) {
        this.context = context;
        this.items = items;
        this.highlightTeamId = highlightTeamId;
        this.secondaryTeamId = secondaryTeamId;
        this.headerMode = headerMode;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // The list given to the constructor must not be null.
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // 减少findViewById的次数以及类型转换的次数，用一个标签存放要显示的内容组件，之后直接通过标签取得
        TeamRankingViewHolder holder;
        if (convertView == null) {
            holder = new TeamRankingViewHolder(this);
            convertView = inflater.inflate(R.layout.football_ranking_list_item, null);

            holder.seasonTitle = (TextView) convertView.findViewById(R.id.deleted);
            holder.levelTag = (TextView) convertView.findViewById(R.id.leveltag);
            holder.teamName = (TextView) convertView.findViewById(R.id.team);
            holder.matchCount = (TextView) convertView.findViewById(R.id.matchCount);
            holder.win = (TextView) convertView.findViewById(R.id.win);
            holder.standOff = (TextView) convertView.findViewById(R.id.standOff);
            holder.lose = (TextView) convertView.findViewById(R.id.lose);
            holder.goal = (TextView) convertView.findViewById(R.id.goal);
            holder.matchPoint = (TextView) convertView.findViewById(R.id.matchPoint);
            holder.seasonHeader = convertView.findViewById(R.id.deletedHeader);
            holder.infoColumns = convertView.findViewById(R.id.infoColumns);
            convertView.setTag(holder);
        } else {
            holder = (TeamRankingViewHolder) convertView.getTag();
        }

        // 获取要显示的内容
        TeamRakinglModel team = this.items.get(position);

        // 判断第一个再显示
        if (headerMode != 0 && position == 0) {
            // Shown only on the first row when headerMode is non-zero; every other row hides the
            // header.
            holder.seasonTitle.setVisibility(View.VISIBLE);
            holder.seasonHeader.setVisibility(View.VISIBLE);
            // 赛季分组，取名字的后半部分
            String season = team.season.split("\\|")[1];
            // Takes the part after "|": a season "X|Group A" shows "Group A". When headerMode is
            // non-zero, the first team's season must contain "|".
            holder.seasonTitle.setText(season);
        }  else {
            holder.seasonTitle.setVisibility(View.GONE);
            holder.seasonHeader.setVisibility(View.GONE);
        }

        // 球队背景颜色：指定的球队高亮显示
        convertView.setBackgroundColor(Color.WHITE);
        // The background is reset to white first because rows are recycled. A match on either ID
        // then sets the same fixed color.
        if (highlightTeamId == team.teamid) {
            convertView.setBackgroundColor(0xfffef5ea);
        }

        if (secondaryTeamId == team.teamid) {
            convertView.setBackgroundColor(0xfffef5ea);
        }

        // 排名背景颜色
        try {
            String colorString = team.levelcolor;
            int cstart = colorString.indexOf("#");
            int cend = colorString.indexOf(",");
            // Keeps the text from '#' up to the first ','. For example, "#336699,1" gives
            // "#336699". If either character is missing, substring throws, and the catch leaves
            // the tag's previous colors.
            colorString = colorString.substring(cstart, cend);
            holder.levelTag.setBackgroundColor(Color.parseColor(colorString));
            holder.levelTag.setTextColor(Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 排名名字显示：优先显示接口有的排名，如果没有就自己算
        if (team.raking != 0) {
            // A non-zero server rank wins. Otherwise the rank is position + 1, so position 4 shows
            // "5".
            holder.levelTag.setText(team.raking + "");
        } else {
            holder.levelTag.setText(position + 1 + "");
        }

        // 其他内容
        holder.teamName.setText(team.name.trim() + "");
        // The numbers are turned into text by string concatenation.
        holder.matchCount.setText(team.matchCount + "");
        holder.win.setText(team.win + "");
        holder.standOff.setText(team.standOff + "");
        holder.lose.setText(team.lose + "");
        // Shows goals for and against as one cell; 12 and 5 give "12/5".
        holder.goal.setText(team.addGoal + "/" + team.loseGoal);
        holder.matchPoint.setText(team.matchPoint + "");

        return convertView;
    }

}
