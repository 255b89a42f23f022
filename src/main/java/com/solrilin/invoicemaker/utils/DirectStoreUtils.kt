/*
 * Opens one of three store screens, chosen by the remote config value DS_VERSION. Every argument
 * is passed on unchanged, so callers do not need to know which version is active. Versions 1, 2
 * and 3 map to DirectStoreActivity, DirectStore2Activity and DirectStore4Activity. Any other value
 * opens DirectStoreActivity.
 */
package com.solrilin.invoicemaker.utils

import android.content.Context
import com.solrilin.invoicemaker.base_lib.localevent.ScreenType
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.features.directstore.DirectStoreActivity
import com.solrilin.invoicemaker.features.directstore2.DirectStore2Activity
import com.solrilin.invoicemaker.features.directstore4.DirectStore4Activity
import java.util.HashMap

object DirectStoreUtils {
    fun start(
        context: Context,
        isAtLaunch: Boolean,
        isAutoShow: Boolean,
        dsCondition: String,
        extraInfo: HashMap<String, String> = hashMapOf(),
        isNewTask: Boolean? = false,
        fromScreen: ScreenType? = null
    ) {
        // The config value counts only when it is a Long. A missing value or one of another type
        // is treated as version 1.
        when (((RemoteConfigValues.DS_VERSION.second as? Long) ?: 1L).toInt()) {
            1 -> {
                DirectStoreActivity.start(
                    context,
                    isAtLaunch,
                    isAutoShow,
                    dsCondition,
                    extraInfo,
                    isNewTask,
                    fromScreen
                )
            }

            2 -> {
                DirectStore2Activity.start(
                    context,
                    isAtLaunch,
                    isAutoShow,
                    dsCondition,
                    extraInfo,
                    isNewTask,
                    fromScreen
                )
            }

            // Version 3 opens the activity named with 4.
            3 -> {
                DirectStore4Activity.start(
                    context,
                    isAtLaunch,
                    isAutoShow,
                    dsCondition,
                    extraInfo,
                    isNewTask,
                    fromScreen
                )
            }

            else -> {
                // Unknown versions, for example 0 or 5, get the first store screen.
                DirectStoreActivity.start(
                    context,
                    isAtLaunch,
                    isAutoShow,
                    dsCondition,
                    extraInfo,
                    isNewTask,
                    fromScreen
                )
            }
        }
    }
}
