package app.coroutines.internal;

import context.ScopeContext;
import coroutines.ThreadLocalElement;

public final class SlotArrays
{
    public final Object[] values;
    public final ThreadLocalElement[] handles;

    public SlotArrays(int size, ScopeContext scopeContext)
    {
        // Both arrays get the same length, size. The context argument is not kept.
        this.values = new Object[size];
        this.handles = new ThreadLocalElement[size];
    }
}
