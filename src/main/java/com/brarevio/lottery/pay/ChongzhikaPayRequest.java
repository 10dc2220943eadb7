/*
 * Bridge from the submit listener to the activity's async runner; the three callbacks each get
 * this object and reach the activity through outer.
 */
package com.brarevio.lottery.pay;

/**
 * One prepaid-card recharge request of the submit listener: posts activity.param to pay.action
 * (ChongzhikaPgViewInitializer, ChongzhikaRequestTask, ChongzhikaResponseCallback).
 */
final class ChongzhikaPayRequest {
    final ChongzhiSubmitListener outer;

    ChongzhikaPayRequest(ChongzhiSubmitListener outer) {
        this.outer = outer;
    }

    final void send() {
        outer.activity.doAsync(new ChongzhikaPgViewInitializer(this), new ChongzhikaRequestTask(this), new ChongzhikaResponseCallback(this));
    }
}
