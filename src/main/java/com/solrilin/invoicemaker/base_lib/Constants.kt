/*
 * Library-wide values: the network cache size, the translation API base URL, and a month lookup.
 */
package com.solrilin.invoicemaker.base_lib

/**
 * 1024 × 100 = 102,400 bytes.
 */
const val NETWORK_CACHE: Long = 1024 * 100 // 100 Kb

const val GG_TRANSLATE_BASE_URL ="https://translation.googleapis.com/"

/**
 * Keys are lowercase English names, so lookups must lowercase first; unknown names give null.
 */
val MONTH_MAP = mapOf(
    "january" to 1,
    "february" to 2,
    "march" to 3,
    "april" to 4,
    "may" to 5,
    "june" to 6,
    "july" to 7,
    "august" to 8,
    "september" to 9,
    "october" to 10,
    "november" to 11,
    "december" to 12,
)
