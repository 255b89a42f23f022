/*
 * Checks QuotaManager counting: events pass until a key's limit, the limit callback fires once,
 * stored counts carry over to a new manager, and turning limits off or raising them unblocks the
 * key. Keys without a limit never block.
 */
package co.solvaza.library.managers

import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuotaManagerTest {
    @After
    fun stopApp() {
        // Stops Koin so that the next test's App can start it again.
        stopKoin()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val key = RemoteConfigValues.ADD_INVOICE_THRESHOLD.first

    @Test
    fun freeUsesRunUntilTheLimitThenTheLimitCallbackFiresAndCountsSurviveARestart() {
        val reached = mutableListOf<String>()
        // reached collects every key the limit callback receives.
        val quota = QuotaManager(app, true, emptyList()) { reached += it }
        quota.updateQuotaLimit(key, 2)

        // With a limit of 2, the first two events pass and the count then equals the limit.
        assertTrue(quota.onEvent(key))
        assertTrue(quota.onEvent(key))
        assertTrue(quota.checkQuotaReach(key))
        // The third event is refused and fires the callback once, for this key.
        assertFalse(quota.onEvent(key))
        assertEquals(listOf(key), reached)

        // A new manager given a stored count of 2 for the key sees the limit reached at once.
        val restarted = QuotaManager(app, true, listOf(QuotaInfo(key, 2))) { reached += it }
        assertTrue(restarted.checkQuotaReach(key))

        // With limits off, the key is no longer blocked and events pass without firing the
        // callback again, so reached stays at one entry.
        restarted.setQuotaLimit(false)
        assertFalse(restarted.checkQuotaReach(key))
        assertTrue(restarted.onEvent(key))
        assertEquals(1, reached.size)
    }

    @Test
    fun aRaisedLimitOrAKeyWithoutLimitDoesNotBlock() {
        val quota = QuotaManager(app, true, listOf(QuotaInfo(key, 1))) { }
        assertTrue(quota.onEvent(key))
        assertTrue(quota.checkQuotaReach(key))

        // The stored count is 1, so raising the limit from 1 to 3 unblocks the key.
        quota.updateQuotaLimit(key, 3)
        assertFalse(quota.checkQuotaReach(key))
        // A key with no limit set is allowed and never reported as reached.
        assertTrue(quota.onEvent("no_limit_key"))
        assertFalse(quota.checkQuotaReach("no_limit_key"))
    }
}
