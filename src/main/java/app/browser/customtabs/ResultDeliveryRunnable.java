/*
 * Holds a finished task's result until the runnable is run, so setResult is called on whichever
 * thread runs it and not on the thread that built it.
 */
package app.browser.customtabs;

import tasks.ResultHolder;

/**
 * Hands a task's result to its holder.
 */
public final class ResultDeliveryRunnable implements Runnable {
    public final int id;
    public final ResultHolder holder;
    public final Object result;

    public ResultDeliveryRunnable(int id, ResultHolder holder, Object result) {
        this.id = id;
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void run() {
        holder.setResult(result);
    }
}
