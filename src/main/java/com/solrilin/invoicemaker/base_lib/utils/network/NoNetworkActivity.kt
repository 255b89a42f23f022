package com.solrilin.invoicemaker.base_lib.utils.network

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solrilin.invoicemaker.base_lib.R
import com.solrilin.invoicemaker.base_lib.utils.NetworkUtils

/**
 * Shown while there is no network; closes itself once a network is connected again. It is not a
 * BaseActivity, which would open this screen again on its own.
 */
class NoNetworkActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            // No FLAG_ACTIVITY_NEW_TASK is set, so context should be an activity.
            context.startActivity(Intent(context, NoNetworkActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_network)
        // The activity owns the observer, so the callback stops with it. If already online, the
        // first value finishes the screen at once.
        NetworkUtils.getNetworkLiveData(this).observe(this) { isConnected ->
            if (isConnected) finish()
        }
    }
}
