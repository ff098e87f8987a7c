package app.coroutines.internal;

/** Settings of the coroutines pieces. */
public final class InternalConfig {
    /** Mode setting that MainDispatchers reads. */
    public static int mode = 0;
}
