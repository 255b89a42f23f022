/*
 * Checks that the default store and item configs parse into the expected stores and products, that
 * every store product has an item config, and that an empty config string gives no stores and no
 * items.
 */
package co.solvaza.library.objects

import com.solrilin.invoicemaker.base_lib.management.DEFAULT_ITEM_STORE_CONFIG
import com.solrilin.invoicemaker.base_lib.management.DEFAULT_STORE_CONFIG
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StoreConfigParsingTest {
    @Test
    fun theDefaultConfigsListEachStoresProductsAndEveryProductHasAnItemConfig() {
        val stores = StoreConfigItem.getStoreConfigList(DEFAULT_STORE_CONFIG)
        val items = IAPItem.getConfigList(DEFAULT_ITEM_STORE_CONFIG)

        assertEquals(listOf("direct", "store"), stores.map { it.type })
        assertEquals(
            listOf("com.solrilin.invoicemaker.monthly1", "com.solrilin.invoicemaker.yearly1"),
            stores[0].items
        )
        assertTrue(stores.all { it.enabled && it.trialItems.isEmpty() })
        // Promotion flags in config order: the first two items are promoted and the third is not.
        assertEquals(listOf(true, true, false), items.map { it.isPromoted })
        assertTrue(items.none { it.isLifetime() })
        // Every product id listed by any store must match some IAPItem's item.
        assertTrue(stores.flatMap { it.items }.all { id -> items.any { it.item == id } })
    }

    @Test
    fun anEmptyConfigGivesNoProducts() {
        // An empty string gives an empty list and a null single config rather than throwing.
        assertTrue(StoreConfigItem.getStoreConfigList("").isEmpty())
        assertNull(StoreConfigItem.getStoreConfig(""))
        assertTrue(IAPItem.getConfigList("").isEmpty())
    }
}
