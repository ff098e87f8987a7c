package artificial;

/** Names the artificial frames that StackTraceRecovery puts into recovered stack traces. */
public final class ArtificialFrame {
}
