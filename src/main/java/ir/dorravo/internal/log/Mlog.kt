/*
 * Single shared MetrixLogger, so callers log without making their own instance.
 */
package ir.dorravo.internal.log

object Mlog : MetrixLogger()
