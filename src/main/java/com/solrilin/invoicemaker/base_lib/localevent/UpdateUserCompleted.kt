/*
 * Member-less singleton; unlike the Update...Success objects, it extends no base type at all.
 */
package com.solrilin.invoicemaker.base_lib.localevent

object UpdateUserCompleted
