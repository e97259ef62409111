/*
 * Declares an untyped mapping step, so implementations must cast the incoming value themselves.
 */
package unnamed;

/**
 * Turns a finished future's value into the value of the future that follows it.
 */
public interface ValueTransform {
    Object apply(Object value);
}
