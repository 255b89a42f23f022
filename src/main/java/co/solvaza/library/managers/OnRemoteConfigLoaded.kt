package co.solvaza.library.managers

/**
 * Bus event posted by BaseApplication after each remote config reload.
 */
data class OnRemoteConfigLoaded(val loadFromPreviousVersion: Boolean, val fetchSuccess: Boolean)
