/*
 * Small helpers used around completion. toResult passes a state through unchanged, and hexAddress
 * formats an identity hash, for example 255 as "ff".
 */
package coroutines;

public final class CoroutineUtils {

    /** The result that resumeWith takes for a completion state: a value as it is, a failure stays a failure. */
    public static Object toResult(Object state) {
        return state;
    }

    /** The object's identity hash in hex. */
    public static String hexAddress(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
