package co.solvaza.library.views.base

import android.content.Intent
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.showLog
import co.solvaza.library.managers.BaseSharePreference
import co.solvaza.library.managers.OnRemoteConfigLoaded
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.logEventTracking
import co.solvaza.library.objects.RemoteConfigFirstLoading

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.Timer
import java.util.TimerTask

/**
 * Abstract class BaseSplashActivity is a base class for all splash screen activities.
 * It extends the CommonBaseActivity and makes use of ViewBinding.
 * It contains an abstract property that must be implemented by the subclass.
 *
 * @property destinationIntent The intent to start the next activity after the splash screen.
 * @property waitingTimeout The timeout duration for waiting for remote config loading.
 * @property isWaitingTimeout Boolean flag to keep track if the timeout for waiting is reached.
 * @property timmer Timer object used for tracking waiting time.
 */
abstract class BaseSplashActivity<T : ViewBinding>(
    clazz: Class<T>
) : CommonBaseActivity<T>(clazz) {
    private val sharePreference: BaseSharePreference by lazy {
        BaseSharePreference(this@BaseSplashActivity)
    }
    /** Abstract property to be implemented by the subclass. It specifies the intent to start the next activity after the splash screen.*/
    abstract val destinationIntent: Intent
    /** The timeout duration in milliseconds for waiting for remote config loading.*/
    val waitingTimeout: Long
        get() = 5000L

    private var isWaitingTimeout: Boolean = false
    private var timmer: Timer? = null

    private fun stopTimer() {
        timmer?.cancel()
        // purge drops the cancelled task from the queue. Nulling the field afterwards lets
        // stopTimer be called again with no effect.
        timmer?.purge()
        timmer = null
    }
    override fun onDestroy() {
        stopTimer()
        super.onDestroy()
    }
    private fun initTimer(
        action: () -> Unit,
        time: Long
    ) {
        // Any earlier timer is cancelled first, so only one timeout can be pending for this
        // activity.
        stopTimer()
        timmer = Timer()
        timmer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own background thread. Starting the activity and
                // finishing have to happen on the UI thread, so the action is posted there.
                runOnUiThread(action)
            }
        }, time)
    }
    /**
     * A function that runs after remote config loading.
     * It logs the event with the waiting time and the result of waiting.
     * @param isWaitingRemoteConfig Determines whether the app was waiting for remote config or not.
     * @param isWaitingSuccessful Determines whether the waiting was successful or not.
     * @param waitingTime The waiting time string.
     */
    open fun waitingRemoteConfigResult(
        isWaitingRemoteConfig: Boolean,
        isWaitingSuccessful: Boolean,
        waitingTime: String
    ) {
        // Only waits that actually happened are tracked. Subclasses that override this still
        // receive the non-waiting case.
        if (isWaitingRemoteConfig) {
            logEventTracking(
                RemoteConfigFirstLoading(
                    waitingTiming = waitingTime,
                    isWaitingSuccessful = isWaitingSuccessful
                )
            )
        }
    }
    /**
     * Override of the onCreate method, called when the activity is created.
     * It checks whether remote config is loaded, and if not, it starts a timer for the specified duration.
     * If remote config loading event triggers before the timer is up, it cancels the timer.
     * It uses RxBus to listen for the remote config loading event.
     * @param savedInstanceState the saved instance state bundle if any
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When config is already cached, the activity forwards at once without arming a timer. The
        // "0s" result is passed with isWaitingRemoteConfig false, so the default implementation
        // logs nothing.
        if (sharePreference.isRemoteConfigLoaded) {
            startActivity(destinationIntent)
            stopTimer()
            waitingRemoteConfigResult(false, true, "0s")
            finish()
        } else {
            val startTiming = System.currentTimeMillis()
            initTimer({
                try {
                    // This is set before anything else, so a config event handled after this point
                    // is ignored even if startActivity below throws.
                    isWaitingTimeout = true
                    startActivity(destinationIntent)
                    finish()
                    waitingRemoteConfigResult(
                        isWaitingRemoteConfig = true,
                        isWaitingSuccessful = false,
                        waitingTime = "${waitingTimeout / 1000}s (failed)"
                    )
                } catch (e: Exception) {
                    handleExecption(e)
                }
            }, waitingTimeout)

            // One CompositeDisposable is kept per viewUUID. An existing one is reused so that
            // earlier subscriptions stay grouped under the same key.
            if (RxBus.tracking[this@BaseSplashActivity.viewUUID] == null) {
                RxBus.tracking[this@BaseSplashActivity.viewUUID] = CompositeDisposable()
            }
            showLog("Rxbus, New event listener: ${this@BaseSplashActivity.viewUUID}")
            RxBus.tracking[this@BaseSplashActivity.viewUUID]?.add(
                RxBus.publisher
                    .ofType(OnRemoteConfigLoaded::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { event ->
                        try {
                            // Both the timer and this subscription call startActivity and finish.
                            // The flag makes sure that once the timeout has fired, a late config
                            // event doesn't start the destination a second time.
                            if (!isWaitingTimeout) {
                                startActivity(destinationIntent)
                                stopTimer()
                                finish()
                                // Elapsed time is measured from when the timer was armed. For
                                // example, 2345 ms gives 2.345, which is formatted as "2.3s".
                                val waitingTime = System.currentTimeMillis() - startTiming
                                val waitingSeconds = waitingTime.toFloat() / 1000
                                // The format follows the default locale, so the decimal separator
                                // may be a comma.
                                val waitingTimeText = "%.1f".format(waitingSeconds) + "s"
                                showLog("Splash screen waiting $waitingTimeText")
                                waitingRemoteConfigResult(true, true, waitingTimeText)
                            }
                        } catch (e: Exception) {
                            handleExecption(e)
                        }
                    }
            )
        }
    }
}
