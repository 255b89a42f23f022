/*
 * Logs "invoice_count" with the count as a decimal string, so 3 becomes "3".
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo

class InvoiceCountEvent(count: Int) :
    EventInfo(
        name = "invoice_count",
        params = mapOf(
            "number" to count.toString(),
        ),
    )
