/*
 * invalid starts false and inUse starts at zero, while key and targets stay fixed.
 */
package unnamed

/** The views masked in the last capture, checked again at draw time; [key] tells sets apart. */
class DrawTimeTargets(val key: TargetsKey, val targets: List<*>?) {
    var invalid = false
    var inUse = 0
}
