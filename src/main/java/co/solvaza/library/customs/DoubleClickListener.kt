/*
 * Tells single taps from double taps on a View. Each click fires the instant callback at once,
 * then compares its time with the last recorded one. A click within deltaTime of the previous one
 * cancels the pending single tap and runs the double callback. Otherwise it posts the single
 * callback on the main looper, to run after deltaTime.
 */
package co.solvaza.library.customs

import android.os.Handler
import android.os.Looper
import android.view.View

class DoubleClickListener(
    val singleClick: (View) -> Unit,
    val doubleClick: ((View) -> Unit)? = null,
    val onInstantClick: ((View) -> Unit)? = null,
    val deltaTime: Long = 300,
) : View.OnClickListener {
    var lastClickTime: Long = 0

    var isRunning = false

    var handler: Handler? = null

    override fun onClick(v: View) {
        // Ignore clicks that arrive while one is still being processed
        if (isRunning)
            return
        isRunning = true

        onInstantClick?.invoke(v)
        val clickTime = System.currentTimeMillis()
        // With deltaTime 300, clicks at 1000 and 1200 ms differ by 200, so they count as a double.
        // Clicks at 1000 and 1400 differ by 400, so the second starts a new single.
        if (clickTime - lastClickTime < deltaTime) {
            // Clearing the time makes a quick third click start a new pair instead of forming
            // another double.
            lastClickTime = 0
            processDoubleClick(v)
        } else {
            lastClickTime = clickTime
            processSingleClick(v)
        }

        isRunning = false
    }

    private fun processDoubleClick(v: View) {
        // Dropping the pending post stops the first click's delayed single callback from also
        // firing.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        doubleClick?.invoke(v)
    }

    private fun processSingleClick(v: View) {
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(
            {
                lastClickTime = 0
                singleClick(v)
            },
            deltaTime
        )
    }
}
