/*
 * Builds a Handler bound to a given Looper, so anything posted to it runs on that looper's thread.
 */
package dispatch;

import android.os.Handler;
import android.os.Looper;

public final class Handlers {

    /** A Handler on the looper. */
    public static Handler fromLooper(Looper looper) {
        return new Handler(looper);
    }
}
