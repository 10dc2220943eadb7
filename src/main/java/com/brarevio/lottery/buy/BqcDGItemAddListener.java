/*
 * Forwards each item-selected callback from an adapter to the BuyJcJzBqcDGActivity given at
 * construction, which displays the chosen JcListItemNewModel through its showMatch method.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.OnItemSelectedListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class BqcDGItemAddListener implements OnItemSelectedListener
{

    BqcDGItemAddListener(BuyJcJzBqcDGActivity buyjcjzbqcdgactivity)
    {
        activity = buyjcjzbqcdgactivity;
    }

    final BuyJcJzBqcDGActivity activity;

    @Override
    public final void onItemSelected(JcListItemNewModel jclistitemnewmodel)
    {
        activity.showMatch(jclistitemnewmodel);
    }
}
