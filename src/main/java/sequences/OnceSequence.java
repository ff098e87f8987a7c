/*
 * Guards a sequence against a second pass. The first iterator() call sets the flag and delegates;
 * any later call throws.
 */
package sequences;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/** The same sequence, which may be iterated only once. */
public final class OnceSequence implements Iterable<Object> {
    public final Iterable<Object> sequence;
    private final AtomicBoolean used = new AtomicBoolean();

    public OnceSequence(Iterable<Object> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<Object> iterator() {
        // getAndSet checks and marks in one atomic step, so when two threads race only one of them
        // gets an iterator.
        if (used.getAndSet(true)) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
