/*
 * Two-argument fold steps over context elements, chosen by kind. Kind 0 counts thread-local
 * elements, kind 1 keeps the first thread-local element seen, and any other kind hands back the
 * slot-array state it was given. Each step takes the running accumulator first and the current
 * element second.
 */
package app.coroutines.internal;

import context.ContextElement;
import coroutines.ThreadLocalElement;
import functions.PairFunction;
import runtime.BaseLambda;

public final class ContextReducer extends BaseLambda implements PairFunction
{
    /**
     * The three shared instances all have arity 2 and differ only in kind.
     */
    public static final ContextReducer COUNT_OP = new ContextReducer(2, 0);
    public static final ContextReducer ELEMENT_OP = new ContextReducer(2, 1);
    public static final ContextReducer CHECK_OP = new ContextReducer(2, 2);
    public final int kind;

    public ContextReducer(int arity, int kind)
    {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        switch (this.kind) {
            case 0:
                int intValue;
                ContextElement current = (ContextElement) obj2;
                // Elements that are not thread-local leave the accumulator unchanged. An
                // accumulator that is not an Integer counts as 1, so the first match yields 2. An
                // accumulator of 0 is replaced by the element itself. For example, 1 becomes 2 and
                // 2 becomes 3.
                if (current instanceof ThreadLocalElement) {
                    Integer num = null;
                    if (obj instanceof Integer) {
                        num = (Integer) obj;
                    }
                    if (num != null) {
                        intValue = num.intValue();
                    } else {
                        intValue = 1;
                    }
                    if (intValue == 0) {
                        obj = current;
                    } else {
                        obj = intValue + 1;
                    }
                }
                return obj;
            case 1:
                ThreadLocalElement found = (ThreadLocalElement) obj;
                ContextElement candidate = (ContextElement) obj2;
                // Once a thread-local element has been found, it is returned for every later step,
                // so the result is the first match in fold order. Null stays null until a
                // thread-local element appears.
                if (found == null) {
                    if (candidate instanceof ThreadLocalElement) {
                        return candidate;
                    }
                    return null;
                }
                return found;
            default:
                // Both arguments are cast, and the state object is returned as it came in.
                SlotArrays state = (SlotArrays) obj;
                ContextElement element = (ContextElement) obj2;
                return state;
        }
    }
}
