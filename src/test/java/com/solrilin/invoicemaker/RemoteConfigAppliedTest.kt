package com.solrilin.invoicemaker

import android.os.Looper
import co.solvaza.library.managers.QuotaManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** App start with fetched remote config values (the launch tests cover the not-fetched defaults). */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigAppliedTest {
    companion object {
        private val served = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }

        // Set before Robolectric creates the App, whose onCreate fetches the config.
        @BeforeClass
        @JvmStatic
        fun serveConfig() {
            served.writeText("""{"add_invoice_threshold": 5, "add_estimate_threshold": 3}""")
            System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, served.path)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        // Activated values outlive the App in this JVM: put the defaults back for the tests after.
        served.writeText("""{"add_invoice_threshold": 2, "add_estimate_threshold": 2}""")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
        RemoteConfigValues.ADD_INVOICE_THRESHOLD.second = 2L
        RemoteConfigValues.ADD_ESTIMATE_THRESHOLD.second = 2L
    }

    @Test
    fun fetchedThresholdsBecomeTheQuotaLimits() {
        shadowOf(Looper.getMainLooper()).idle()
        val quota = GlobalContext.get().get<QuotaManager>()
        val invoices = RemoteConfigValues.ADD_INVOICE_THRESHOLD.first
        val estimates = RemoteConfigValues.ADD_ESTIMATE_THRESHOLD.first

        repeat(4) { quota.onEvent(invoices) }
        assertFalse(quota.checkQuotaReach(invoices))
        quota.onEvent(invoices)
        assertTrue(quota.checkQuotaReach(invoices))

        repeat(2) { quota.onEvent(estimates) }
        assertFalse(quota.checkQuotaReach(estimates))
        quota.onEvent(estimates)
        assertTrue(quota.checkQuotaReach(estimates))
    }
}
