/*
 * Passes each model-changed callback from an adapter to BuyJcJzZjqdgActivity.showMatch, handing
 * over the changed JcListItemNewModel unchanged.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.ItemUpdateListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class ZjqdgItemRemoveListener implements ItemUpdateListener
{

    ZjqdgItemRemoveListener(BuyJcJzZjqdgActivity buyjczjqdgactivity)
    {
        activity = buyjczjqdgactivity;
    }

    final BuyJcJzZjqdgActivity activity;

    @Override
    public final void onModelChanged(JcListItemNewModel jclistitemnewmodel)
    {
        activity.showMatch(jclistitemnewmodel);
    }
}
