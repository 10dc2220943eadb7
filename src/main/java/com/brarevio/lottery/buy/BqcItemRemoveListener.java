/*
 * Passes each model-changed callback from an adapter to BuyJcJzBqcActivity.showMatch, so a changed
 * item reaches the same display method that BqcItemAddListener uses for selected items.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.ItemUpdateListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class BqcItemRemoveListener implements ItemUpdateListener
{

    BqcItemRemoveListener(BuyJcJzBqcActivity buyjcjzbqcactivity)
    {
        activity = buyjcjzbqcactivity;
    }

    final BuyJcJzBqcActivity activity;

    @Override
    public final void onModelChanged(JcListItemNewModel jclistitemnewmodel)
    {
        activity.showMatch(jclistitemnewmodel);
    }
}
