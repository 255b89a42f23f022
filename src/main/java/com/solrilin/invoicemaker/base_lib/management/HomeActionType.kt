/*
 * Lists the five home tabs that HomeActionEvent writes into its "tabbar" parameter.
 */
package com.solrilin.invoicemaker.base_lib.management

enum class HomeActionType {
    INVOICE,
    CLIENT,
    ITEM,
    ESTIMATE,
    REPORT
}
