/*
 * The only stored constant is RECOVERY_MODE, which the static initializer fixes to 0. The
 * initializer also builds a frame element named after ArtificialFrame, using the file and line of
 * its own top stack frame. It then resolves the canonical names of BaseContinuation and of this
 * class, capturing any thrown error as a failure outcome and falling back to fixed names.
 */
package app.coroutines.internal;

import artificial.ArtificialFrame;
import frames.BaseContinuation;
import helpers.CoroutineHelpers;
import results.Outcome;

public abstract class StackTraceRecovery
{
    public static final int RECOVERY_MODE;

    static {
        RECOVERY_MODE = 0;
        // Index 0 of a freshly created exception's stack trace is the frame of this static
        // initializer.
        StackTraceElement stackTraceElement = new Exception().getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(ArtificialFrame.class.getSimpleName()), "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
        Object baseName;
        try {
            baseName = BaseContinuation.class.getCanonicalName();
        } catch (Throwable th) {
            baseName = CoroutineHelpers.failure(th);
        }
        // A failure outcome exists only if getCanonicalName threw. In that case the fixed fallback
        // name is used.
        if (Outcome.failureOf(baseName) != null) {
            baseName = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }
        Object recoveryName;
        try {
            recoveryName = StackTraceRecovery.class.getCanonicalName();
        } catch (Throwable th) {
            recoveryName = CoroutineHelpers.failure(th);
        }
        if (Outcome.failureOf(recoveryName) != null) {
            recoveryName = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        }
    }
}
