/*
 * Logs "item_count" with the count turned into a decimal string under "number".
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.managers.EventInfo

class ItemCountEvent(count: Int) :
    EventInfo(
        name = "item_count",
        params = mapOf(
            "number" to count.toString(),
        ),
    )
