package co.solvaza.library.managers

import co.solvaza.library.objects.MyPair

/**
 * Remote config keys every app of the library reloads, with their defaults.
 */
object DefaultRemoteConfigValues {
    /**
     * reloadConfig writes the value in force into second, keeping it a String.
     */
    val USER_SEGMENT_NAME: MyPair<String, Any?> = MyPair("user_segment_name", "")
}
