/*
 * Stores a count with its TimeUnit; toMillis converts it, e.g. Time(2, SECONDS) gives 2000.
 */
package ir.dorravo.utils.common

import java.util.concurrent.TimeUnit

/**
 * A duration or, measured from the epoch, a moment.
 */
class Time(val time: Long, val unit: TimeUnit) {
    /**
     * TimeUnit saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
     */
    fun toMillis(): Long = unit.toMillis(time)

    companion object {
        @JvmStatic
        fun now() = Time(System.currentTimeMillis(), TimeUnit.MILLISECONDS)
    }
}
