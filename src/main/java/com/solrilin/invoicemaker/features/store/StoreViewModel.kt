/*
 * Store screen view model that keeps an injected SchedulerProvider and adds no other members.
 */
package com.solrilin.invoicemaker.features.store

import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider

class StoreViewModel(private val schedulers: SchedulerProvider) : BaseViewModel()
