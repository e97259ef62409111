/*
 * Starts with 64 slots, a size of 0 and no overflow; callers keep size and the flag up to date.
 */
package unnamed

/** The depth bound of a walk: [values] holds one slot per level. */
class DepthStack {
    var values = IntArray(64)
    var size = 0
    var overflowed = false
}
