/*
 * Each frame links to the frame that called it, so a chain of frames can be walked upward.
 */
package frames;

/** A frame of a coroutine's stack, which knows the frame that called it. */
public interface StackFrame {
    StackFrame getCallerFrame();
}
