/*
 * Forwards each model-selected callback from an adapter to BuyJcJzDgActivity.showMatch, the same
 * method DgItemRemoveListener calls for changed models.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.ItemSelectedListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class DgItemSelectListener implements ItemSelectedListener
{

    DgItemSelectListener(BuyJcJzDgActivity buyjcjzdgactivity)
    {
        activity = buyjcjzdgactivity;
    }

    final BuyJcJzDgActivity activity;

    @Override
    public final void onModelSelected(JcListItemNewModel jclistitemnewmodel)
    {
        activity.showMatch(jclistitemnewmodel);
    }
}
