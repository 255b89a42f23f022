/*
 * Adds fixed identifying headers to each outgoing OkHttp request, then passes the rebuilt request
 * down the chain. The InterceptType given at construction picks the header set once per instance.
 * GOOGLE sends a package-name header plus the app's signing certificate, read at request time from
 * the package manager. MS sends a subscription-key header. The request is otherwise unchanged, and
 * the chain's response is returned as is.
 */
package com.solrilin.invoicemaker.interceptor

import com.solrilin.invoicemaker.App
import com.solrilin.invoicemaker.base_lib.utils.Utils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent

class NetworkInterceptor(private val type: InterceptType) : Interceptor, KoinComponent {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        try {
            when (type) {
                InterceptType.GOOGLE -> {
                    requestBuilder.addHeader(
                        "X-Android-Package",
                        "co.solvaza.pictranslator"
                    )
                    val packageManager =
                        App.applicationContext().packageManager
                    val packageCert = Utils.getSignature(
                        packageManager,
                        App.applicationContext().packageName
                    )
                    // A null signature still sends the header, with an empty value, instead of
                    // leaving it out.
                    requestBuilder.addHeader("X-Android-Cert", packageCert ?: "")
                }
                InterceptType.MS -> {
                    requestBuilder.addHeader(
                        "Ocp-Apim-Subscription-Key",
                        "YOUR_MS_SUBSCRIPTION_KEY"
                    )
                }
            }
            return chain.proceed(requestBuilder.build())
        } catch (e: IOException) {
            throw e
        }
    }
}
