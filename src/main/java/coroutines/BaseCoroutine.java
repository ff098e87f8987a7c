/*
 * Base for coroutines whose context and active flag are fixed at construction. Subclasses decide
 * how a completion state reaches the waiting continuation, either through its interceptor or
 * directly, and whether the coroutine may be cancelled.
 */
package coroutines;

import context.ScopeContext;

/** A coroutine running in its context. */
public abstract class BaseCoroutine {
    public final ScopeContext context;
    public final boolean active;

    public BaseCoroutine(ScopeContext context, boolean active) {
        this.context = context;
        this.active = active;
    }

    /** Resumes the waiting continuation through its interceptor with the completion state. */
    public abstract void resumeInterceptedWith(Object state);

    /** Resumes the waiting continuation directly with the completion state. */
    public abstract void resumeWithValue(Object state);

    public abstract boolean isCancellable();
}
