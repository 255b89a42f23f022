package com.solrilin.invoicemaker.base_lib.utils

/**
 * Wraps content that should be handled once, such as a value exposed through LiveData.
 */
open class Event<T>(private val content: T) {
    /**
     * Observers can read this without consuming the content; only getContentIfNotHandled sets it.
     */
    var hasBeenHandled = false
        private set

    /**
     * Returns the content the first time only; every later call gives null.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
