/*
 * Mutable holder that groups four int margin values so they can be passed as one object.
 */
package com.brarevio.lottery.jcanalysis;

final class MarginHolder {
    int marginLeft;
    int marginTop;
    int marginRight;
    int marginBottom;
}
