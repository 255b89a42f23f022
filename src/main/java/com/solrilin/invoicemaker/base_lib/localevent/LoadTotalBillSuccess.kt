/*
 * FeatureBehavior subtype whose single Triple holds a Client list and two maps keyed by Int.
 */
package com.solrilin.invoicemaker.base_lib.localevent

import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import kotlin.Triple
import java.math.BigDecimal

/**
 * The second map holds BigDecimal values and the third holds Int values.
 */
data class LoadTotalBillSuccess(val triple :Triple<List<Client>, Map<Int, BigDecimal>, Map<Int, Int>>) : BaseBehavior.FeatureBehavior()
