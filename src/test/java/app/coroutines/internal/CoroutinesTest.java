/*
 * Robolectric tests of the coroutine support classes through their observable behaviour: the main
 * dispatcher's looper, segment pointer counting and unlinking, the context reducers' folds,
 * caller-frame resumption, and a named task's toString. Small local classes fill in the abstract
 * parts. TestSegment has two slots and ignores cancellation, Caller records what it is resumed
 * with, and Local is an otherwise empty thread-local element.
 */
package app.coroutines.internal;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import context.ContextElement;
import context.ScopeContext;
import continuations.FrameContinuation;
import coroutines.ThreadLocalElement;
import frames.StackFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The coroutines pieces through their own classes. */
@RunWith(RobolectricTestRunner.class)
public class CoroutinesTest {

    static final class TestSegment extends Segment {
        /**
         * The arguments are the id, the segment to link after, and the starting pointer count.
         */
        TestSegment(long id, TestSegment previous, int pointers) {
            super(id, previous, pointers);
        }

        @Override
        public int getMaxSlots() {
            return 2;
        }

        @Override
        public void onCancellation(int index, ScopeContext context) {
        }
    }

    static final class Caller implements FrameContinuation {
        final List<Object> results = new ArrayList<>();

        @Override
        public void resumeWith(Object result) {
            results.add(result);
        }

        @Override
        public StackFrame getCallerFrame() {
            return null;
        }
    }

    static final class Local implements ThreadLocalElement {
    }

    @Test
    public void mainDispatcherRunsOnTheMainLooper() {
        // Expects the shared main dispatcher to post through a Handler on the main looper, with
        // immediate off.
        assertSame(Looper.getMainLooper(), MainDispatchers.main.handler.getLooper());
        assertFalse(MainDispatchers.main.immediate);
    }

    @Test
    public void segmentIsRemovedOnlyWithoutPointersWithEverySlotCleanedAndNotTheTail() {
        // Three linked segments: first and middle start with one pointer each, and tail starts
        // with none.
        TestSegment first = new TestSegment(0, null, 1);
        TestSegment middle = new TestSegment(1, first, 1);
        TestSegment tail = new TestSegment(2, middle, 0);
        assertSame(middle, first.getNext());

        middle.incrementPointers();
        // After the second call both slots count as cleaned, but the pointer still held keeps
        // middle linked and not removed.
        middle.incrementPointers(); // both slots cleaned, one pointer left
        assertFalse(middle.isRemoved());
        assertSame(middle, first.getNext());
        // A live segment accepts a new pointer, which makes two; the first decrement leaves one
        // and returns false.
        assertTrue(middle.tryIncrementPointers());
        assertFalse(middle.decrementPointers());
        // Returning true hands removal to the caller. The segment now reports removed and refuses
        // new pointers; the remove call below does the unlinking.
        assertTrue(middle.decrementPointers()); // the last pointer: the caller removes it
        assertTrue(middle.isRemoved());
        assertFalse(middle.tryIncrementPointers());
        middle.remove();
        assertSame(tail, first.getNext());

        tail.incrementPointers();
        // The same cleaning on the last segment: with no next node it is neither removed nor
        // closed to pointers.
        tail.incrementPointers(); // cleaned and without pointers, but the tail
        assertFalse(tail.isRemoved());
        assertTrue(tail.tryIncrementPointers());

        // This segment starts with no pointers and gets a successor, so it is not the tail.
        TestSegment cleaned = new TestSegment(3, tail, 0);
        new TestSegment(4, cleaned, 0);
        cleaned.incrementPointers();
        assertSame(cleaned, tail.getNext());
        // The second call empties its last slot while no pointer is held, so the segment unlinks
        // itself and tail now leads straight to segment 4.
        cleaned.incrementPointers(); // the last slot cleaned with no pointer: it removes itself
        assertTrue(cleaned.isRemoved());
        assertSame(cleaned.getNext(), tail.getNext());
    }

    @Test
    public void contextReducerCountsFindsAndKeepsState() {
        ContextElement plain = new ContextElement() { };
        Local first = new Local();
        Local second = new Local();

        // COUNT_OP folds a running value. Plain elements leave it as it is, the first thread-local
        // element replaces 0 with that element, and each later one turns it into a count: 2, then
        // 3.
        Object count = 0;
        count = ContextReducer.COUNT_OP.invoke(count, plain);
        assertEquals(0, count);
        count = ContextReducer.COUNT_OP.invoke(count, first);
        assertSame(first, count);
        count = ContextReducer.COUNT_OP.invoke(count, second);
        assertEquals(2, count);
        count = ContextReducer.COUNT_OP.invoke(count, new Local());
        assertEquals(3, count);

        // ELEMENT_OP finds the first thread-local element and keeps it once found, ignoring any
        // later ones.
        assertNull(ContextReducer.ELEMENT_OP.invoke(null, plain));
        assertSame(first, ContextReducer.ELEMENT_OP.invoke(null, first));
        assertSame(first, ContextReducer.ELEMENT_OP.invoke(first, second));

        // CHECK_OP returns the state it was given, and like the other reducers it takes two
        // arguments.
        SlotArrays state = new SlotArrays(2, plain);
        assertSame(state, ContextReducer.CHECK_OP.invoke(state, first));
        assertEquals(2, ContextReducer.CHECK_OP.arity);
    }

    @Test
    public void callerFrameContinuationResumesItsCaller() {
        Caller caller = new Caller();
        CallerFrameContinuation continuation = new CallerFrameContinuation(new ScopeContext() { }, caller);
        // Both resume paths reach the caller, in the order they were called.
        continuation.resumeWithValue("direct");
        continuation.resumeInterceptedWith("intercepted");
        assertEquals(List.of("direct", "intercepted"), caller.results);
        assertSame(caller, continuation.getCallerFrame());
        assertTrue(continuation.isCancellable());
    }

    @Test
    public void namedTaskPrintsItsNameAndStackTraceRecoveryLoads() {
        class Cleanup extends NamedTask {
            @Override
            public Object transform(Object obj) {
                return obj;
            }
        }
        Cleanup task = new Cleanup();
        // toString is the class's simple name, then "@", then the identity hash in hex, the same
        // format that CoroutineUtils.hexAddress gives.
        assertEquals("Cleanup@" + Integer.toHexString(System.identityHashCode(task)), task.toString());
        // Reading the field makes StackTraceRecovery load, and the value checked is its recovery
        // mode.
        assertEquals(0, StackTraceRecovery.RECOVERY_MODE);
    }
}
