/*
 * Contract for observers that can start and stop listening when asked.
 */
package com.solrilin.invoicemaker.base_lib.observer

interface IObserver {
    fun unregister()
    fun register()
}
