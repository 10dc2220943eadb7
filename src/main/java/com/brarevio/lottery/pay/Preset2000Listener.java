/*
 * Click listener that puts 2000 into amountEdit and highlights bankTab3, the last of the four
 * preset tabs, with the bg2 drawable and the accent text color. It writes all four tabs, so a
 * highlight left by another preset is cleared.
 */
package com.brarevio.lottery.pay;

import android.view.View;

import com.brarevio.lottery.R;

final class Preset2000Listener implements android.view.View.OnClickListener {

    final AlipayBankCardActivity activity;

    Preset2000Listener(AlipayBankCardActivity alipaybankcardactivity) {
        super();
        activity = alipaybankcardactivity;
    }

    public final void onClick(View view) {
        activity.amountEdit.setText("2000");
        activity.bankTab0.setBackgroundResource(R.drawable.jifen_shaixuan_bg1);
        activity.bankTab1.setBackgroundResource(R.drawable.jifen_shaixuan_bg1);
        activity.bankTab2.setBackgroundResource(R.drawable.jifen_shaixuan_bg1);
        activity.bankTab3.setBackgroundResource(R.drawable.jifen_shaixuan_bg2);
        activity.bankTab0.setTextColor(0xff898989);
        activity.bankTab1.setTextColor(0xff898989);
        activity.bankTab2.setTextColor(0xff898989);
        activity.bankTab3.setTextColor(0xffd24c0a);
    }

    
}
