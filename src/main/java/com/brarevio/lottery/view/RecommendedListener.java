/*
 * Declares no methods, so it can only mark a type.
 */
package com.brarevio.lottery.view;

public interface RecommendedListener {
}
