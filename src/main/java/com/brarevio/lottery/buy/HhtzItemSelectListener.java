/*
 * Forwards each model-selected callback from an adapter to BuyJcJzHhtzActivity.showMatch, the same
 * method HhtzItemRemoveListener calls for changed models.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.ItemSelectedListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class HhtzItemSelectListener implements ItemSelectedListener
{

    HhtzItemSelectListener(BuyJcJzHhtzActivity buyjcjzhhtzactivity)
    {
        activity = buyjcjzhhtzactivity;
    }

    final BuyJcJzHhtzActivity activity;

    @Override
    public final void onModelSelected(JcListItemNewModel jclistitemnewmodel)
    {
        activity.showMatch(jclistitemnewmodel);
    }
}
