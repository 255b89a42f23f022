/*
 * Fixed set of runtime permissions the app requests, each with its request code and message
 * resources.
 */
package com.solrilin.invoicemaker.base_lib.utils

import android.Manifest
import com.solrilin.invoicemaker.base_lib.R

sealed class AppPermission(
    val permissionName: String,
    val requestCode: Int,
    val deniedMessageId: Int,
    val explanationMessageId: Int
) {
    /**
     * Request codes must stay distinct so that permission results can be matched back to their
     * case; both messages here use the same string.
     */
    object CAMERA : AppPermission(
        permissionName = Manifest.permission.CAMERA,
        requestCode = 42,
        deniedMessageId = R.string.permission_camera_required_text,
        explanationMessageId = R.string.permission_camera_required_text
    )
    object STORAGE : AppPermission(
        permissionName = Manifest.permission.WRITE_EXTERNAL_STORAGE,
        requestCode = 44,
        deniedMessageId = R.string.permission_storage_required_text,
        explanationMessageId = R.string.permission_storage_required_text
    )

    companion object {
        /**
         * Lists both permission cases, for example to request them all at once.
         */
        val permissions: List<AppPermission> by lazy {
            listOf(CAMERA, STORAGE)
        }
    }
}
