/*
 * Pairs the Handler that runs dispatched work with the immediate flag; both are fixed at
 * construction.
 */
package dispatch;

import android.os.Handler;

/** A dispatcher that runs its work through a Handler. */
public final class HandlerDispatcher {
    public final Handler handler;
    public final boolean immediate;

    public HandlerDispatcher(Handler handler, boolean immediate) {
        this.handler = handler;
        this.immediate = immediate;
    }
}
