/*
 * Caches one adapter row's views so getView can skip repeated findViewById lookups;
 * StandardOddsAdapter fills the fields right after construction.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.TextView;

final class ViewHolder
{

    final StandardOddsAdapter adapter;
    public TextView changeButton;
    public TextView detailButton;
    public View divider;
    public TextView nameView;
    public StandardView standardView;
    public TextView countryView;

    private ViewHolder(StandardOddsAdapter standardOddsAdapter)
    {
        super();
        adapter = standardOddsAdapter;
    }

    /**
     * The byte argument is ignored; this overload lets the adapter construct holders, since the
     * one-argument constructor is private.
     */
    ViewHolder(StandardOddsAdapter standardOddsAdapter, byte byte0)
    {
        this(standardOddsAdapter);
    }
}
