/*
 * Mutable holder for one rectangle's left, top, right and bottom values, tied to a
 * PredicateLayout.
 */
package com.brarevio.lottery.leauge;

final class LineMeasure     {

    LineMeasure(PredicateLayout layout) {
        this.layout = layout;
    }

    int left;
    int top;
    int right;
    int bottom;
    final PredicateLayout layout;
}
