package app.coroutines.internal;

import context.Resumable;
import context.ScopeContext;
import continuations.FrameContinuation;
import coroutines.BaseCoroutine;
import coroutines.CoroutineUtils;
import frames.StackFrame;
import helpers.CoroutineHelpers;

/**
 * Wraps the caller's continuation and reports it as the caller frame. This keeps that frame in the
 * stack-frame chain.
 */
public class CallerFrameContinuation extends BaseCoroutine implements StackFrame
{
    public final FrameContinuation intercepted;

    public CallerFrameContinuation(ScopeContext scopeContext, FrameContinuation frameContinuation)
    {
        super(scopeContext, true);
        this.intercepted = frameContinuation;
    }

    @Override
    public void resumeInterceptedWith(Object obj)
    {
        // Resumes cancellably through the interceptor. resumeWithValue instead resumes the wrapped
        // continuation directly on the current thread.
        Resumable resumable = CoroutineHelpers.intercepted(this.intercepted);
        ResumeHelpers.resumeCancellable(CoroutineUtils.toResult(obj), resumable);
    }

    @Override
    public void resumeWithValue(Object obj)
    {
        this.intercepted.resumeWith(CoroutineUtils.toResult(obj));
    }

    @Override
    public final boolean isCancellable()
    {
        // Always reports true, with no check.
        return true;
    }

    @Override
    public final StackFrame getCallerFrame()
    {
        return this.intercepted;
    }
}
