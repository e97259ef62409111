package unnamed

/** A walk that hands each view to [listener] until [stop] is set. */
class VisitNode(var stop: Boolean, val listener: WalkListener)
