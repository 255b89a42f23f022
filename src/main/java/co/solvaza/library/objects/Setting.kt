/*
 * A settings row: a drawable icon and a string title, both resource ids.
 */
package co.solvaza.library.objects

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Setting(@DrawableRes val icon: Int, @StringRes val name: Int)
