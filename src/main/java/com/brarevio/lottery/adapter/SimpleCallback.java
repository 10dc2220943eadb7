/*
 * Declares one hook, onComplete, that takes no argument and returns nothing.
 */
package com.brarevio.lottery.adapter;

public interface SimpleCallback {
   void onComplete();
}
