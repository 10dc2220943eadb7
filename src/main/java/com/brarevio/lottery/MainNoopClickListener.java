/*
 * Click listener whose onClick does nothing. Attaching it makes a view clickable, so taps on that
 * view are consumed instead of reaching the views beneath it.
 */
package com.brarevio.lottery;

import android.view.View;

final class MainNoopClickListener implements View.OnClickListener
{
    MainNoopClickListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view)
    {
    }

    final MainActivity activity;
}
