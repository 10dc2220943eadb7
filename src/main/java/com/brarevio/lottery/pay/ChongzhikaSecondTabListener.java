/*
 * Handles clicks on the second card-type option of ChongzhikaActivity. Every click reveals both
 * denomination blocks and the grid. Only a change of selection records index 1 and card type
 * "unicom", highlights the middle amount layout, loads denomValuesB into the grid adapter and
 * hides the empty tip.
 */
package com.brarevio.lottery.pay;

import android.view.View;

import com.brarevio.lottery.R;

final class ChongzhikaSecondTabListener implements View.OnClickListener {
    final ChongzhikaActivity activity;

    ChongzhikaSecondTabListener(ChongzhikaActivity chongzhikaActivity) {
        this.activity = chongzhikaActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.denomBlock0.setVisibility(View.VISIBLE);
        this.activity.denomBlock1.setVisibility(View.VISIBLE);
        this.activity.denomGrid.setVisibility(View.VISIBLE);
        // Skipping an unchanged selection keeps the denomination the user already picked, because
        // setOptions would reset it to none.
        if (this.activity.selectedIndex != 1) {
            this.activity.selectedIndex = 1;
            this.activity.cardType = "unicom";
            this.activity.amountLayout0.setBackgroundResource(R.drawable.option_normal);
            this.activity.amountLayout1.setBackgroundResource(R.drawable.option_selected);
            this.activity.amountLayout2.setBackgroundResource(R.drawable.option_normal);
            this.activity.gridAdapter.setOptions(this.activity.denomValuesB);
            this.activity.emptyTipText.setVisibility(View.GONE);
        }
    }
}
