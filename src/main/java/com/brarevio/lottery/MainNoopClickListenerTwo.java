/*
 * Empty click handler. Setting it on a view makes the view clickable, so the view absorbs taps
 * that would otherwise fall through.
 */
package com.brarevio.lottery;

import android.view.View;

final class MainNoopClickListenerTwo implements View.OnClickListener
{
    MainNoopClickListenerTwo(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view)
    {
    }

    final MainActivity activity;
}
