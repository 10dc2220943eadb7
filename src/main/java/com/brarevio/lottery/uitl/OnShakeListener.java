/*
 * Declares the single callback that ShakeDetector invokes each time it judges a reading to be a
 * shake.
 */
package com.brarevio.lottery.uitl;

public interface OnShakeListener {
    void onShake();
}
