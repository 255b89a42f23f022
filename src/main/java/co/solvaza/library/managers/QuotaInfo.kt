package co.solvaza.library.managers

/**
 * A feature key and how many free uses it allows.
 */
data class QuotaInfo(val key: String, var limit: Int)
