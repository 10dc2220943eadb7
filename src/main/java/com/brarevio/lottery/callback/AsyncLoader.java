/*
 * Runs three callbacks as one AsyncTask: preTask on the UI thread first, workTask.get on a
 * background thread, then postTask.onResult on the UI thread with what the background step
 * returned. Exceptions from preTask and workTask are logged and swallowed, so a failed fetch still
 * reaches postTask, as null. Execute arguments are ignored.
 */
package com.brarevio.lottery.callback;

import android.os.AsyncTask;
import android.util.Log;

final class AsyncLoader extends AsyncTask
{
    private final PreExecuteCallback preTask;
    private final ResultSupplier workTask;
    private final ResultCallback postTask;

    AsyncLoader(PreExecuteCallback preTask, ResultSupplier workTask, ResultCallback postTask)
    {
        this.preTask = preTask;
        this.workTask = workTask;
        this.postTask = postTask;
    }

    private Object runTask()
    {
        Object result = null;

        try
        {
            result = this.workTask.get();
        }
        catch (Exception e)
        {
            Log.e("error",e.toString());
        }

        return result;
    }

    protected final Object doInBackground(Object... params)
    {
        return this.runTask();
    }

    protected final void onPostExecute(Object result)
    {
        this.postTask.onResult(result);
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();

        try
        {
            this.preTask.onPreExecute();
        }
        catch (Exception e)
        {
        	Log.e("error",e.toString());
        }
    }
}
