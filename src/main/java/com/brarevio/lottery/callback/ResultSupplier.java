/*
 * Called once per AsyncLoader task on a background thread; its return value goes to the
 * ResultCallback.
 */
package com.brarevio.lottery.callback;

public interface ResultSupplier<T>
{
    T get();
}
