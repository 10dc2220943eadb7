/*
 * Each call builds a new AsyncLoader and starts it, so no state is kept between jobs; the private
 * constructor leaves only the static methods usable.
 */
package com.brarevio.lottery.callback;

/**
 * Starts a three-step job (pre step, background supplier, result callback) on an AsyncLoader.
 * Callers that are not activities use it in place of BaseActivity.doAsync.
 */
public final class TaskRunner
{
    private TaskRunner()
    {
    }

    public static void execute(PreExecuteCallback preTask, ResultSupplier workTask, ResultCallback postTask)
    {
        new AsyncLoader(preTask, workTask, postTask).execute();
    }

    /**
     * Same as execute.
     */
    public static void run(PreExecuteCallback preTask, ResultSupplier workTask, ResultCallback postTask)
    {
        execute(preTask, workTask, postTask);
    }
}
