/*
 * FeatureBehavior subtype carrying a list of Item values, and equality compares the whole list.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.data.local.entry.Item

data class LoadAllItemSuccess(val listOfItem: List<Item>) : BaseBehavior.FeatureBehavior()
