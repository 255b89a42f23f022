package com.solrilin.invoicemaker.features.addinvoice

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.endAppProcess
import com.solrilin.invoicemaker.features.main.MainActivity
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** MainActivity driven as a user drives it: taps, typed text, the toolbar's Save; io work is waited for. */
class MainScreen {
    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so the
     * screen is on before the first settle.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val main: MainActivity = controller.get()
    val koin get() = GlobalContext.get()

    init {
        // Startup posts work and starts io loads; settling here means a new MainScreen already
        // shows its data.
        settle()
    }

    /**
     * Each round sleeps 40 ms of real time so io threads can post back, then runs 600 ms of looper
     * time so delayed posts fire: 8 rounds give about 320 ms real and 4.8 s on the looper clock.
     */
    fun settle() = repeat(8) {
        Thread.sleep(40)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** Lets the app work (io threads included) until [done], for at most ~20 s. */
    fun waitFor(done: () -> Boolean) {
        // Each try is one settle, 8 × 40 ms of sleep; it returns quietly whether or not done held,
        // so the caller must assert it.
        repeat(100) { if (done()) return; settle() }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> fragment(tag: String) = main.supportFragmentManager.findFragmentByTag(tag) as T

    fun tap(view: View) {
        // performClick calls the listener whether or not the view is enabled; use save() where
        // that matters.
        view.performClick()
        settle()
    }

    fun type(field: EditText, text: String) = field.setText(text)

    /** A real tap (down, up) on the toolbar's Save: unlike performClick, it does nothing while Save is off. */
    fun save() = main.viewbinding.toolbarLayout.tvRight.let { button ->
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { button.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        settle()
    }

    /** Picks a row of the bottom sheet on screen (discount, tax, photo choice). */
    fun pick(position: Int) {
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvChoice)!!
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * Blocks the caller until block returns; an exception thrown in block comes back wrapped in
     * ExecutionException.
     */
    fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    /** Ends the screen (its bus listeners go), what is kept per process for this test's data dir, then Koin. */
    fun close() {
        // Lifecycle calls must follow this order; destroy is what drops the screen's bus
        // listeners.
        controller.pause().stop().destroy()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Runs last, after the activity is gone, so nothing still on screen reaches for Koin.
        endAppProcess()
    }
}
