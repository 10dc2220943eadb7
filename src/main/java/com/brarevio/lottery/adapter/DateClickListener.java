/*
 * Click handler for a row's date header: it asks the adapter to filter by the date string of the
 * model captured when the row was bound.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemNewModel;

final class DateClickListener
    implements android.view.View.OnClickListener
{

    final JcBetAdapter adapter;
    private final JcListItemNewModel model;
    DateClickListener(JcBetAdapter sportsJcBetAdapter, JcListItemNewModel matchListNode)
    {
        adapter = sportsJcBetAdapter;
        model = matchListNode;
    }

    @Override
    public final void onClick(View view)
    {
        adapter.filterByDate(model.dateStr);
    }
}
