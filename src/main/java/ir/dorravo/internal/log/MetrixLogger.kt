/*
 * Logs through android.util.Log. debug writes at once, while error hands out a fresh LogItem that
 * gathers tags and a throwable until log() writes it.
 */
package ir.dorravo.internal.log

import android.util.Log

open class MetrixLogger {
    fun debug(tag: String, message: String, vararg data: Pair<String, Any?>) {
        // Pairs follow the message as key: value joined by commas, e.g. ("id" to 3, "ok" to true)
        // adds " id: 3, ok: true".
        Log.d(tag, message + data.joinToString(prefix = " ") { "${it.first}: ${it.second}" })
    }

    /**
     * A new item per read, so tags and errors never carry over between entries.
     */
    val error: LogItem
        get() = LogItem(Log.ERROR)

    /**
     * One log entry, built up and then written by [log].
     */
    class LogItem(private val level: Int) {
        private var tags: Array<out String> = arrayOf()
        private var error: Throwable? = null

        fun withTag(vararg tags: String): LogItem {
            this.tags = tags
            return this
        }

        fun withError(error: Throwable): LogItem {
            this.error = error
            return this
        }

        fun log() {
            // All tags joined with commas form one log tag, and the stack trace is the whole
            // message.
            Log.println(level, tags.joinToString(), Log.getStackTraceString(error))
        }
    }
}
