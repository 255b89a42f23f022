package co.solvaza.library.objects

import co.solvaza.library.managers.EventInfo

/**
 * Whether the remote config had loaded when a direct store opened at launch.
 */
class OpenDsWithCorrectRemoteConfig(isRemoteConfigLoaded: Boolean) :
    EventInfo(
        name = "open_ds_with_correct_remote_config",
        params = mapOf(
            "is_remote_config_loaded" to isRemoteConfigLoaded.toString()
        )
    )
