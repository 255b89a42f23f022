/*
 * Shared constants: millisecond spans of 1, 3, 7, 14 and 30 days, index numbers for invoice,
 * estimate and income, and four US-locale date formatters created once when the file loads.
 */
package com.solrilin.invoicemaker

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 24 × 60 × 60 × 1000. The L suffix makes each multiple below a Long, so 30 days (2,592,000,000
 * ms) doesn't overflow Int.
 */
const val MILLISECONDS_IN_A_DAY = 86_400_000L
const val MILLISECONDS_IN_3_DAY = 3 * MILLISECONDS_IN_A_DAY
const val MILLISECONDS_IN_7_DAY = 7 * MILLISECONDS_IN_A_DAY
const val MILLISECONDS_IN_14_DAY = 2 * MILLISECONDS_IN_7_DAY
const val MILLISECONDS_IN_30_DAY = 30 * MILLISECONDS_IN_A_DAY

const val INVOICE_INDEX = 0
const val ESTIMATE_INDEX = 1
const val INCOME_INDEX = 2

const val ISSUE_DATE_FORMAT = "dd MMM yyyy"
const val MONTH_YEAR_FORMAT = "MMM-yyyy"
const val YEAR_FORMAT = "yyyy"
const val MOTH_FORMAT = "MMMM"
/**
 * Locale.US keeps month names in English whatever the device language is.
 */
val SDF = SimpleDateFormat(ISSUE_DATE_FORMAT, Locale.US)
val MYF = SimpleDateFormat(MONTH_YEAR_FORMAT, Locale.US)
val MF = SimpleDateFormat(MOTH_FORMAT, Locale.US)
val YF = SimpleDateFormat(YEAR_FORMAT, Locale.US)

// Another JVM name, since the getter of SDF is already getSDF.
@JvmName("sdf")
fun getSDF(): SimpleDateFormat = SDF
