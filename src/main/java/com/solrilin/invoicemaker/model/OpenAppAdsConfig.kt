/*
 * Gson maps the JSON keys event_type and interval_threshold onto these fields; the defaults are an
 * empty string and an empty list.
 */
package com.solrilin.invoicemaker.model

import com.google.gson.annotations.SerializedName

data class OpenAppAdsConfig(
    @SerializedName("event_type") val eventType: String = "",
    @SerializedName("interval_threshold") val intervalThreshold: List<Int> = emptyList()
)
