/*
 * A single-thread scheduler shared by all callers runs every delayed task, so tasks never run at
 * the same time.
 */
package ir.dorravo.internal

import ir.dorravo.utils.common.Time
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

private val scheduler = Executors.newSingleThreadScheduledExecutor()

/**
 * Runs the task once, after the delay, on the SDK's background thread.
 */
fun cpuExecutor(delay: Time, task: Runnable) {
    // Zero or negative delays run as soon as the thread is free.
    scheduler.schedule(task, delay.toMillis(), TimeUnit.MILLISECONDS)
}
