/*
 * Pairs each remote setting key with its default value. The two store defaults come from
 * RemoteConfigValuesKt string constants and the thresholds are Long literals. Because the value
 * type is Any, whoever reads a default must cast it.
 */
package com.solrilin.invoicemaker.base_lib.management

import co.solvaza.library.objects.MyPair

object RemoteConfigValues {
    val USER_SEGMENT_NAME: MyPair<String, Any> = MyPair("user_segment_name", "")

    val ITEM_STORE_CONFIG: MyPair<String, Any> = MyPair(
        "android_itemStoreConfig",
        DEFAULT_ITEM_STORE_CONFIG,
    )

    val STORE_CONFIG: MyPair<String, Any> = MyPair(
        "android_storeConfig",
        DEFAULT_STORE_CONFIG,
    )

    val DS_VERSION: MyPair<String, Any> = MyPair(
        "ds_version",
        1L,
    )

    /**
     * Thresholds default to Long values such as 2L, and a boxed Long fails a cast to Int.
     */
    val ADD_INVOICE_THRESHOLD: MyPair<String, Any> = MyPair(
        "add_invoice_threshold",
        2L,
    )

    val ADD_ESTIMATE_THRESHOLD: MyPair<String, Any> = MyPair(
        "add_estimate_threshold",
        2L,
    )
    val SHOW_REPORT_FILTER_THRESHOLD: MyPair<String, Any> = MyPair(
        "show_report_filter_threshold",
        0L,
    )

    val MARK_INVOICE_THRESHOLD: MyPair<String, Any> = MyPair(
        "mark_invoice_threshold",
        2L,
    )

    val SAVE_INVOICE_RATING_THRESHOLD: MyPair<String, Any> = MyPair(
        "save_invoice_rating_threshold",
        1L
    )
}
