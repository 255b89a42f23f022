/*
 * An Event whose content is paired with an optional target value.
 */
package com.solrilin.invoicemaker.base_lib.utils

class EventWithTarget<T, C>(content: T, val target: C? = null) : Event<T>(content)
