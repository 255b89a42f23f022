/*
 * Immutable holder for one Tax; equality and hashing follow that tax.
 */
package com.solrilin.invoicemaker

import com.solrilin.invoicemaker.model.Tax

data class OnSaveTaxComplete(val tax: Tax)
