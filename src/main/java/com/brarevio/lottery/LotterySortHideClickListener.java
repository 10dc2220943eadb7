package com.brarevio.lottery;

import android.view.View;

final class LotterySortHideClickListener implements View.OnClickListener
{
    LotterySortHideClickListener(LotterySortActivity lotterysortactivity) {
        activity = lotterysortactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // 8 is View.GONE; tapping removes the tip layout.
        activity.tipLayout.setVisibility(8);
    }

    final LotterySortActivity activity;
}
