package unnamed

/** Events that never ask for a replay snapshot. */
object ReplayEvents {
    val ignored = setOf("\$feature_flag_called", "\$snapshot")
}
