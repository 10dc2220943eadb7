/*
 * Click handler for a row's choose text that passes that row's model to the adapter's
 * item-selected listener.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemNewModel;

final class ChooseClickListener
    implements android.view.View.OnClickListener
{

    final JcBetAdapter adapter;
    private final int position;
    private final JcListItemNewModel model;
    ChooseClickListener(JcBetAdapter sportsJcCustomAdapter, JcListItemNewModel matchListNode, int i)
    {
        adapter = sportsJcCustomAdapter;
        model = matchListNode;
        position = i;
    }

    @Override
    public final void onClick(View view)
    {
        // The listener is read at click time, so one set after the row was bound still gets the
        // click; with none set, the click does nothing.
        if(adapter.listener2 != null)
            adapter.listener2.onItemSelected(model);
    }
}
