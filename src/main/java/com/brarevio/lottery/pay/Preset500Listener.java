/*
 * Puts 500 into amountEdit and writes all four preset tabs, so only bankTab1 ends up with the bg2
 * background and the accent text color. bankTab0, bankTab2 and bankTab3 get bg1 and the plain
 * color, which clears a highlight set by any other preset.
 */
package com.brarevio.lottery.pay;

import android.view.View;

import com.brarevio.lottery.R;

//选中500元预设金额，并高亮对应的tab
final class Preset500Listener implements android.view.View.OnClickListener {

    final AlipayBankCardActivity activity;

    Preset500Listener(AlipayBankCardActivity alipaybankcardactivity) {
        super();
        activity = alipaybankcardactivity;
    }

    public final void onClick(View view) {
        activity.amountEdit.setText("500");
        activity.bankTab0.setBackgroundResource(R.drawable.jifen_shaixuan_bg1);
        activity.bankTab1.setBackgroundResource(R.drawable.jifen_shaixuan_bg2);
        activity.bankTab2.setBackgroundResource(R.drawable.jifen_shaixuan_bg1);
        activity.bankTab3.setBackgroundResource(R.drawable.jifen_shaixuan_bg1);
        activity.bankTab0.setTextColor(0xff898989);
        activity.bankTab1.setTextColor(0xffd24c0a);
        activity.bankTab2.setTextColor(0xff898989);
        activity.bankTab3.setTextColor(0xff898989);
    }
}
