/*
 * Nodes form a chain through volatile links. The constructor splices a new node in directly after
 * the given node, and remove splices a node out by joining its neighbours. Subclasses decide
 * through isRemoved whether a node counts as gone.
 */
package app.coroutines.internal;

/**
 * A node of a doubly linked list; a node made with a previous node is linked after it.
 */
public abstract class LinkedNode {
    private volatile LinkedNode previous;
    private volatile LinkedNode next;

    public LinkedNode(LinkedNode previous) {
        this.previous = previous;
        if (previous != null) {
            // Example: building C after A in the chain A, B takes over A's old next, which gives
            // A, C, B.
            next = previous.next;
            if (next != null) {
                next.previous = this;
            }
            previous.next = this;
        }
    }

    public final LinkedNode getNext() {
        return next;
    }

    public abstract boolean isRemoved();

    /** Unlinks this node from its neighbours; the tail (no next node) is never removed. */
    public final synchronized void remove() {
        LinkedNode after = next;
        if (after == null) {
            return;
        }
        LinkedNode before = previous;
        // Only the neighbours' links change. This node keeps pointing at them, so a traversal that
        // stands on it can still move on.
        after.previous = before;
        if (before != null) {
            before.next = after;
        }
    }
}
