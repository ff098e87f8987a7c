/*
 * Passes the result straight to resumeWith on the calling thread, with no dispatch step.
 */
package app.coroutines.internal;

import context.Resumable;

public final class ResumeHelpers {

    /** Resumes the continuation with the result. */
    public static void resumeCancellable(Object result, Resumable resumable) {
        resumable.resumeWith(result);
    }
}
