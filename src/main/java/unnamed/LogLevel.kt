/*
 * Maps each log level to a severity number and lowercase text, and finds a level by that text.
 */
package unnamed

/** A log level with its OpenTelemetry severity number and text. */
enum class LogLevel(@JvmField val severityNumber: Int, @JvmField val severityText: String) {
    /**
     * The numbers step by four, from TRACE at 1 up to FATAL at 21.
     */
    TRACE(1, "trace"),
    DEBUG(5, "debug"),
    INFO(9, "info"),
    WARN(13, "warn"),
    ERROR(17, "error"),
    FATAL(21, "fatal");

    companion object {
        /** The level whose text is [name], or null. */
        fun fromName(name: String): LogLevel? = entries.firstOrNull { it.severityText == name }
    }
}
