/*
 * Reads the install referrer once and records its UTM campaign parameters as Firebase Analytics
 * user properties. A shared-preference flag is stored before the connection starts, so every later
 * call returns at once, whatever that connection's outcome. When setup reports OK, the raw
 * referrer string goes to the optional callback. It is then parsed as a query string, and each
 * utm_* parameter present becomes an "Android_"-prefixed user property. The connection is ended
 * after parsing, on service disconnect, or when starting it throws.
 */
package co.solvaza.library.managers

import android.app.Application
import android.net.Uri
import co.solvaza.library.extension.showLog
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.firebase.analytics.FirebaseAnalytics

class ReferrerManager(
    private val app: Application,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val referrerUrlCallback: ((referrerUrl: String?) -> Unit)? = null
) {
    /**
     * Built once per manager; nothing connects until getReferrerInfo calls startConnection.
     */
    private val referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(app).build()

    fun getReferrerInfo() {
        val preference = BaseSharePreference(app)
        // The default of false lets the first call on a fresh preference store proceed.
        val isFetched = preference.getData("PREF_REFERRAL_INFO", false)

        if (isFetched) {
            return
        }

        preference.storeData("PREF_REFERRAL_INFO", true)

        try {
            // The listener runs asynchronously, so getReferrerInfo returns before any referrer
            // data is read.
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // Only OK is handled; any other response code records nothing.
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            try {
                                val response: ReferrerDetails = referrerClient.installReferrer
                                val referrerUrl = response.installReferrer
                                showLog("referrerUrl=$referrerUrl")
                                // The callback receives the raw, possibly null string before any
                                // parsing.
                                referrerUrlCallback?.invoke(referrerUrl)
                                // The referrer is a bare query string; wrap it in a dummy URL to parse its parameters
                                val sourceUri = Uri.parse("http://example.com/pro?$referrerUrl")
                                // Missing keys give null and are skipped. For example,
                                // "utm_source=google&utm_medium=cpc" sets source "google" and
                                // medium "cpc" only. A null referrer is templated as "null" and
                                // yields no parameters.
                                val utm_source = sourceUri.getQueryParameter(UTM_SOURCE)
                                utm_source?.let {
                                    showLog("utm_source: $it")
                                    firebaseAnalytics.setUserProperty("Android_utm_source", it)
                                }
                                val utm_medium = sourceUri.getQueryParameter(UTM_MEDIUM)
                                utm_medium?.let {
                                    showLog("utm_medium: $it")
                                    firebaseAnalytics.setUserProperty("Android_utm_medium", it)
                                }
                                val utm_term = sourceUri.getQueryParameter(UTM_TERM)
                                utm_term?.let {
                                    showLog("utm_term: $it")
                                    firebaseAnalytics.setUserProperty("Android_utm_term", it)
                                }
                                val utm_content = sourceUri.getQueryParameter(UTM_CONTENT)
                                utm_content?.let {
                                    showLog("utm_content: $it")
                                    firebaseAnalytics.setUserProperty("Android_utm_content", it)
                                }
                                val utm_campaign = sourceUri.getQueryParameter(UTM_CAMPAIGN)
                                utm_campaign?.let {
                                    showLog("utm_campaign: $it")
                                    firebaseAnalytics.setUserProperty("Android_utm_campaign", it)
                                }
                                referrerClient.endConnection()
                            } catch (e: Exception) {
                                // Failures here are only printed, and the stored flag stays true.
                                e.printStackTrace()
                            }
                        }
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    // There is no reconnect, and the flag already set blocks retries from later
                    // calls.
                    referrerClient.endConnection()
                }
            })
        } catch (e: Exception) {
            // Covers startConnection itself throwing before the listener is called.
            referrerClient.endConnection()
            e.printStackTrace()
        }
    }

    /**
     * Query keys read from the referrer string.
     */
    companion object {
        private const val UTM_SOURCE = "utm_source"
        private const val UTM_MEDIUM = "utm_medium"
        private const val UTM_TERM = "utm_term"
        private const val UTM_CONTENT = "utm_content"
        private const val UTM_CAMPAIGN = "utm_campaign"
    }
}
