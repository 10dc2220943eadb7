/*
 * Declares no methods; implementing it only tags a type.
 */
package com.brarevio.lottery.view;

public interface EmptyMarker
{
}
