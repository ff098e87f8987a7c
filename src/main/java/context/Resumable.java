/*
 * Single-method callback through which a paused computation receives its result or its failure.
 */
package context;

/** Something that can be resumed with a result. */
public interface Resumable {
    void resumeWith(Object result);
}
