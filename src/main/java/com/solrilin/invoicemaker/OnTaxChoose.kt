/*
 * Immutable holder for one chosen Tax; equality follows that tax.
 */
package com.solrilin.invoicemaker

import com.solrilin.invoicemaker.model.Tax

data class OnTaxChoose(val tax: Tax)
