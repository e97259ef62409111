package unnamed

/** The identity of one set of draw-time targets. */
class TargetsKey
