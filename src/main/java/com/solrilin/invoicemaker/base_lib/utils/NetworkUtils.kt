package com.solrilin.invoicemaker.base_lib.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

object NetworkUtils {
    /**
     * Emits whether a network is connected: the current state when it becomes active, then every
     * change while it has active observers. Needs ACCESS_NETWORK_STATE.
     */
    fun getNetworkLiveData(context: Context): LiveData<Boolean> {
        // The application context keeps this LiveData from holding an activity.
        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return NetworkLiveData(connectivityManager)
    }

    private class NetworkLiveData(
        private val connectivityManager: ConnectivityManager
    ) : LiveData<Boolean>() {

        private val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Network callbacks run off the main thread, so this uses postValue instead of
                // setting value.
                postValue(true)
            }

            // Another network may still be up when one is lost, so the state is read again.
            override fun onLost(network: Network) {
                postValue(isConnected())
            }
        }

        @Suppress("DEPRECATION")
        private fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

        override fun onActive() {
            // The state is set before registering so observers get a value even if no callback
            // ever fires.
            value = isConnected()
            connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
        }

        override fun onInactive() {
            // The callback is removed when the last observer goes, and each onActive registers it
            // again.
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}
