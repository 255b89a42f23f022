package co.solvaza.library.objects

import co.solvaza.library.extension.gsonInstance
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * One store screen of the store configuration: the products it lists, in order.
 */
class StoreConfigItem(
    val name: String,
    val items: List<String>,
    val promoted: String,
    @SerializedName("trial_items") val trialItems: List<String>,
    val type: String,
    val enabled: Boolean
) {
    companion object {
        /**
         * Parses a JSON array of configurations; empty or malformed JSON gives an empty list.
         */
        fun getStoreConfigList(json: String): List<StoreConfigItem> = try {
            // Gson returns null for an empty string, and orEmpty gives the empty list then. A
            // malformed array lands in the catch.
            gsonInstance.fromJson<List<StoreConfigItem>>(json, object : TypeToken<List<StoreConfigItem>>() {}.type)
                .orEmpty()
        } catch (e: JsonParseException) {
            emptyList()
        }

        /**
         * Parses one configuration object; empty or malformed JSON gives null.
         */
        fun getStoreConfig(json: String): StoreConfigItem? = try {
            // An empty string also gives null here, straight from Gson, without an exception.
            gsonInstance.fromJson(json, StoreConfigItem::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }
}
