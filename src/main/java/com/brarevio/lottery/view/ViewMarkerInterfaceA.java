package com.brarevio.lottery.view;

/**
 * Empty public interface declaring no methods; implementing it adds no behavior.
 */
public interface ViewMarkerInterfaceA
{
}
