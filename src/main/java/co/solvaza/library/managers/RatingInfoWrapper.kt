/*
 * Pairs a rating event's info with a mutable counter that starts at zero.
 */
package co.solvaza.library.managers

data class RatingInfoWrapper(
    val ratingEventInfo: RatingEventInfo,
    var currentCount: Int = 0
)
