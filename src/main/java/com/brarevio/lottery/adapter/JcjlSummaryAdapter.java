/*
 * Feeds an expandable list of match results grouped under title strings, with one compact row per
 * match. Each row shows league, issue number with issueFilter removed, kick-off time, teams with
 * handicap, score, the host's handicap result and the raw score. getChildView parses the
 * "host:guest" score and the handicap, then derives the handicap result, which is the only
 * computed outcome it puts on screen. setIssueFilter changes the text stripped from every issue
 * number and redraws the list. Rows are recycled through JcjlViewHolder, and groupTitles and
 * childItems must have matching indices.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.LotteryOpenJcJzJlModel;
import com.brarevio.lottery.uitl.TextUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JcjlSummaryAdapter extends BaseExpandableListAdapter
{
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor replaces these with the caller's lists; index i of childItems holds the
     * matches of group i.
     */
    private List<String> groupTitles = new ArrayList();
    private List<List<LotteryOpenJcJzJlModel>> childItems = new ArrayList();
    /**
     * This text is removed wherever it occurs in each IssueShort, since String.replace removes
     * every occurrence.
     */
    private String issueFilter = "";

    public JcjlSummaryAdapter(Context context, List<String> listGroup, List<List<LotteryOpenJcJzJlModel>> listChild)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.groupTitles = listGroup;
        this.childItems = listChild;
    }

    /**
     * notifyDataSetChanged redraws the visible rows, so the new filter applies at once: with
     * filter "ab", issue "ab012" displays as "012".
     */
    public final void setIssueFilter(String str)
    {
        this.issueFilter = str;
        notifyDataSetChanged();
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition)
    {
        return ((List) this.childItems.get(groupPosition)).get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition)
    {
        // Child ids are positions, matching hasStableIds returning false.
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        View view;
        JcjlViewHolder holder;
        // A fresh row is inflated and its views are looked up once, then kept in the tag for reuse
        // by recycled rows.
        if (convertView == null)
        {
            holder = new JcjlViewHolder(this, (byte) 0);
            view = this.inflater.inflate(R.layout.jcjl_summary_child_view_item, null);
            holder.matchInfoLayout = (LinearLayout) view.findViewById(R.id.jczq_match_info_ll);
            holder.leagueText = (TextView) view.findViewById(R.id.jczq_league_tv);
            holder.issueText = (TextView) view.findViewById(R.id.jczq_issue_tv);
            holder.timeText = (TextView) view.findViewById(R.id.jczq_time_tv);
            holder.teamLayout = (LinearLayout) view.findViewById(R.id.jczq_match_ll);
            holder.homeText = (TextView) view.findViewById(R.id.jczq_host_tv);
            holder.scoreText = (TextView) view.findViewById(R.id.jczq_score_tv);
            holder.guestText = (TextView) view.findViewById(R.id.jczq_guest_tv);
            holder.resultLayout = (LinearLayout) view.findViewById(R.id.jczq_result_ll);
            holder.spText = (TextView) view.findViewById(R.id.jczq_sp_tv);
            holder.resultText = (TextView) view.findViewById(R.id.jczq_result_tv);
            view.setTag(holder);
        }
        else
        {
            holder = (JcjlViewHolder) convertView.getTag();
            view = convertView;
        }
        LotteryOpenJcJzJlModel matchData = (LotteryOpenJcJzJlModel) ((List) this.childItems.get(groupPosition)).get(childPosition);
        boolean isCancel = false;
        BigDecimal hostScore = null;
        BigDecimal guestScore = null;
        // Parsing is skipped only for the cancellation text 取消. Here the part before the colon is
        // hostScore, so "102:98" gives hostScore 102 and guestScore 98. Any format error is logged
        // and leaves both scores null.
        if (!TextUtil.isNotBlank(matchData.FullScore) || !"取消".equals(matchData.FullScore.trim().replace(" ", "")))
        {
            try
            {
                hostScore = new BigDecimal(matchData.FullScore.split(":")[0].trim());
                guestScore = new BigDecimal(matchData.FullScore.split(":")[1].trim());
            }
            catch (Exception e)
            {
                Log.e("iws", "lotteryOpenHistory jcjl fullScore Format exception e:" + e);
            }
        }
        else
        {
            isCancel = true;
        }
        BigDecimal concede = null;
        try
        {
            // A missing or non-numeric handicap is logged and leaves concede null, which later
            // blanks the handicap result.
            concede = new BigDecimal(matchData.Concede.trim());
        }
        catch (Exception e)
        {
            Log.e("iws", "lotteryOpenHistory jcjl fullScore concede exception e:" + e);
        }
        String time = "";
        try
        {
            // "T19:30:00" yields "19:30". A string with no colon throws, is logged, and leaves
            // time empty.
            time = matchData.MatchTime.substring(matchData.MatchTime.indexOf("T") + 1, matchData.MatchTime.lastIndexOf(":"));
        }
        catch (Exception e)
        {
            Log.e("iws", "lotteryOpenHistory jcjl matchTime Format exception e:" + e);
        }
        holder.leagueText.setText(matchData.LeagueName);
        String IssueShort = matchData.IssueShort.replace(this.issueFilter, "");
        holder.issueText.setText(IssueShort);
        holder.timeText.setText(time);
        // A positive handicap is prefixed with "+" and coloured #d24c0a, a negative one is
        // coloured #429a12, and zero adds no suffix.
        String hostNameStr = matchData.HomeTeamName;
        if (concede != null)
        {
            if (concede.compareTo(BigDecimal.ZERO) > 0)
            {
                hostNameStr = hostNameStr + "<font color=\"#d24c0a\">(+" + matchData.Concede + ")</font>";
            }
            else if (concede.compareTo(BigDecimal.ZERO) < 0)
            {
                hostNameStr = hostNameStr + "<font color=\"#429a12\">(" + matchData.Concede + ")</font>";
            }
        }
        holder.homeText.setText(Html.fromHtml(hostNameStr));
        String result = matchData.FullScore;
        // A null or empty score shows "VS". Any other text, even 取消, is shown in #d24c0a.
        if (result != null && result.length() > 0)
        {
            holder.scoreText.setText(Html.fromHtml("<font color=\"#d24c0a\">" + result + "</font>"));
        }
        else
        {
            holder.scoreText.setText("VS");
        }
        holder.guestText.setText(matchData.GuestTeamName);
        String leftTeamNevSpF;
        // For a cancelled match, leftTeamNevSpF takes the FullScore text, so the handicap cell
        // repeats the cancellation text.
        if (isCancel)
        {
            String winSpF = matchData.FullScore;
            leftTeamNevSpF = matchData.FullScore;
            String rightTeamNevSpF = matchData.FullScore;
            String guestTeamName = matchData.FullScore;
            String winSpR = matchData.FullScore;
            String leftTeamNevSpR = matchData.FullScore;
            String rightTeamNevSpR = matchData.FullScore;
            String tempSp = matchData.FullScore;
        }
        else if (hostScore != null && guestScore != null)
        {
            String rightTeamNevSpF;
            if (hostScore.compareTo(guestScore) > 0)
            {
                rightTeamNevSpF = this.context.getResources().getString(R.string.jcjl_match_result_win);
            }
            else if (hostScore.compareTo(guestScore) < 0)
            {
                rightTeamNevSpF = this.context.getResources().getString(R.string.jcjl_match_result_lose);
            }
            else
            {
                rightTeamNevSpF = this.context.getResources().getString(R.string.jcjl_match_result_draw);
            }
            // The handicap is added to hostScore. For "102:98" with Concede -5.5, 102 - 5.5 = 96.5
            // is below 98, so the hostLose string is chosen. A null handicap leaves the value
            // empty, which displays as 未开出.
            if (concede != null)
            {
                if (hostScore.add(concede).compareTo(guestScore) > 0)
                {
                    leftTeamNevSpF = this.context.getResources().getString(R.string.jcjl_match_result_hostWin);
                }
                else if (hostScore.add(concede).compareTo(guestScore) < 0)
                {
                    leftTeamNevSpF = this.context.getResources().getString(R.string.jcjl_match_result_hostLose);
                }
                else
                {
                    leftTeamNevSpF = this.context.getResources().getString(R.string.jcjl_match_result_hostDraw);
                }
            }
            else
            {
                leftTeamNevSpF = "";
            }
            String guestTeamName = matchData.FullScore;
            String winSpF = this.context.getResources().getString(R.string.jcjl_summary_result_bc_score, hostScore.add(guestScore));
            Iterator iteratorJCZQ = matchData.list.iterator();

            while (iteratorJCZQ.hasNext())
            {
                LotteryOpenJcJzJlModel.LotteryOpenJcJzJlBetModel item = (LotteryOpenJcJzJlModel.LotteryOpenJcJzJlBetModel) iteratorJCZQ.next();
                String leftTeamNevSpR;
                if (TextUtil.isNotBlank(item.FinalSp))
                {
                    // FinalSp falls back to the no-result string when blank.
                    leftTeamNevSpR = item.FinalSp;
                }
                else
                {
                    leftTeamNevSpR = this.context.getResources().getString(R.string.jcjl_match_result_no_result);
                }
                String gameName = "";
                if (TextUtil.isNotBlank(item.GameName))
                {
                    gameName = item.GameName.trim();
                }
                // the game types are only matched here; none of them sets a shown value
                if (!"Sporttrey320".equals(gameName) && !"Sporttrey301".equals(gameName) && !"Sporttrey302".equals(gameName)
                        && !"Sporttrey303".equals(gameName))
                {
                    "Sporttrey305_dg2".equals(gameName);
                }
            }
        }
        else
        {
            // Unparsed scores leave the handicap cell showing 未开出.
            leftTeamNevSpF = "";
        }
        // Any 让球 inside the chosen text is cut out before display; an empty value shows 未开出
        // instead.
        if (leftTeamNevSpF != null && leftTeamNevSpF.length() > 0)
        {
            holder.spText.setText(leftTeamNevSpF.replace("让球", ""));
        }
        else
        {
            holder.spText.setText("未开出");
        }
        // The last cell shows FullScore exactly as given, or 未开出 when it is null or empty.
        if (result != null && result.length() > 0)
        {
            holder.resultText.setText(result);
        }
        else
        {
            holder.resultText.setText("未开出");
        }

        return view;
    }

    @Override
    public final int getChildrenCount(int groupPosition)
    {
        return this.childItems.get(groupPosition).size();
    }

    @Override
    public final Object getGroup(int groupPosition)
    {
        return this.groupTitles.get(groupPosition);
    }

    @Override
    public final int getGroupCount()
    {
        return this.groupTitles.size();
    }

    @Override
    public final long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        JcjlViewHolder holder;
        // Group rows inflate the header layout and fill only the title and arrow fields of the
        // holder.
        if (convertView == null)
        {
            holder = new JcjlViewHolder(this, (byte) 0);
            convertView = this.inflater.inflate(R.layout.jcjl_summary_group_view_item, null);
            holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.jczq_summary_header_rl);
            holder.titleText = (TextView) convertView.findViewById(R.id.jczq_summary_title_tv);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.jczq_summary_arrow_iv);
            convertView.setTag(holder);
        }
        else
        {
            holder = (JcjlViewHolder) convertView.getTag();
        }
        String title = this.groupTitles.get(groupPosition);
        holder.titleText.setText(title);
        // The arrow is set on every draw so recycled headers match their group's expanded state.
        if (isExpanded)
        {
            holder.arrowIcon.setImageResource(R.drawable.up);
        }
        else
        {
            holder.arrowIcon.setImageResource(R.drawable.down);
        }
        return convertView;
    }

    @Override
    public final boolean hasStableIds()
    {
        // Ids are positions and change meaning when the lists change.
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition)
    {
        // Returning true lets the list report clicks on match rows.
        return true;
    }
}
