/*
 * Singleton no-argument function that builds a new ItemFragment on every call.
 */
package com.solrilin.invoicemaker.features.main

import com.solrilin.invoicemaker.features.item.ItemFragment

internal object ItemFragmentFactory : Function0<ItemFragment> {
    override fun invoke(): ItemFragment {
        return ItemFragment()
    }
}
