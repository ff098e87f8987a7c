/*
 * Wraps a Throwable as an Outcome so that it can travel as an ordinary result. Resolves the
 * Resumable for a continuation, which is the continuation itself.
 */
package helpers;

import context.Resumable;
import continuations.FrameContinuation;
import results.Outcome;

public final class CoroutineHelpers {

    public static Object failure(Throwable exception) {
        return new Outcome(exception);
    }

    /** The Resumable through which the continuation is resumed: with no interceptor, itself. */
    public static Resumable intercepted(FrameContinuation continuation) {
        return continuation;
    }
}
