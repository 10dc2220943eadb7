/*
 * Compares second minus first, so curo 3 against 7 returns 4 and the 7 sorts first; equal values
 * give 0 and keep their order under a stable sort such as Collections.sort.
 */
package com.brarevio.lottery.buy.kuai3;

import com.brarevio.lottery.model.AllOmissionModel;

import java.util.Comparator;

/**
 * Orders omission entries by current omission, longest current omission first (buildPickPool).
 */
final class OmissionDescComparator implements Comparator<AllOmissionModel> {
    final Kuai3BuyView owner;

    OmissionDescComparator(final Kuai3BuyView kuai3BuyView) {
        this.owner = kuai3BuyView;
    }

    @Override
    public final int compare(final AllOmissionModel first, final AllOmissionModel second) {
        return second.curo - first.curo;
    }
}
