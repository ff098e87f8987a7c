package context;

/** A coroutine context. */
public interface ScopeContext {
}
