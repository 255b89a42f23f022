/*
 * FeatureBehavior subtype carrying a list of Client values, held in a field named listOfItem.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client

data class LoadAllClientSuccess(val listOfItem: List<Client>) : BaseBehavior.FeatureBehavior()
