/*
 * Declares event and parameter key strings. Only EVENT_ERROR is public; the other keys are private
 * to this file.
 */
package co.solvaza.library.objects

const val EVENT_ERROR = "error_event"
private const val CONNECTION_STATUS = "connection_status"
private const val ITEM_NAME = "item_name"
private const val PAGE_NAME = "page_name"
private const val ADS_CONDITION = "ads_condition"
private const val DS_CONDITION = "ds_condition"
