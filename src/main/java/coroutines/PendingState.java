package coroutines;

/** Marks a state that is not final yet. */
public interface PendingState {
}
