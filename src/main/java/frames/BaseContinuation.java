package frames;

/** Base of the compiled continuations; StackTraceRecovery reads its name. */
public abstract class BaseContinuation {
}
