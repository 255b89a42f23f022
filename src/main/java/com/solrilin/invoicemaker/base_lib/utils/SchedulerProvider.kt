package com.solrilin.invoicemaker.base_lib.utils

import io.reactivex.rxjava3.core.Scheduler

/**
 * Schedulers handed to view models and managers, so tests can run them on other threads.
 */
interface SchedulerProvider {
    fun computation(): Scheduler
    fun io(): Scheduler
    fun ui(): Scheduler
}
