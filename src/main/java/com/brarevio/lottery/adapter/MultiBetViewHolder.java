/*
 * Holds the views of one multi-bet row plus the BetGroup it currently shows, so MultiBetAdapter's
 * callbacks can reach the group from a view's tag.
 */
package com.brarevio.lottery.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.uitl.BetGroup;
import com.brarevio.lottery.view.NumberSelectView;

final class MultiBetViewHolder {
    final MultiBetAdapter adapter;
    public LinearLayout betContainerViews[];
    public TextView letBallViews[];
    public TextView teamsHolderViews[];
    public NumberSelectView multipleSelector;
    public CheckBox checkBox;
    public BetGroup currentItem;
    public TextView scheduleCount;
    public TextView bonusText;
    public TextView betMoneyText;
    public TextView matchCombTitle;
    public TextView vsTeamTextViews[];

    private MultiBetViewHolder(MultiBetAdapter adapter2) {
        super();
        adapter = adapter2;
        // Eight slots per array, one per possible leg. getView fills each index from the matching
        // layout_betN, vs_team_textN, teams_holderN and let_ballN ids.
        betContainerViews = new LinearLayout[8];
        vsTeamTextViews = new TextView[8];
        teamsHolderViews = new TextView[8];
        letBallViews = new TextView[8];
    }

    MultiBetViewHolder(MultiBetAdapter owner,
                       byte ignored) {
        this(owner);
    }

}
