/*
 * Timer task that reloads estimates through the activity's estimate fragment, on the timer's
 * thread.
 */
package com.solrilin.invoicemaker.features.main

import java.util.TimerTask

class LoadEstimatesTask(private val activity: MainActivity) : TimerTask() {
    override fun run() {
        activity.estimateFragment.loadEstimates()
    }
}
