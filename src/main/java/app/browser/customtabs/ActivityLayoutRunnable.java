package app.browser.customtabs;

import android.os.Bundle;

/**
 * Forwards a layout change given as pixel bounds. mLayoutId receives the value the stub reads as
 * visibleState, passed fifth after the four edges.
 */
public final class ActivityLayoutRunnable implements Runnable {
    public final CustomTabsCallbackStub mCallback;
    public final int mLeftPx;
    public final int mTopPx;
    public final int mRightPx;
    public final int mBottomPx;
    public final int mLayoutId;
    public final Bundle mExtras;

    public ActivityLayoutRunnable(
            CustomTabsCallbackStub callback,
            int leftPx,
            int topPx,
            int rightPx,
            int bottomPx,
            int layoutId,
            Bundle extras) {
        mCallback = callback;
        mLeftPx = leftPx;
        mTopPx = topPx;
        mRightPx = rightPx;
        mBottomPx = bottomPx;
        mLayoutId = layoutId;
        mExtras = extras;
    }

    @Override
    public final void run() {
        mCallback.callback.onActivityLayout(
                mLeftPx,
                mTopPx,
                mRightPx,
                mBottomPx,
                mLayoutId,
                mExtras);
    }
}
