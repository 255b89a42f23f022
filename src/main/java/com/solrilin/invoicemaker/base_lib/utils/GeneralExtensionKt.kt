/*
 * Returns true only when every listed permission is granted to the caller or this app; an empty
 * list returns true.
 */
package com.solrilin.invoicemaker.base_lib.utils

import android.content.Context
import android.content.pm.PackageManager

fun Context.checkAppPermission(list: List<String>): Boolean {
    return list.map {
        checkCallingOrSelfPermission(it)
    }.all {
        it == PackageManager.PERMISSION_GRANTED
    }
}
