/*
 * Holds compile-time default strings for remote settings: JSON arrays for item and store setup,
 * YES and NO flags, and a JSON object of ad thresholds. The JvmName annotation gives the Java-side
 * class the name RemoteConfigValuesKt instead of the default RemoteConfigValuesKtKt, so Java code
 * reads these constants as RemoteConfigValuesKt.DEFAULT_YES.
 */
@file:JvmName("RemoteConfigValuesKt")

package com.solrilin.invoicemaker.base_lib.management

/**
 * JSON array of three subscription entries; each has item, title, format, type "subs" and an
 * isPromoted flag, which is true for two of them.
 */
const val DEFAULT_ITEM_STORE_CONFIG = "[\n  {\n    \"item\": \"com.solrilin.invoicemaker.weekly1\",\n    \"title\": \"WEEKLY\",\n    \"format\": \"Get premium for 1 week\",\n    \"type\": \"subs\",\n    \"isPromoted\": true\n  },\n  {\n    \"item\": \"com.solrilin.invoicemaker.yearly1\",\n    \"title\": \"YEARLY\",\n    \"format\": \"Get premium for 365 days\",\n    \"type\": \"subs\",\n    \"isPromoted\": true\n  },\n  {\n    \"item\": \"com.solrilin.invoicemaker.monthly1\",\n    \"title\": \"MONTHLY\",\n    \"format\": \"Get premium for 1 month\",\n    \"type\": \"subs\",\n    \"isPromoted\": false\n  }\n]"
/**
 * JSON array of two entries, "direct" and "store"; each lists item ids, a promoted name, an empty
 * trial_items list, a type and enabled set to true.
 */
const val DEFAULT_STORE_CONFIG = "[\n  {\n    \"name\": \"direct\",\n    \"items\": [\n      \"com.solrilin.invoicemaker.monthly1\",\n      \"com.solrilin.invoicemaker.yearly1\"\n    ],\n    \"promoted\": \"weekly\",\n    \"trial_items\": [],\n    \"type\": \"direct\",\n    \"enabled\": true\n  },\n  {\n    \"name\": \"store\",\n    \"items\": [\n      \"com.solrilin.invoicemaker.weekly1\",\n      \"com.solrilin.invoicemaker.monthly1\",\n      \"com.solrilin.invoicemaker.yearly1\"\n    ],\n    \"promoted\": \"lifetime2\",\n    \"trial_items\": [],\n    \"type\": \"store\",\n    \"enabled\": true\n  }\n]"
/**
 * The text matches the name of InvoiceEnableType.YES, and DEFAULT_NO below matches NO.
 */
const val DEFAULT_YES = "YES"
const val DEFAULT_NO = "NO"
/**
 * JSON object that maps each click key to a "first" and an "after" count.
 */
const val DEFAULT_INTER_ADS_THRESHOLD = "{\n  \"search_home_button_click\": {\n    \"first\": 1,\n    \"after\": 2\n  },\n  \"search_retry_button_click\": {\n    \"first\": 1,\n    \"after\": 2\n  },\n  \"cam_scan_next_button_click\": {\n    \"first\": 1,\n    \"after\": 2\n  },\n  \"home_print_photo_button_click\": {\n    \"first\": 1,\n    \"after\": 2\n  },\n  \"home_print_doc_button_click\": {\n    \"first\": 1,\n    \"after\": 2\n  },\n  \"guide_pinter_service_button_click\": {\n    \"first\": 1,\n    \"after\": 2\n  },\n  \"home_gallery_button_click\": {\n    \"first\": 1,\n    \"after\": 2\n  }\n}"
