/*
 * Feeds an expandable list in which each group is a title string and each child is one match,
 * drawn as a row with league, issue, kick-off time, teams with handicap, full score and four
 * result-and-SP pairs. getChildView parses the "a:b" full score, the handicap and the match time.
 * It then resets every result cell to "--" and walks the match's bet items, filling the pair whose
 * GameName matches one of four codes. groupTitles and childItems are read in parallel: group i's
 * children are childItems.get(i), so both lists need the same length. Group and child rows are
 * recycled through a holder kept in each view's tag.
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

public final class JcjlDetailAdapter extends BaseExpandableListAdapter
{
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor replaces these with the caller's own list objects, so rows show whatever
     * those lists hold when they are drawn.
     */
    private List<String> groupTitles = new ArrayList();
    private List<List<LotteryOpenJcJzJlModel>> childItems = new ArrayList();

    /**
     * The inflater is created once from the context and reused for every row. listGroup and
     * listChild must line up index by index, because getChildrenCount looks up childItems at every
     * group position below groupTitles.size().
     */
    public JcjlDetailAdapter(Context context, List<String> listGroup, List<List<LotteryOpenJcJzJlModel>> listChild)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.groupTitles = listGroup;
        this.childItems = listChild;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition)
    {
        return this.childItems.get(groupPosition).get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition)
    {
        // Child ids are plain positions, which fits hasStableIds returning false.
        return childPosition;
    }

    @Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        View view;
        JcjlDetailViewHolder holder;
        // A new row is inflated and its views are looked up once. The holder is stored in the tag
        // so that a recycled convertView skips the findViewById calls.
        if (convertView == null)
        {
            holder = new JcjlDetailViewHolder(this, (byte) 0);
            view = this.inflater.inflate(R.layout.jcjl_detail_child_view_item, null);
            holder.matchInfoLayout = (LinearLayout) view.findViewById(R.id.jczq_match_info_ll);
            holder.leagueText = (TextView) view.findViewById(R.id.jczq_league_tv);
            holder.issueText = (TextView) view.findViewById(R.id.jczq_issue_tv);
            holder.timeText = (TextView) view.findViewById(R.id.jczq_time_tv);
            holder.teamLayout = (LinearLayout) view.findViewById(R.id.jczq_match_ll);
            holder.homeText = (TextView) view.findViewById(R.id.jczq_guest_tv);
            holder.scoreText = (TextView) view.findViewById(R.id.jczq_score_tv);
            holder.guestText = (TextView) view.findViewById(R.id.jczq_host_tv);
            holder.resultLayout = (LinearLayout) view.findViewById(R.id.jczq_result_ll);
            holder.sfResultText = (TextView) view.findViewById(R.id.jczq_sp_tv);
            holder.rqResultText = (TextView) view.findViewById(R.id.jczq_result_tv);
            holder.totalResultText = (TextView) view.findViewById(R.id.jczq_sf_bf_sp_tv);
            holder.diffResultText = (TextView) view.findViewById(R.id.jczq_sf_jqs_sp_tv);
            holder.spLayout = (LinearLayout) view.findViewById(R.id.jczq_table_result_ll);
            holder.sfSpText = (TextView) view.findViewById(R.id.jczq_sf_result_tv);
            holder.rqSpText = (TextView) view.findViewById(R.id.jczq_sf_rq_result_tv);
            holder.totalSpText = (TextView) view.findViewById(R.id.jczq_sf_bf_result_tv);
            holder.diffSpText = (TextView)view.findViewById(R.id.jczq_sf_jqs_result_tv);
            view.setTag(holder);
        }
        else
        {
            holder = (JcjlDetailViewHolder) convertView.getTag();
            view = convertView;
        }
        LotteryOpenJcJzJlModel matchData = (LotteryOpenJcJzJlModel) ((List) this.childItems.get(groupPosition)).get(childPosition);
        boolean isCancel = false;
        BigDecimal guestScore = null;
        BigDecimal hostScore = null;
        // The score is parsed unless it equals the cancellation text 取消 after trimming and
        // removing spaces. The part before the colon becomes hostScore and the part after it
        // guestScore, so "98:102" gives hostScore 98 and guestScore 102. Text without a colon, or
        // with non-numeric parts, throws inside the try, is logged, and leaves both scores null.
        if (!TextUtil.isNotBlank(matchData.FullScore) || !"取消".equals(matchData.FullScore.trim().replace(" ", "")))
        {
            try
            {
                guestScore = new BigDecimal(matchData.FullScore.split(":")[1].trim());
                hostScore = new BigDecimal(matchData.FullScore.split(":")[0].trim());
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
            // A handicap that is missing or not numeric is logged and leaves concede null. The
            // name suffix and the Sporttrey306 result are then skipped.
            concede = new BigDecimal(matchData.Concede.trim());
        }
        catch (Exception e)
        {
            Log.e("iws", "lotteryOpenHistory jcjl fullScore concede exception e:" + e);
        }
        String time = "";
        try
        {
            // Keeps the text between the first "T" and the last colon, so "T19:30:00" becomes
            // "19:30". Without a colon, substring throws and time stays empty.
            time = matchData.MatchTime.substring(matchData.MatchTime.indexOf("T") + 1, matchData.MatchTime.lastIndexOf(":"));
        }
        catch (Exception e)
        {
            Log.e("iws", "lotteryOpenHistory jcjl matchTime Format exception e:" + e);
        }
        holder.leagueText.setText(matchData.LeagueName);
        holder.issueText.setText(matchData.IssueShort);
        holder.timeText.setText(time);
        // A positive handicap gets a "+" and colour #d24c0a. A negative one keeps its own minus
        // sign in #429a12, and zero adds nothing: Concede "-5.5" appears as name(-5.5).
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
        // Html.fromHtml turns the font tags into coloured spans, so the team name itself is also
        // read as HTML.
        holder.homeText.setText(Html.fromHtml(hostNameStr));
        holder.guestText.setText(matchData.GuestTeamName);
        // The raw FullScore is shown here, including cancellation or unparsable text.
        holder.scoreText.setText(Html.fromHtml("<font color=\"#d24c0a\">" + matchData.FullScore + "</font>"));
        // Recycled rows still hold the previous match's text, so every cell is reset before
        // filling; play types absent from this match's list then show "--".
        holder.sfResultText.setText("--");
        holder.rqResultText.setText("--");
        holder.totalResultText.setText("--");
        holder.diffResultText.setText("--");
        holder.sfSpText.setText("--");
        holder.rqSpText.setText("--");
        holder.totalSpText.setText("--");
        holder.diffSpText.setText("--");
        // A cancelled match shows the full MatchTime string in all four result cells, while the SP
        // cells stay "--".
        if (isCancel)
        {
            holder.sfResultText.setText(matchData.MatchTime);
            holder.rqResultText.setText(matchData.MatchTime);
            holder.totalResultText.setText(matchData.MatchTime);
            holder.diffResultText.setText(matchData.MatchTime);
        }
        else if (guestScore != null && hostScore != null)
        {
            // Each bet item fills at most one pair, chosen by its trimmed GameName. Items with
            // other names are ignored, and if two items share a name the later one overwrites the
            // earlier.
            Iterator iteratorJCZQ = matchData.list.iterator();

            while (iteratorJCZQ.hasNext())
            {
                LotteryOpenJcJzJlModel.LotteryOpenJcJzJlBetModel item = (LotteryOpenJcJzJlModel.LotteryOpenJcJzJlBetModel) iteratorJCZQ.next();
                String result;
                // A blank FinalSp is replaced by the no-result string; otherwise it is shown
                // trimmed.
                if (TextUtil.isNotBlank(item.FinalSp))
                {
                    result = item.FinalSp.trim();
                }
                else
                {
                    result = this.context.getResources().getString(R.string.jcjl_match_result_no_result);
                }
                String gameName = "";
                if (TextUtil.isNotBlank(item.GameName))
                {
                    gameName = item.GameName.trim();
                }
                if ("Sporttrey307".equals(gameName))
                {
                    String win;
                    // Compares guestScore with hostScore: with "98:102", 102 > 98 selects the win
                    // string, and equal scores select draw.
                    win = guestScore.compareTo(hostScore) > 0 ? this.context.getResources().getString(R.string.jcjl_match_result_win) : guestScore.compareTo(hostScore) < 0 ? this.context.getResources().getString(R.string.jcjl_match_result_lose) : this.context.getResources().getString(R.string.jcjl_match_result_draw);

                    holder.sfResultText.setText(win);
                    holder.sfSpText.setText(result);
                }
                else if ("Sporttrey306".equals(gameName))
                {
                    // Without a non-zero handicap, this pair keeps its "--" placeholders.
                    if (concede != null && concede.compareTo(BigDecimal.ZERO) != 0)
                    {
                        String rQwin;
                        // The handicap is added to guestScore before comparing with hostScore. For
                        // "100:95" with Concede -5.5, 95 - 5.5 = 89.5 is below 100, so the
                        // hostLose string is used.
                        int resultRQ = guestScore.add(concede).compareTo(hostScore);
                        if (resultRQ > 0)
                        {
                            rQwin = this.context.getResources().getString(R.string.jcjl_match_result_rq_hostWin);
                        }
                        else if (resultRQ < 0)
                        {
                            rQwin = this.context.getResources().getString(R.string.jcjl_match_result_rq_hostLose);
                        }
                        else
                        {
                            rQwin = this.context.getResources().getString(R.string.jcjl_match_result_rq_hostDraw);
                        }
                        holder.rqResultText.setText(rQwin);
                        holder.rqSpText.setText(result);
                    }
                }
                else if ("Sporttrey309".equals(gameName))
                {
                    BigDecimal totalScore = null;
                    try
                    {
                        // The third entry of Odds is read as the points line. A null array, fewer
                        // than three entries or a non-numeric value is logged and makes the cell
                        // "--".
                        totalScore = new BigDecimal(item.Odds[2].trim());
                    }
                    catch (Exception e)
                    {
                        Log.e("iws", "lotteryOpenHistory jcjl Odds[2] Format exception e:" + e);
                    }
                    String bcResultStr;
                    if (totalScore != null)
                    {
                        if (totalScore.compareTo(hostScore.add(guestScore)) > 0)
                        {
                            bcResultStr = "小分";
                        }
                        else
                        {
                            bcResultStr = "大分";
                        }
                        bcResultStr = bcResultStr + "<font color=\"#898989\">(" + totalScore + ")</font>";
                    }
                    else
                    {
                        bcResultStr = "--";
                    }
                    holder.totalResultText.setText(Html.fromHtml(bcResultStr));
                    holder.totalSpText.setText(result);
                }
                else if ("Sporttrey308".equals(gameName))
                {
                    BigDecimal winScore = null;
                    String rfsfStr = "--";
                    // The margin is guestScore minus hostScore. "98:102" gives 4 and the text
                    // 主胜4分; "102:98" gives -4, shown as 客胜4分; a tie leaves "--".
                    winScore = guestScore.subtract(hostScore);
                    if (winScore.compareTo(BigDecimal.ZERO) > 0)
                    {
                        rfsfStr = "主胜" + winScore + "分";
                    }
                    else if (winScore.compareTo(BigDecimal.ZERO) < 0)
                    {
                        rfsfStr = "客胜" + winScore.abs() + "分";
                    }
                    holder.diffResultText.setText(rfsfStr);
                    holder.diffSpText.setText(result);
                }
            }
        }
        else
        {
            // When the score could not be parsed, the result cells are emptied while the SP cells
            // keep "--".
            holder.sfResultText.setText("");
            holder.rqResultText.setText("");
            holder.totalResultText.setText("");
            holder.diffResultText.setText("");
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
        JcjlDetailViewHolder holder;
        // Group rows use their own layout, and only the header fields of the holder are set for
        // them.
        if (convertView == null)
        {
            holder = new JcjlDetailViewHolder(this, (byte) 0);
            convertView = this.inflater.inflate(R.layout.jcjl_summary_group_view_item, null);
            holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.jczq_summary_header_rl);
            holder.titleText = (TextView) convertView.findViewById(R.id.jczq_summary_title_tv);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.jczq_summary_arrow_iv);
            convertView.setTag(holder);
        }
        else
        {
            holder = (JcjlDetailViewHolder)convertView.getTag();
        }
        String title = this.groupTitles.get(groupPosition);
        holder.titleText.setText(title);
        // The arrow follows the expanded state each time the group is drawn, so recycled headers
        // never keep a stale icon.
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
        // Ids are positions, so they do not follow items when the lists change.
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition)
    {
        // Returning true lets the list deliver clicks on match rows.
        return true;
    }
}
