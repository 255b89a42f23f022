/*
 * FeatureBehavior subtype that carries one Client, unlike the payload-free InsertClientSuccess
 * object.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client

data class InsertClientSuccessWithResult(val client: Client) : BaseBehavior.FeatureBehavior()
