/*
 * Names two direct-store event kinds, DS_IMP and DS_CLOSE, with no further data.
 */
package com.solrilin.invoicemaker.base_lib.management

enum class DirectStoreEventType {
    DS_IMP,
    DS_CLOSE;
}
