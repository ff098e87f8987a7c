package androidx.room;

import tasks.ResultHolder;

/**
 * Hands a task's result to its holder.
 */
public final class w_2 implements Runnable {
    public final int id;
    public final ResultHolder holder;
    public final Object result;

    public w_2(int id, ResultHolder holder, Object result) {
        this.id = id;
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void run() {
        holder.setResult(result);
    }
}
