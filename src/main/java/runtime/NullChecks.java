/*
 * Guards parameters declared non-null: a null argument fails at once, with the parameter's name in
 * the message.
 */
package runtime;

public final class NullChecks {

    /** Throws NullPointerException naming the parameter when the value is null. */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
