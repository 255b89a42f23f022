package co.solvaza.library.managers

/**
 * The rating prompt shows after eventCount events of eventKey.
 */
data class RatingEventInfo(val eventKey: String, var eventCount: Int)
