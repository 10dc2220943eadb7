/*
 * Lists per-player statistic rows and derives summary rows from the same list, reusing a
 * PlayerTechnicViewHolder cached in each row's tag. A model's type selects the rendering. Type 0
 * is one player's line, type 1 sums every model in the list into totals, and type 2 shows the
 * overall shooting percentage from the same kind of sums. The list is kept by reference from the
 * constructor and must not be null, because getCount reads its size directly.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.PlayerTechnicModel;

import java.util.ArrayList;

public final class PlayerTechnicAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PlayerTechnicModel> playerTechnics;
    private LayoutInflater inflater;

    public PlayerTechnicAdapter(Context context, ArrayList<PlayerTechnicModel> playerTechnics) {
        this.context = context;

        this.playerTechnics = playerTechnics;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return playerTechnics.size();
    }

    @Override
    public final Object getItem(int position) {
        return playerTechnics.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PlayerTechnicViewHolder holder;
        if (convertView == null){
            holder=new PlayerTechnicViewHolder(this, (byte) 0);
            convertView = inflater.inflate(R.layout.player_technic_row, null);
            holder.nameText = ((TextView)convertView.findViewById(R.id.matchNametxt));
            holder.scoreText = ((TextView)convertView.findViewById(R.id.matchIssueShorttxt));
            holder.playTimeText = ((TextView)convertView.findViewById(R.id.time));
            holder.helpAttackText = ((TextView)convertView.findViewById(R.id.halfScore));
            holder.shootText = ((TextView)convertView.findViewById(R.id.homeName));
            holder.attackDefendText = ((TextView)convertView.findViewById(R.id.score));

            convertView.setTag(holder);
        }else{
            holder = (PlayerTechnicViewHolder) convertView.getTag();
        }

        PlayerTechnicModel model = playerTechnics.get(position);
        holder.nameText.setText(model.Name);

        // The name switches to the second colour when PlayTime is zero or less, setting apart
        // players with no recorded time.
        if(model.type == 0){
            holder.scoreText.setText(""+model.Score);
            holder.playTimeText.setText(""+model.PlayTime);
            holder.helpAttackText.setText(""+model.HelpAttack);

            if(model.PlayTime > 0){
                holder.nameText.setTextColor(0xff404141);
            }else{
                holder.nameText.setTextColor(0xff898989);
            }

            // Shots show as hits-attempts, so 5 made of 12 gives "5-12". Attack and defend are
            // added into a single number.
            holder.shootText.setText(""+model.Shoot_Hit+"-"+model.Shoot);
            holder.attackDefendText.setText(""+(model.Attack+model.Defend));
        }else if(model.type == 1){
            int totalScore = 0;
            int totalHelpAttack = 0;
            int totalAttack = 0;
            int totalDefend = 0;
            int totalShoot_Hit = 0;
            int totalShoot = 0;

            // The loop runs over every element, including the type 1 and type 2 rows themselves,
            // so whatever values they carry add into the totals. Each bind of a summary row
            // repeats the full pass.
            for(PlayerTechnicModel playerTechnic : playerTechnics){
                totalScore += playerTechnic.Score;
                totalHelpAttack += playerTechnic.HelpAttack;
                totalShoot += playerTechnic.Shoot;
                totalShoot_Hit += playerTechnic.Shoot_Hit;
                totalAttack += playerTechnic.Attack;
                totalDefend += playerTechnic.Defend;
            }

            holder.scoreText.setText(""+totalScore);
            holder.playTimeText.setText("");
            holder.helpAttackText.setText(""+totalHelpAttack);

            holder.attackDefendText.setText(""+(totalAttack+totalDefend));

            holder.shootText.setText(""+totalShoot_Hit+"-"+totalShoot);
            holder.nameText.setTextColor(0xff404141);

        }else if(model.type == 2){
            int totalScore = 0;
            int totalHelpAttack = 0;
            int totalShoot = 0;
            int totalShoot_Hit = 0;

            for(PlayerTechnicModel playerTechnic : playerTechnics){
                totalScore += playerTechnic.Score;
                totalHelpAttack += playerTechnic.HelpAttack;
                totalShoot += playerTechnic.Shoot;
                totalShoot_Hit += playerTechnic.Shoot_Hit;
            }

            holder.scoreText.setText("");
            holder.playTimeText.setText("");
            holder.helpAttackText.setText("");

            int percent = 0;
            // The guard avoids dividing by zero, so with no shots the percentage stays 0.
            // Otherwise the value is truncated: 7 of 15 gives 46.67 and shows 46%.
            if(totalShoot != 0){
                float totalShoot_Hitff = (float)totalShoot_Hit;
                float totalShootff = (float)totalShoot;
                float rate = totalShoot_Hitff / totalShootff;

                float percentF = 100*rate;
                percent = (int)percentF;
            }

            holder.nameText.setTextColor(0xff404141);
            holder.shootText.setTextColor(0xffd24c0a);
            holder.shootText.setText(percent+"%");
        }

        return convertView;
    }
}
