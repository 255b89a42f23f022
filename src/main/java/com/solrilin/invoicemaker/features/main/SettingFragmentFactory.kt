/*
 * Singleton no-argument function that builds a new SettingFragment on every call, holding no
 * state.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.setting.SettingFragment

internal object SettingFragmentFactory : Function0<SettingFragment> {
    override fun invoke(): SettingFragment {
        return SettingFragment()
    }
}
