package com.solrilin.invoicemaker.manager

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrilin.invoicemaker.base_lib.management.ButtonInvoiceType
import com.solrilin.invoicemaker.base_lib.management.ScreenInvoiceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [InvoiceTrackingManagerTest.RecordingAnalytics::class])
class InvoiceTrackingManagerTest {
    /** Notes each call that reaches the real FirebaseAnalytics.logEvent, then lets it run. */
    @Implements(FirebaseAnalytics::class)
    class RecordingAnalytics {
        @RealObject
        lateinit var real: FirebaseAnalytics

        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            logged += name to params?.keySet()?.associateWith { params.getString(it) }
            reflector(Real::class.java, real).logEvent(name, params)
        }

        @ForType(FirebaseAnalytics::class)
        interface Real {
            @Direct
            fun logEvent(name: String, params: Bundle?)
        }

        companion object {
            val logged = mutableListOf<Pair<String, Map<String, String?>?>>()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anEventReachesFirebaseAnalyticsWithItsNameAndParameters() {
        RecordingAnalytics.logged.clear()
        InvoiceTrackingManager.getInstance().logCreateInvoiceEvent(ButtonInvoiceType.ICON, ScreenInvoiceType.INVOICE)
        assertEquals(
            listOf("create_invoice" to mapOf("button" to "icon", "screen" to "invoice")),
            RecordingAnalytics.logged
        )
    }
}
