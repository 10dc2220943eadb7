/*
 * Draws eight fixed comparison rows of team statistics. Each row has the guest value on the left,
 * the home value on the right, and two bars sized through the padding of their track layouts.
 * getView picks the statistic for the row's position from homeTechnic and guestTechnic. It then
 * splits itemWidth between the two sides by the guest's share of the total.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BifenzhiboJlDetailModel.TeamTechnic;
import com.brarevio.lottery.uitl.AppUtils;

public final class TeamTechnicAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    public TeamTechnic homeTechnic;
    public TeamTechnic guestTechnic;
    /**
     * Pixel width available to each side's track, computed once in the constructor from the screen
     * width.
     */
    public int itemWidth;

    public TeamTechnicAdapter(Context context, TeamTechnic homeTechnic,
                              TeamTechnic guestTechnic) {
        this.context = context;
        this.homeTechnic = homeTechnic;
        this.guestTechnic = guestTechnic;

        inflater = LayoutInflater.from(context);
        itemWidth = AppUtils.getScreenWidth(context);
        // Subtracts 146 dp converted to pixels, truncates, then halves with integer division. For
        // example, a 1080 px screen at density 3 gives (1080 − 438) / 2 = 321.
        itemWidth = (int) (itemWidth - 146.0F * AppUtils.getDensity(context)) / 2;
    }

    @Override
    public final int getCount() {
        // Fixed to the eight statistics mapped in getView; any position outside 0 to 7 would leave
        // both scores at zero.
        return 8;
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int homeScore = 0;
        int guestScore = 0;
        TeamTechnicViewHolder holder;
        if (convertView == null){
            holder=new TeamTechnicViewHolder(this, (byte) 0);
            convertView = inflater.inflate(R.layout.team_technic_row, null);
            holder.leftValueText = ((TextView)convertView.findViewById(R.id.matchNametxt));
            holder.labelText = ((TextView)convertView.findViewById(R.id.matchIssueShorttxt));
            holder.rightValueText = ((TextView)convertView.findViewById(R.id.time));
            holder.leftTrack = ((LinearLayout)convertView.findViewById(R.id.homelayout));
            holder.rightTrack = ((LinearLayout)convertView.findViewById(R.id.guestlayout));
            holder.leftBar = ((LinearLayout)convertView.findViewById(R.id.homeleft));
            holder.rightBar = ((LinearLayout)convertView.findViewById(R.id.guestright));

            convertView.setTag(holder);
        }else{
            holder = (TeamTechnicViewHolder) convertView.getTag();
        }

        if(position == 0){
            homeScore = this.homeTechnic.Shoot_Hit;
            guestScore = this.guestTechnic.Shoot_Hit;
            holder.labelText.setText("投篮(命中)");
        }else if(position == 1){
            homeScore = this.homeTechnic.ThreeMin_Hit;
            guestScore = this.guestTechnic.ThreeMin_Hit;
            holder.labelText.setText("3分球");
        }else if(position == 2){
            homeScore = this.homeTechnic.PunishBall_Hit;
            guestScore = this.guestTechnic.PunishBall_Hit;
            holder.labelText.setText("罚球");
        }else if(position == 3){
            homeScore = this.homeTechnic.HelpAttack;
            guestScore = this.guestTechnic.HelpAttack;
            holder.labelText.setText("助攻");
        }else if(position == 4){
            homeScore = this.homeTechnic.Rob;
            guestScore = this.guestTechnic.Rob;
            holder.labelText.setText("抢断");
        }else if(position == 5){
            homeScore = this.homeTechnic.Cover;
            guestScore = this.guestTechnic.Cover;
            holder.labelText.setText("盖帽");
        }else if(position == 6){
            homeScore = this.homeTechnic.Foul;
            guestScore = this.guestTechnic.Foul;
            holder.labelText.setText("犯规");
        }else if(position == 7){
            homeScore = this.homeTechnic.TotalMis;
            guestScore = this.guestTechnic.TotalMis;
            holder.labelText.setText("总失误");
        }

        // The guest value goes to the left text and the home value to the right, matching the
        // padding split below, where the left track follows the guest share.
        holder.leftValueText.setText(""+guestScore);
        holder.rightValueText.setText(""+homeScore);

        // Both bars start each bind in the accent colour, so a recycled row drops the second
        // colour from its previous statistic.
        holder.leftBar.setBackgroundColor(0xffd24c0a);
        holder.rightBar.setBackgroundColor(0xffd24c0a);
        // Equal values, including both zero, pad each track by half its width. A zero on one side
        // pads that side's track by the full width, leaving its bar no room.
        if(guestScore == homeScore){
            holder.leftTrack.setPadding(itemWidth/2, 0, 0, 0);
            holder.rightTrack.setPadding(0, 0, itemWidth/2, 0);
        }else if(guestScore == 0){
            holder.leftTrack.setPadding(itemWidth, 0, 0, 0);
            holder.rightTrack.setPadding(0, 0, 0, 0);
            holder.rightBar.setBackgroundColor(0xffd24c0a);
        }else if(homeScore == 0){
            holder.leftTrack.setPadding(0, 0, 0, 0);
            holder.rightTrack.setPadding(0, 0, itemWidth, 0);
            holder.leftBar.setBackgroundColor(0xffd24c0a);
        }else{
            // ff is the guest share of the total. Guest 30 and home 10 give 0.75, so with
            // itemWidth 321 the left track gets padding 81 and the right track padding 240,
            // leaving the guest bar longer. The smaller side's bar switches to the second colour.
            float guestScoreF = (float)guestScore;
            float total = (float)guestScore+homeScore;
            float ff = guestScoreF / total;

            if(guestScore > homeScore){
                holder.rightBar.setBackgroundColor(0xff898989);
            }else{
                holder.leftBar.setBackgroundColor(0xff898989);
            }

            holder.leftTrack.setPadding(itemWidth-(int)(ff*itemWidth), 0, 0, 0);
            holder.rightTrack.setPadding(0, 0, (int)(ff*itemWidth), 0);
        }

        return convertView;
    }
}
