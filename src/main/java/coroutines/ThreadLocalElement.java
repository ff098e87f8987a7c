package coroutines;

import context.ContextElement;

/** A context element that sets thread-local state while its coroutine runs. */
public interface ThreadLocalElement extends ContextElement {
}
