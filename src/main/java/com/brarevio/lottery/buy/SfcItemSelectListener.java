/*
 * Forwards each bet-item click from an adapter to BuyJcJlSfcActivity.showMatch, passing the
 * clicked JcListItemNewModel through unchanged.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.JcBetItemClickListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class SfcItemSelectListener implements JcBetItemClickListener
{

    SfcItemSelectListener(BuyJcJlSfcActivity buyjcjlsfcactivity)
    {
        activity = buyjcjlsfcactivity;
    }

    final BuyJcJlSfcActivity activity;

    @Override
    public final void onItemClick(JcListItemNewModel jclistitemnewmodel)
    {
        activity.showMatch(jclistitemnewmodel);
    }
}
