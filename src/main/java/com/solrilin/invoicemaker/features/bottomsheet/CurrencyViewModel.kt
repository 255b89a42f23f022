/*
 * View model for the currency sheet, holding only an injected storage.
 */
package com.solrilin.invoicemaker.features.bottomsheet

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.IStorage

class CurrencyViewModel (
    val pref: IStorage
) : BaseViewModel()
