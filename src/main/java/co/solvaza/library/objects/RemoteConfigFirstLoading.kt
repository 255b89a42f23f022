package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/**
 * How long the splash screen waited for the first remote config, and whether it arrived.
 */
class RemoteConfigFirstLoading(waitingTiming: String, isWaitingSuccessful: Boolean) :
    EventInfo(
        name = "remote_config_first_loading",
        params = mapOf(
            "waiting_timing" to waitingTiming,
            "is_waiting_successful" to isWaitingSuccessful.toString()
        )
    )
