/*
 * Has a single policy; OperationLauncher skips storing work under KEEP.
 */
package unnamed;

public enum ReplacePolicy {
    KEEP
}
