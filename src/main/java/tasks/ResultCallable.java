/*
 * Lets any checked exception escape call, for the runner to deal with.
 */
package tasks;

/** A task run by TaskRunnable: gives its result, or throws. */
public interface ResultCallable {
    Object call() throws Exception;
}
