package co.solvaza.library.managers

/**
 * Bus event: the current CommonBaseActivity asks for these permissions and reports the result.
 */
data class PermissionRequest(
    val permissionList: List<String>,
    val callback: (Boolean) -> Unit
)
