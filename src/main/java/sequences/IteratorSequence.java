/*
 * Wraps one existing Iterator as an Iterable. Every iterator() call returns that same object, so a
 * second loop resumes where the first stopped.
 */
package sequences;

import java.util.Iterator;

/** A sequence over an iterator. */
public final class IteratorSequence implements Iterable<Object> {
    public final Iterator<?> iterator;

    public IteratorSequence(Iterator<?> iterator) {
        this.iterator = iterator;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        return (Iterator<Object>) iterator;
    }
}
