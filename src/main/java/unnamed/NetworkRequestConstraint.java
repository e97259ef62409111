/*
 * Holds only a constant log tag string.
 */
package unnamed;

public final class NetworkRequestConstraint {
    public static final String TAG = "WM-NetworkRequestConstraintController";
}
