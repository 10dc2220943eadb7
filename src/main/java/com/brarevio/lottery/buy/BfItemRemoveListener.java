/*
 * Passes each model-changed callback from an adapter to BuyJcJzBfActivity.showMatch, so a changed
 * item reaches the same display method that BfItemAddListener uses for selected items.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.ItemUpdateListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class BfItemRemoveListener implements ItemUpdateListener
{

    BfItemRemoveListener(BuyJcJzBfActivity buyjcjzbfactivity)
    {
        activity = buyjcjzbfactivity;
    }

    final BuyJcJzBfActivity activity;

    @Override
    public final void onModelChanged(JcListItemNewModel jclistitemnewmodel)
    {
        activity.showMatch(jclistitemnewmodel);
    }
}
