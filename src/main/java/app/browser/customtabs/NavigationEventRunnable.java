/*
 * Captures one navigation event's arguments so that the event can be delivered later on another
 * thread. The callback is looked up on the stub only when run executes, and the event code and
 * extras are passed on unchanged.
 */
package app.browser.customtabs;

import android.os.Bundle;

/**
 * Delivers a navigation event and its extras to the stub's callback.
 */
public final class NavigationEventRunnable implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final int navigationEvent;
    public final int id;
    public final Bundle extras;

    public NavigationEventRunnable(CustomTabsCallbackStub stub, int navigationEvent, int id, Bundle extras) {
        this.stub = stub;
        this.navigationEvent = navigationEvent;
        this.id = id;
        this.extras = extras;
    }

    @Override
    public final void run() {
        stub.callback.onNavigationEvent(navigationEvent, extras);
    }
}
