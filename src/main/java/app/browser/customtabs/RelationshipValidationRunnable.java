/*
 * Carries a relationship validation result read from a transaction and, when run on the main
 * thread, passes the relation, origin, result flag and extras to the stub's callback in that
 * order.
 */
package app.browser.customtabs;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipValidationRunnable implements Runnable {
    public final CustomTabsCallbackStub mCallback;
    public final int mRelation;
    public final Uri mOriginAsUri;
    /**
     * True when the int read from the parcel was nonzero.
     */
    public final boolean mResult;
    public final Bundle mExtras;

    public RelationshipValidationRunnable(
            CustomTabsCallbackStub callback,
            int relation,
            Uri originAsUri,
            boolean result,
            Bundle extras) {
        mCallback = callback;
        mRelation = relation;
        mOriginAsUri = originAsUri;
        mResult = result;
        mExtras = extras;
    }

    @Override
    public final void run() {
        mCallback.callback.onRelationshipValidationResult(
                mRelation,
                mOriginAsUri,
                mResult,
                mExtras);
    }
}
