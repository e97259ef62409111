/*
 * Declares an empty final class that holds no fields or methods.
 */
package unnamed;

public final class DataValue {
}
