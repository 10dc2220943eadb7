package com.brarevio.lottery.callback;

/**
 * A pre step that shows (or skips) progress before the request starts.
 */
public interface ProgressCallback<T> extends PreExecuteCallback<T>
{
}
