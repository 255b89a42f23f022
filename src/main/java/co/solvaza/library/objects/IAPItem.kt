package co.solvaza.library.objects

import co.solvaza.library.extension.gsonInstance
import com.android.billingclient.api.BillingClient
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

/**
 * One product of the item store configuration (a JSON array of these objects).
 */
class IAPItem(
    val item: String,
    val title: String,
    val format: String,
    val type: String,
    val isPromoted: Boolean
) {
    /**
     * A one-time ("inapp") product never expires.
     */
    fun isLifetime(): Boolean = type == BillingClient.SkuType.INAPP

    companion object {
        /**
         * Empty or malformed JSON gives an empty list.
         */
        fun getConfigList(json: String): List<IAPItem> = try {
            // Gson returns null for an empty string, which orEmpty turns into an empty list.
            // Malformed JSON throws JsonParseException and is caught below.
            gsonInstance.fromJson<List<IAPItem>>(json, object : TypeToken<List<IAPItem>>() {}.type).orEmpty()
        } catch (e: JsonParseException) {
            emptyList()
        }
    }
}
