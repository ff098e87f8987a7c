/*
 * Runs one of three jobs chosen by mId: 0 forwards a name and extras to extraCallback, 1 forwards
 * a message to onPostMessage, and any other id runs a task and hands its result on. The three
 * untyped slots change meaning with the id.
 */
package app.browser.customtabs;

import android.os.Bundle;
import android.os.Handler;

public final class TaskRunnable implements Runnable {
    public final int mId;
    public Object mArg1;
    public Object mArg2;
    public Object mArg3;

    /**
     * Sets only the id; mArg1, mArg2 and mArg3 must be set to a Handler, a ResultCallable and a
     * ResultHolder before run is called.
     */
    public TaskRunnable() {
        mId = 2;
    }

    public TaskRunnable(CustomTabsCallbackStub callback, String name, Bundle extras, int id) {
        mId = id;
        mArg1 = callback;
        mArg2 = name;
        mArg3 = extras;
    }

    @Override
    public final void run() {
        switch (mId) {
            case 0:
                ((CustomTabsCallbackStub) mArg1).callback.extraCallback((String) mArg2, (Bundle) mArg3);
                return;
            case 1:
                ((CustomTabsCallbackStub) mArg1).callback.onPostMessage((String) mArg2, (Bundle) mArg3);
                return;
            default:
                // Runs the task and posts its result (null on failure) to the handler.
                Object result = null;
                try {
                    result = ((tasks.ResultCallable) mArg2).call();
                } catch (Exception ignored) {
                }

                tasks.ResultHolder holder = (tasks.ResultHolder) mArg3;
                ((Handler) mArg1).post(new ResultDeliveryRunnable(6, holder, result));
        }
    }
}
