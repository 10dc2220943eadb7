/*
 * Click listener that puts 100 into amountEdit and highlights bankTab0, the first of the four
 * preset tabs, with the bg2 drawable and the accent text color. It resets the other three tabs to
 * bg1 and the plain color, so only one tab shows as chosen.
 */
package com.brarevio.lottery.pay;

import android.view.View;

import com.brarevio.lottery.R;

final class Preset100Listener implements android.view.View.OnClickListener {

    final AlipayBankCardActivity activity;

    Preset100Listener(AlipayBankCardActivity alipaybankcardactivity) {
        super();
        activity = alipaybankcardactivity;
    }

    public final void onClick(View view) {
        activity.amountEdit.setText("100");
        activity.bankTab0.setBackgroundResource(R.drawable.jifen_shaixuan_bg2);
        activity.bankTab1.setBackgroundResource(R.drawable.jifen_shaixuan_bg1);
        activity.bankTab2.setBackgroundResource(R.drawable.jifen_shaixuan_bg1);
        activity.bankTab3.setBackgroundResource(R.drawable.jifen_shaixuan_bg1);
        activity.bankTab0.setTextColor(0xffd24c0a);
        activity.bankTab1.setTextColor(0xff898989);
        activity.bankTab2.setTextColor(0xff898989);
        activity.bankTab3.setTextColor(0xff898989);
    }
}
