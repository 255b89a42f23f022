package com.solrilin.invoicemaker.features.client

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.invoicemaker.endAppProcess
import com.solrilin.invoicemaker.features.main.MainActivity
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs MainActivity as the app starts it and waits for its io work; shared by the list-screen tests. */
object MainRun {
    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** Room refuses the main thread, as in the app; seeding runs on a worker. */
    fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().let { e ->
        try { e.submit(Callable { block() }).get() } finally { e.shutdown() }
    }

    /**
     * Fails after 10 s of real time; idle() runs only tasks already due and never moves the looper
     * clock, so a delayed post never fires here.
     */
    fun idleUntil(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * 15 rounds of 20 ms give io threads about 300 ms to post back; the looper clock stays put.
     */
    fun settle() = repeat(15) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** A tap as the user makes it: the single-click guard needs the clock to move between taps. */
    fun View.tap() {
        // Two seconds on the looper clock before each click, so taps in a row are never seen as a
        // double tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // performClick returns false when no click listener is set.
        check(performClick()) { "nothing listens on $this" }
        settle()
    }

    /**
     * Settles so startup io loads reach the screen before the caller looks.
     */
    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    fun MainActivity.fragment(tag: String): Fragment = supportFragmentManager.findFragmentByTag(tag)!!

    fun <T : View> android.app.Activity.v(id: Int): T = findViewById<T>(id)!!

    fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    fun MainActivity.tab(id: Int) {
        v<com.google.android.material.bottomnavigation.BottomNavigationView>(com.solrilin.invoicemaker.R.id.bottomNavigation).selectedItemId = id
        settle()
    }

    fun RecyclerView.rows(): List<View> {
        // Width exactly 1080 and height at most 5000: rows below 5000 px aren't laid out and
        // aren't returned.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 5000)
        return (0 until childCount).map { getChildAt(it) }
    }

    fun finish() = endAppProcess()
}
