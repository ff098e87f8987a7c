/*
 * Abstract transform step whose toString shows the simple class name, an '@' and the value of
 * CoroutineUtils.hexAddress for this instance.
 */
package app.coroutines.internal;

import coroutines.CoroutineUtils;

public abstract class NamedTask
{
    public abstract Object transform(Object obj);

    @Override
    public final String toString()
    {
        return getClass().getSimpleName() + '@' + CoroutineUtils.hexAddress(this);
    }
}
