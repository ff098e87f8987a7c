/*
 * Coroutine that wraps a frame continuation and forwards completion to it. resumeWithValue turns
 * the state into a result and resumes the wrapped continuation directly. resumeInterceptedWith
 * first gets the intercepted form of that continuation and resumes it through the cancellable
 * path. The class always reports itself as cancellable and exposes the wrapped continuation as its
 * caller frame.
 */
package app.coroutines.internal;

import context.Resumable;
import context.ScopeContext;
import continuations.FrameContinuation;
import coroutines.BaseCoroutine;
import coroutines.CoroutineUtils;
import frames.StackFrame;
import helpers.CoroutineHelpers;

public class CallerFrameContinuation extends BaseCoroutine implements StackFrame
{
    /**
     * Receives every resumption and is also returned as the caller frame, so stack walking
     * continues from it.
     */
    public final FrameContinuation intercepted;

    public CallerFrameContinuation(ScopeContext scopeContext, FrameContinuation frameContinuation)
    {
        super(scopeContext, true);
        this.intercepted = frameContinuation;
    }

    @Override
    public void resumeInterceptedWith(Object state)
    {
        Resumable resumable = CoroutineHelpers.intercepted(this.intercepted);
        ResumeHelpers.resumeCancellable(CoroutineUtils.toResult(state), resumable);
    }

    @Override
    public void resumeWithValue(Object state)
    {
        this.intercepted.resumeWith(CoroutineUtils.toResult(state));
    }

    @Override
    public final boolean isCancellable()
    {
        return true;
    }

    @Override
    public final StackFrame getCallerFrame()
    {
        return this.intercepted;
    }
}
