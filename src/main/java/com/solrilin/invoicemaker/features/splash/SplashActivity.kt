/*
 * Shows a looping splash video, initialises the application object, and after a fixed five-second
 * timer routes the user to the next screen before closing itself. A purchases observer keeps the
 * isPurchase field current, and the timer's finish handler reads it only on later launches. On the
 * first launch the finish handler sets US dollars as the default currency, opens onboarding and
 * records the first-run flag. On later launches handleShowDS picks the main screen or the direct
 * store.
 */
package com.solrilin.invoicemaker.features.splash

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import co.solvaza.library.managers.BillingClientManager
import com.solrilin.invoicemaker.App
import com.solrilin.invoicemaker.base_lib.base.BaseActivity
import com.solrilin.invoicemaker.base_lib.data.local.IStorage
import com.solrilin.invoicemaker.base_lib.localevent.ScreenType
import com.solrilin.invoicemaker.databinding.ActivitySplashBinding
import com.solrilin.invoicemaker.features.main.MainActivity
import com.solrilin.invoicemaker.features.onboarding.OnBoardingActivity
import com.solrilin.invoicemaker.utils.CurrencyManager
import com.solrilin.invoicemaker.utils.DirectStoreUtils
import java.util.Currency
import java.util.Locale
import org.koin.android.ext.android.inject

class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::class.java) {

    override val viewModel: SplashViewModel by inject()

    private val pref: IStorage by inject()

    private val billingClientManager: BillingClientManager by inject()

    private val currencyManager: CurrencyManager by inject()

    companion object {
        // Total splash time in milliseconds; the timer ticks every 1000 ms, but onTick does
        // nothing.
        private const val DURATION = 5000L
    }

    /**
     * Written by the purchases observer and read when the timer finishes; stays false if no
     * purchase list has arrived by then, which sends the user to the direct store.
     */
    private var isPurchase: Boolean = false

    override fun setupView(savedInstanceState: Bundle?) {
        (applicationContext as App).apply {
            this.init()
        }
        // Keep the splash on screen for a fixed time, then route to the next screen
        val countDown = object : CountDownTimer(DURATION, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // The flag defaults to false, so the first launch takes the onboarding branch;
                // setting it afterwards sends every later launch through handleShowDS.
                if (pref.getBoolean("pref_run_first_time", false)) {

                    handleShowDS()
                } else {
                    currencyManager.setDefaultCurrency(Currency.getInstance(Locale.US))
                    OnBoardingActivity.start(this@SplashActivity)
                    pref.setBoolean("pref_run_first_time", true)
                }
                currencyManager.getDefaultCurrency()

                // Runs after either route so the splash is removed from the back stack.
                finish()
            }
        }
        countDown.start()

        initVideo()

        billingClientManager.purchases.observe(this) {
            isPurchase = it.isNotEmpty() == true
        }
    }

    private fun initVideo() {
        val uri = Uri.parse("android.resource://" + packageName + "/raw/loading_video")
        with(viewbinding.videoView) {
            setVideoURI(uri)
            setOnPreparedListener { mp ->
                mp.isLooping = true
                mp.setScreenOnWhilePlaying(true)
                // Scale the view so the video fills it while keeping its aspect ratio
                val videoRatio = mp.videoWidth / mp.videoHeight.toFloat()
                val screenRatio = this.width / this.height.toFloat()
                val scaleFactor = videoRatio / screenRatio
                if (scaleFactor >= 1f) {
                    this.scaleX = scaleFactor
                } else {
                    this.scaleY = (1 / scaleFactor)
                }
            }
            start()
        }
    }

    private fun handleShowDS() {
        if (isPurchase) {
            MainActivity.start(this@SplashActivity)
        }else{
            DirectStoreUtils.start(
                context = this,
                isAtLaunch = true,
                isAutoShow = true,
                dsCondition = "atlaunch",
                fromScreen = ScreenType.SPLASH
            )
        }
    }
}
