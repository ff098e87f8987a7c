package app.coroutines.internal;

import context.ScopeContext;
import coroutines.ThreadLocalElement;

public final class SlotArrays
{
    public final Object[] values;
    public final ThreadLocalElement[] handles;

    public SlotArrays(int i, ScopeContext scopeContext)
    {
        // Both arrays get the same length i. The context argument is not kept.
        this.values = new Object[i];
        this.handles = new ThreadLocalElement[i];
    }
}
