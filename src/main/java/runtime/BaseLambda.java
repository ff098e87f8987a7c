/*
 * Base for function objects that record how many arguments they take.
 */
package runtime;

/** Base of the function objects, keeping their arity. */
public abstract class BaseLambda {
    public final int arity;

    public BaseLambda(int arity) {
        this.arity = arity;
    }
}
