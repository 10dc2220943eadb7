/*
 * Compares by subtraction, so curo 3 against 7 returns -4 and the 3 sorts first; equal values give
 * 0 and keep their order under a stable sort such as Collections.sort.
 */
package com.brarevio.lottery.buy.kuai3;

import com.brarevio.lottery.model.AllOmissionModel;

import java.util.Comparator;

/**
 * Orders omission entries by current omission, shortest current omission first (buildPickPool).
 */
final class OmissionAscComparator implements Comparator<AllOmissionModel> {
    final Kuai3BuyView owner;

    OmissionAscComparator(final Kuai3BuyView kuai3BuyView) {
        this.owner = kuai3BuyView;
    }

    @Override
    public final int compare(final AllOmissionModel first, final AllOmissionModel second) {
        return first.curo - second.curo;
    }
}
