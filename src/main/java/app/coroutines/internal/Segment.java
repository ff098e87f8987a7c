/*
 * Linked-list node that packs two counters into one atomic int: a pointer count in the upper 16
 * bits and a cleaned-slot count in the lower bits. A segment counts as removed only when the whole
 * packed value equals getMaxSlots, meaning no pointers are held and every slot is cleaned, and it
 * has a successor. All updates go through the shared field updater, so concurrent callers never
 * lose a change.
 */
package app.coroutines.internal;

import context.ScopeContext;
import coroutines.PendingState;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class Segment extends LinkedNode implements PendingState
{
    /**
     * The name string must match the volatile field's name exactly, or newUpdater throws during
     * class initialization.
     */
    public static final AtomicIntegerFieldUpdater CLEANUP_UPDATER = AtomicIntegerFieldUpdater.newUpdater(Segment.class, "cleanedAndPointers$volatile");
    // upper 16 bits count pointers, lower bits count cleaned slots
    private volatile int cleanedAndPointers$volatile;
    public final long id;

    public Segment(long id, Segment previous, int pointers)
    {
        super(previous);
        this.id = id;
        // The starting pointer count goes into the upper bits. For example, pointers = 1 stores
        // 65536.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    public abstract int getMaxSlots();

    @Override
    public final boolean isRemoved()
    {
        // The packed value equals getMaxSlots only when the pointer bits are zero. For example,
        // with 32 slots all cleaned and one pointer held, the value is 65568, not 32.
        if (CLEANUP_UPDATER.get(this) == getMaxSlots() && getNext() != null) {
            return true;
        }
        return false;
    }

    public abstract void onCancellation(int index, ScopeContext context);

    public final boolean tryIncrementPointers()
    {
        while (true) {
            int i = CLEANUP_UPDATER.get(this);
            if (i == getMaxSlots() && getNext() != null) {
                return false;
            }
            // Adding 65536 raises the pointer count by one. The loop retries when another thread
            // changed the value in between, and it refuses once the segment has become removed.
            if (CLEANUP_UPDATER.compareAndSet(this, i, i + 65536)) {
                return true;
            }
        }
    }

    public final boolean decrementPointers()
    {
        // Subtracts one pointer. Returns true exactly when this release leaves a fully cleaned
        // segment with no pointers and a successor.
        if (CLEANUP_UPDATER.addAndGet(this, -65536) == getMaxSlots() && getNext() != null) {
            return true;
        }
        return false;
    }

    public final void incrementPointers()
    {
        // Adds one to the lower cleaned count. When that count reaches getMaxSlots while no
        // pointers are held, the segment unlinks itself.
        if (CLEANUP_UPDATER.incrementAndGet(this) == getMaxSlots()) {
            remove();
        }
    }
}
