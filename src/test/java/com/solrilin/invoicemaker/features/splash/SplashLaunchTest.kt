package com.solrilin.invoicemaker.features.splash

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import co.solvaza.library.managers.QuotaManager
import com.solrilin.invoicemaker.base_lib.data.local.IStorage
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.base_lib.utils.network.NoNetworkActivity
import com.solrilin.invoicemaker.features.directstore.DirectStoreActivity
import com.solrilin.invoicemaker.features.onboarding.OnBoardingActivity
import com.solrilin.invoicemaker.utils.CurrencyManager
import java.time.Duration
import java.util.Currency
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashLaunchTest {
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun launchAndWait(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun firstRunOpensOnboardingWithUsdAndTheDefaultQuotas() {
        assertEquals(OnBoardingActivity::class.java.name, launchAndWait())
        assertTrue(koin.get<IStorage>().getBoolean("pref_run_first_time", false))
        assertEquals(Currency.getInstance(Locale.US), koin.get<CurrencyManager>().getDefaultCurrency())

        // Remote config not fetched: the add-invoice quota keeps its default of 2 free uses.
        val quota = koin.get<QuotaManager>()
        val key = RemoteConfigValues.ADD_INVOICE_THRESHOLD.first
        repeat(2) { quota.onEvent(key) }
        assertTrue(quota.checkQuotaReach(key))
    }

    @Test
    fun laterRunSendsAnUnpaidUserToTheDirectStore() {
        koin.get<IStorage>().setBoolean("pref_run_first_time", true)
        assertEquals(DirectStoreActivity::class.java.name, launchAndWait())
    }

    @Test
    fun withoutNetworkTheNoNetworkScreenOpens() {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(NoNetworkActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }
}
