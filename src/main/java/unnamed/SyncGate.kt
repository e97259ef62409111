/*
 * The first decide(true) returns false and sets flag; every later call, and any decide(false),
 * returns true, so at most one caller is told to skip the cleanup.
 */
package unnamed

/** Decides once between the waiter of a copy and its callback who cleans up; [flag] is set after. */
class SyncGate {
    var flag = false

    /** True when the cleanup runs: nothing is handed over, or nobody waits any more. */
    @Synchronized
    fun decide(emit: Boolean): Boolean {
        val run = flag || !emit
        flag = true
        return run
    }
}
