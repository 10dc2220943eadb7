/*
 * Binds a list of match models to score rows, one row per match, and recycles views through a
 * MatchRowHolder stored as each row's tag. Callers supply data through setMatches and
 * setPushConfig and change display flags for team side, arrow, separator and follow buttons. Each
 * of these setters calls notifyDataSetChanged so the rows rebind. getView draws names, kick-off
 * time, ranks, scores, status text and card counts from the match's statusData when it is present,
 * and placeholders otherwise. The do-not-disturb button on the first row shares pushConfig with
 * DontDisturbClickListener, which changes that object and then calls back toggleListener.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BifenzhiboMatchModel;
import com.brarevio.lottery.model.BifenzhiboMatchStatusModel;
import com.brarevio.lottery.model.PushMessageConfigModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TimeUtil;

import java.util.ArrayList;
import java.util.Date;

import net.tsz.afinal.FinalBitmap;

public final class MatchListAdapter extends BaseAdapter {
    /**
     * Called after DontDisturbClickListener has flipped pushConfig.isdontdisturb and requested a
     * rebind; it receives the clicked button.
     */
    public View.OnClickListener toggleListener;
    /**
     * Shared with DontDisturbClickListener, which toggles isdontdisturb in place on this same
     * object. When it is null, the first-row button gets no click listener.
     */
    public PushMessageConfigModel pushConfig;
    /**
     * True draws the home team on the left. False swaps names, ranks and scores between the sides
     * and decodes the status as numeric period codes instead.
     */
    public boolean homeLeft;
    /**
     * Decides whether live rows may show arrowIcon. In the swapped layout it also decides whether
     * apostrophes in the clock text are kept.
     */
    public boolean arrowVisible;
    /**
     * Sets the visibility of the view with id separator, which getView also uses as the detail
     * click target.
     */
    public boolean separatorVisible;
    /**
     * Drawable id handed to the image loader. It follows homeLeft and switches to the guest avatar
     * when the sides swap.
     */
    public int iconRes;
    /**
     * When true, only the row at position 0 shows the follow layout with the do-not-disturb
     * button.
     */
    public boolean followButtonsVisible;

    private Context context;
    private LayoutInflater inflater;
    private FinalBitmap imageLoader;
    private View.OnClickListener detailClickListener;
    private View.OnClickListener rowClickListener;
    /**
     * Null until setMatches runs. getCount then reports zero, so the list asks for no rows.
     */
    private ArrayList<BifenzhiboMatchModel> matches;

    /**
     * Starts in the home-left layout with arrows and separator shown and follow buttons hidden.
     * iconRes is passed to both loader calls a and b, the same pair that setHomeLeft repeats.
     */
    public MatchListAdapter(Context context) {
        homeLeft = true;
        arrowVisible = true;
        separatorVisible = true;
        iconRes = R.drawable.icon_jingcai_avater;
        followButtonsVisible = false;
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageLoader = FinalBitmap.create(context);
        imageLoader.a(iconRes);
        imageLoader.b(iconRes);
    }

    /**
     * Each call inverts the flag and rebinds, so two calls restore the original state.
     */
    public final void toggleArrow() {
        arrowVisible = !arrowVisible;
        notifyDataSetChanged();
    }

    public final void setToggleListener(View.OnClickListener listener) {
        toggleListener = listener;
    }

    /**
     * With null, the next bind removes the first row's button listener.
     */
    public final void setPushConfig(PushMessageConfigModel config) {
        pushConfig = config;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up on the next
     * rebind.
     */
    public final void setMatches(ArrayList<BifenzhiboMatchModel> matches) {
        this.matches = matches;
        notifyDataSetChanged();
    }

    /**
     * Sends the side-specific avatar to the image loader before rebinding, so row text and icons
     * switch sides together.
     */
    public final void setHomeLeft(boolean homeLeft) {
        this.homeLeft = homeLeft;
        if (homeLeft) {
            iconRes = R.drawable.icon_jingcai_avater;
        } else {
            iconRes = R.drawable.icon_jingcai_avater_guest;
        }

        imageLoader.a(iconRes);
        imageLoader.b(iconRes);
        notifyDataSetChanged();
    }

    /**
     * There is no matching show method; undoing this means setting the public field directly.
     */
    public final void hideSeparator() {
        separatorVisible = false;
        notifyDataSetChanged();
    }

    public final void setDetailClickListener(View.OnClickListener listener) {
        detailClickListener = listener;
    }

    public final void showFollowButtons() {
        followButtonsVisible = true;
        notifyDataSetChanged();
    }

    public final void setRowClickListener(View.OnClickListener listener) {
        rowClickListener = listener;
    }

    @Override
    public final int getCount() {
        return matches != null ? matches.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Expects setMatches to have supplied a list and position to be below getCount.
        return matches.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MatchRowHolder holder;
        if (convertView == null){
            holder=new MatchRowHolder(this, (byte) 0);
            convertView = inflater.inflate(R.layout.match_row, null);
            holder.rowLayout = (convertView.findViewById(R.id.rowLayout));
            holder.leagueNameText = ((TextView)convertView.findViewById(R.id.matchNametxt));
            holder.issueText = ((TextView)convertView.findViewById(R.id.matchIssueShorttxt));
            holder.timeText = ((TextView)convertView.findViewById(R.id.time));
            holder.halfScoreText = ((TextView)convertView.findViewById(R.id.halfScore));
            holder.homeNameText = ((TextView)convertView.findViewById(R.id.homeName));
            holder.scoreText = ((TextView)convertView.findViewById(R.id.score));
            holder.statusText = ((TextView)convertView.findViewById(R.id.status));
            holder.guestNameText = ((TextView)convertView.findViewById(R.id.guestName));
            holder.homeRankText = ((TextView)convertView.findViewById(R.id.homeRank));
            holder.guestRankText = ((TextView)convertView.findViewById(R.id.guestRank));
            holder.homeYellowText = ((TextView)convertView.findViewById(R.id.homeYellow));
            holder.homeRedText = ((TextView)convertView.findViewById(R.id.homeRed));
            holder.guestYellowText = ((TextView)convertView.findViewById(R.id.guestYellow));
            holder.guestRedText = ((TextView)convertView.findViewById(R.id.guestRed));
            holder.detailView = convertView.findViewById(R.id.separator);
            holder.attentionIcon = (ImageView)convertView.findViewById(R.id.attentionIcon);
            holder.arrowIcon = (ImageView)convertView.findViewById(R.id.arrowIcon);
            holder.followLayout=convertView.findViewById(R.id.followLayout);
            holder.dontDisturbButton=((Button) convertView.findViewById(R.id.donotDisturbbtn));

            convertView.setTag(holder);
        }else{
            holder = (MatchRowHolder) convertView.getTag();
        }

        BifenzhiboMatchModel model = matches.get(position);
        // The keyed tag and the plain tag use separate slots. rowClickListener can therefore read
        // the model under the layout-id key and the ScheduleId from the plain tag.
        holder.rowLayout.setTag(R.layout.match_row, model);
        holder.rowLayout.setOnClickListener(rowClickListener);
        holder.rowLayout.setTag(model.ScheduleId);
        // Concatenating with an empty string turns a null LeagueName or IssueShort into the text
        // "null" instead of throwing.
        holder.leagueNameText.setText("" + model.LeagueName);
        holder.issueText.setText("" + model.IssueShort);

        // These names are provisional; when statusData is present they are overwritten further
        // down from its fields.
        if(homeLeft){
            holder.homeNameText.setText("" + model.HomeTeamName.trim());
            holder.guestNameText.setText("" + model.GuestTeamName.trim());
        }else{
            holder.homeNameText.setText("" + model.GuestTeamName.trim());
            holder.guestNameText.setText("" + model.HomeTeamName.trim());
        }

        if (model.Attention){
            holder.attentionIcon.setImageResource(R.drawable.icon_jingcai_attention);
        }else{
            holder.attentionIcon.setImageResource(R.drawable.icon_jingcai_no_attention);
        }

        if (separatorVisible){
            holder.detailView.setVisibility(View.VISIBLE);
        }else{
            holder.detailView.setVisibility(View.GONE);
        }

        // Reset on every bind so a recycled row does not keep an arrow from a live match. Only the
        // live-status branches below can make it visible again.
        holder.arrowIcon.setVisibility(View.INVISIBLE);

        if(followButtonsVisible){
            // Only the first row carries the follow controls.
            if(position == 0){
                holder.followLayout.setVisibility(View.VISIBLE);
            }else{
                holder.followLayout.setVisibility(View.GONE);
            }

            // Reads back the visibility just set, so this block runs only for position 0.
            if(holder.followLayout.getVisibility() == View.VISIBLE){
                if(pushConfig != null){
                    // The button's background mirrors the current flag. DontDisturbClickListener
                    // flips the flag and rebinds, which redraws this button.
                    if(pushConfig.isdontdisturb == false){
                        holder.dontDisturbButton.setBackgroundResource(R.drawable.isfollow_button);
                    }else{
                        holder.dontDisturbButton.setBackgroundResource(R.drawable.cancel_follow_button);
                    }

                    // A new listener is attached on each bind. It holds this adapter and reads
                    // pushConfig at click time, not bind time.
                    holder.dontDisturbButton.setOnClickListener(new DontDisturbClickListener(this));
                }else{
                    holder.dontDisturbButton.setOnClickListener(null);
                }
            }
        }

        BifenzhiboMatchStatusModel statusModel = model.statusData;
        if (statusModel != null) {
            if(homeLeft){
                holder.homeNameText.setText("" + statusModel.homeName.trim());
                holder.guestNameText.setText("" + statusModel.guestName.trim());
            }else {
                holder.homeNameText.setText("" + statusModel.guestname.trim());
                holder.guestNameText.setText("" + statusModel.homename.trim());
            }


            try {
                // matchTime carries the epoch millis between parentheses
                int s = statusModel.matchTime.indexOf("(");
                int e = statusModel.matchTime.indexOf(")");
                // For "(1500)", s is 0 and e is 5, so substring(1, 5) yields "1500". A missing
                // parenthesis, non-numeric text or a null matchTime throws and is caught below,
                // leaving timeText unchanged.
                long time = Long.parseLong(statusModel.matchTime.substring(s + 1, e));
                Date date = new Date(time);
                holder.timeText.setText(TimeUtil.formatDate(date, "HH:mm"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // This status drives the half score, score colour and status text. It is compared with
            // literal labels through equals, so it must be non-null.
            String status = statusModel.status;

            if(homeLeft){
                // A null or blank rank renders as a single space rather than hiding the view.
                if (statusModel.homeorder != null && statusModel.homeorder.trim().length() > 0) {
                    holder.homeRankText.setVisibility(View.VISIBLE);
                    holder.homeRankText.setText("[" + statusModel.homeorder.trim() + "]");
                } else {
                    holder.homeRankText.setText(" ");
                }

                if (statusModel.guestorder != null && statusModel.guestorder.trim().length() > 0) {
                    holder.guestRankText.setVisibility(View.VISIBLE);
                    holder.guestRankText.setText("[" + statusModel.guestorder.trim() + "]");
                } else {
                    holder.guestRankText.setText(" ");
                }

                // The first-half score line appears for the finished, overtime and half-time
                // labels, and for a live minute count of 46 or more.
                if (status.equals("未开场")) {
                    holder.halfScoreText.setText("");
                }else if (status.equals("已结束")) {
                    holder.halfScoreText.setText("上半场 "+statusModel.homeHalfScore+":"+statusModel.guestHalfScore);
                }else if (status.equals("加时")) {
                    holder.halfScoreText.setText("上半场 "+statusModel.homeHalfScore+":"+statusModel.guestHalfScore);
                }else if (status.equals("中场")) {
                    holder.halfScoreText.setText("上半场 "+statusModel.homeHalfScore+":"+statusModel.guestHalfScore);
                }else {
                    try {
                        // The first two characters are read as a minute. "67'" gives 67 and shows
                        // the half score, while "12'" gives 12 and clears it. A one-character
                        // status makes substring throw and "5'" fails to parse; both land in the
                        // catch, which clears the text.
                        String instr=status.substring(0, 2);
                        int inno=Integer.parseInt(instr);

                        if (inno >= 46) {
                            holder.halfScoreText.setText("上半场 "+statusModel.homeHalfScore+":"+statusModel.guestHalfScore);
                        } else {
                            holder.halfScoreText.setText("");
                        }
                    } catch (Exception ex) {
                        holder.halfScoreText.setText("");
                    }
                }

                // Not-started rows show VS and finished rows show the score, both in the neutral
                // colours. Any other status counts as live and uses the accent colour for score
                // and status.
                if (status.equals("未开场")) {
                    holder.scoreText.setText("VS");
                    holder.scoreText.setTextColor(0xff404141);
                    holder.statusText.setText(status);
                    holder.statusText.setTextColor(0xff898989);
                } else if (status.equals("已结束")) {
                    holder.scoreText.setText(statusModel.homeScore+" : "+statusModel.guestScore);
                    holder.scoreText.setTextColor(0xff404141);
                    holder.statusText.setText(status);
                    holder.statusText.setTextColor(0xff898989);
                } else{
                    holder.scoreText.setText(statusModel.homeScore+" : "+statusModel.guestScore);
                    holder.scoreText.setTextColor(0xffd24c0a);
                    holder.statusText.setTextColor(0xffd24c0a);

                    // Live text keeps only what comes before the half marker, so "35上" becomes
                    // "上半场:35". The arrow can appear only for these half-marked statuses, and only
                    // when arrowVisible is true.
                    if (status.contains("上")) {
                        String sts="上半场:"+status.substring(0, status.indexOf("上"));
                        holder.statusText.setText(sts);
                        if (arrowVisible) {
                            holder.arrowIcon.setVisibility(View.VISIBLE);
                        }else{
                            holder.arrowIcon.setVisibility(View.INVISIBLE);
                        }
                    } else if(status.contains("下")) {
                        String sts="下半场:"+status.substring(0, status.indexOf("下"));
                        holder.statusText.setText(sts);
                        if (arrowVisible) {
                            holder.arrowIcon.setVisibility(View.VISIBLE);
                        }else{
                            holder.arrowIcon.setVisibility(View.INVISIBLE);
                        }
                    }
                    else {
                        holder.statusText.setText(status);
                    }
                }

                // A card count appears only when positive. Zero hides the view and clears its
                // text, so a recycled row carries no stale count.
                if (statusModel.homered > 0) {
                    holder.homeRedText.setVisibility(View.VISIBLE);
                    holder.homeRedText.setText("" + statusModel.homered);
                } else {
                    holder.homeRedText.setVisibility(View.GONE);
                    holder.homeRedText.setText("");
                }

                if (statusModel.homeyeellow > 0) {
                    holder.homeYellowText.setVisibility(View.VISIBLE);
                    holder.homeYellowText.setText("" + statusModel.homeyeellow);
                } else {
                    holder.homeYellowText.setVisibility(View.GONE);
                    holder.homeYellowText.setText("");
                }

                if (statusModel.guestred > 0) {
                    holder.guestRedText.setVisibility(View.VISIBLE);
                    holder.guestRedText.setText("" + statusModel.guestred);
                } else {
                    holder.guestRedText.setVisibility(View.GONE);
                    holder.guestRedText.setText("");
                }

                if (statusModel.guestyellow > 0) {
                    holder.guestYellowText.setVisibility(View.VISIBLE);
                    holder.guestYellowText.setText("" + statusModel.guestyellow);
                } else {
                    holder.guestYellowText.setVisibility(View.GONE);
                    holder.guestYellowText.setText("");
                }
            }else{
                // Swapped layout: the home team's rank goes into the guest-side view and the
                // guest's rank into the home-side view.
                if (statusModel.homeorder != null && statusModel.homeorder.trim().length() > 0) {
                    holder.guestRankText.setVisibility(View.VISIBLE);
                    holder.guestRankText.setText("[" + statusModel.homeorder.trim() + "]");
                } else {
                    holder.guestRankText.setText(" ");
                }

                if (statusModel.guestorder != null && statusModel.guestorder.trim().length() > 0) {
                    holder.homeRankText.setVisibility(View.VISIBLE);
                    holder.homeRankText.setText("[" + statusModel.guestorder.trim() + "]");
                } else {
                    holder.homeRankText.setText(" ");
                }

                // The half-time score line is never shown in the swapped layout.
                holder.halfScoreText.setText("");

                if (status.equals("未开场")) {
                    holder.scoreText.setText("VS");
                    holder.scoreText.setTextColor(0xff404141);
                    holder.statusText.setText(status);
                    holder.statusText.setTextColor(0xff898989);
                } else if (status.equals("已结束")) {
                    // Scores print guest first to match the swapped names.
                    holder.scoreText.setText(statusModel.guestScore+" : "+statusModel.homeScore);
                    holder.scoreText.setTextColor(0xff404141);
                    holder.statusText.setText(status);
                    holder.statusText.setTextColor(0xff898989);
                } else{
                    holder.scoreText.setText(statusModel.guestScore+" : "+statusModel.homeScore);
                    holder.scoreText.setTextColor(0xffd24c0a);
                    holder.statusText.setTextColor(0xffd24c0a);
                    // Numeric statuses are period codes. Values below 5 show as that numbered
                    // period with the clock, and 50 shows as half-time. Any other value is
                    // overtime number statusInt minus 4, so 5 is overtime 1 and 6 is overtime 2.
                    if(AppUtils.isDigits(status) == true){
                        int statusInt=Integer.parseInt(status);

                        if (statusInt < 5) {
                            String strTime=statusModel.time;
                            if(arrowVisible ==false){
                                // With the arrow hidden, apostrophes in the clock text become
                                // spaces, so "08'" shows as "08 ".
                                strTime=strTime.replace("'", " ");
                            }

                            holder.statusText.setText("第"+statusInt+"节 "+strTime);
                            if (arrowVisible) {
                                holder.arrowIcon.setVisibility(View.VISIBLE);
                            }else{
                                holder.arrowIcon.setVisibility(View.INVISIBLE);
                            }
                        }else {
                            if (statusInt == 50) {
                                holder.statusText.setText("中场");
                            } else{
                                int number = statusInt - 4;
                                String strTime=statusModel.time;

                                if(arrowVisible ==false){
                                    strTime=strTime.replace("'", " ");
                                }

                                holder.statusText.setText("加时 "+number+" "+strTime);
                                if (arrowVisible) {
                                    holder.arrowIcon.setVisibility(View.VISIBLE);
                                }else{
                                    holder.arrowIcon.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }else{
                        holder.statusText.setText(status);
                    }
                }

                // Card counts are always hidden in the swapped layout, whatever statusData holds.
                holder.homeRedText.setVisibility(View.GONE);
                holder.homeYellowText.setVisibility(View.GONE);
                holder.guestRedText.setVisibility(View.GONE);
                holder.guestYellowText.setVisibility(View.GONE);
            }
        } else {
            // Without statusData, the time, score, status, half score, ranks and card counts get
            // placeholders. The team names from the match model stay as set above.
            holder.timeText.setText("");
            holder.scoreText.setText("-");
            holder.scoreText.setTextColor(0xff404141);
            holder.statusText.setText("-");
            holder.statusText.setTextColor(0xff898989);
            holder.halfScoreText.setText("");
            holder.homeRankText.setText(" ");
            holder.guestRankText.setText(" ");
            holder.homeRedText.setVisibility(View.GONE);
            holder.homeYellowText.setVisibility(View.GONE);
            holder.guestRedText.setVisibility(View.GONE);
            holder.guestYellowText.setVisibility(View.GONE);
        }

        // The separator view doubles as the detail button. Its tag carries the whole model for
        // detailClickListener and is rebound on every row.
        holder.detailView.setTag(model);
        holder.detailView.setOnClickListener(detailClickListener);
        return convertView;
    }
}
