/*
 * Runs one callback notification on the stub's callback, chosen by mId, passing only the extras
 * bundle: 0 means unminimized, 1 message channel ready, 2 warmup completed.
 */
package app.browser.customtabs;

import android.os.Bundle;

public final class CallbackNotifier implements Runnable {
    public final int mId;
    public final CustomTabsCallbackStub mCallback;
    public final Bundle mExtras;

    public CallbackNotifier(CustomTabsCallbackStub callback, Bundle extras, int id) {
        mId = id;
        mCallback = callback;
        mExtras = extras;
    }

    @Override
    public final void run() {
        switch (mId) {
            case 0:
                mCallback.callback.onUnminimized(mExtras);
                break;
            case 1:
                mCallback.callback.onMessageChannelReady(mExtras);
                break;
            case 2:
                mCallback.callback.onWarmupCompleted(mExtras);
                break;
            // Any id outside 0 to 2 lands here, so the stub's id 3, and any other value, means
            // minimized.
            default:
                mCallback.callback.onMinimized(mExtras);
        }
    }
}
