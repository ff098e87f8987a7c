package continuations;

import context.Resumable;
import frames.StackFrame;

/** A continuation that is also a stack frame. */
public interface FrameContinuation extends Resumable, StackFrame {
}
