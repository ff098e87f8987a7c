/*
 * Marks a failed result by wrapping its Throwable, so failureOf can tell a failure from an
 * ordinary value by type alone. A plain value, null included, gives null.
 */
package results;

/** The failure form of a result. */
public final class Outcome {
    public final Throwable exception;

    public Outcome(Throwable exception) {
        this.exception = exception;
    }

    /** The Throwable of a failure; null for any other value. */
    public static Throwable failureOf(Object result) {
        return result instanceof Outcome ? ((Outcome) result).exception : null;
    }
}
