/*
 * Sends client_count with the count as a decimal string under the key number, so 7 becomes "7" and
 * -1 becomes "-1".
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo

class ClientCountEvent(count: Int) : EventInfo(
    name = "client_count",
    params = mapOf(
        "number" to count.toString()
    )
)
