/*
 * Empty delivery type with no fields.
 */
package unnamed;

public final class Delivery {
}
