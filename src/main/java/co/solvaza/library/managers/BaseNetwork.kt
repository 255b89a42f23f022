/*
 * Builds Retrofit services for one base URL. Each call sets up an OkHttp client with the given
 * timeouts and an optional shared disk cache. Interceptors are added in a fixed order: the cache
 * rewriter, then the caller's interceptors in list order, then body logging, then the optional
 * Chuck notifier. Responses are converted by the scalars converter first and by Gson otherwise,
 * and calls are adapted to RxJava3 types.
 */
package co.solvaza.library.managers

import android.app.Application
import android.util.Log
import co.solvaza.library.extension.gsonInstance
import co.solvaza.library.extension.isNetworkConnected
import com.readystatesoftware.chuck.ChuckInterceptor
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The timeout is in seconds and is used for connect, read and write. The cacheSize default is 5 *
 * 1024 * 1024 = 5,242,880 bytes.
 */
open class BaseNetwork(
    val app: Application,
    val url: String,
    val timeout: Int,
    val useCache: Boolean,
    val showDebugNotification: Boolean,
    val interceptors: List<(Interceptor.Chain) -> Response> = listOf(),
    val cacheSize: Long = (5 * 1024 * 1024).toLong()
) {
    /** One cache for every service built here, so no two caches open the same directory. */
    @PublishedApi
    internal val cache by lazy { Cache(app.cacheDir, cacheSize) }

    /**
     * Builds a new client and Retrofit instance on every call, on the one shared cache; T is
     * reified so its class can name the service and the log tag.
     */
    inline fun <reified T> getService(): T {
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .writeTimeout(timeout.toLong(), TimeUnit.SECONDS)

        if (useCache) {
            okHttpClientBuilder.cache(cache).addInterceptor { chain ->
                var request = chain.request()
                val cacheControl = CacheControl.Builder()
                // The "AppCached" header gives the max-stale seconds; it is stripped before sending
                if (isNetworkConnected(app)) {
                    val time = request.header("AppCached")?.trim()
                    if (!time.isNullOrEmpty()) {
                        // A header of "60" allows responses up to 60 s stale. A non-numeric value
                        // such as "abc" gives null from toIntOrNull, which falls back to 5 s.
                        cacheControl.maxStale(time.toIntOrNull() ?: 5, TimeUnit.SECONDS)
                    }
                }
                // This runs whether or not the device is connected, so offline requests also lose
                // the header and carry an empty CacheControl.
                request = request.newBuilder()
                    .cacheControl(cacheControl.build())
                    .removeHeader("AppCached").build()
                chain.proceed(request)
            }
        }
        interceptors.forEach {
            okHttpClientBuilder.addInterceptor { chain ->
                it(chain)
            }
        }

        val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Log.d(T::class.java.simpleName, message)
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY)

        // It is added after the other interceptors, so it logs requests as they have already been
        // rewritten. BODY level logs full headers and bodies.
        okHttpClientBuilder.addInterceptor(logging)
        if (showDebugNotification) {
            okHttpClientBuilder.addInterceptor(ChuckInterceptor(app))
        }

        val retrofit = Retrofit.Builder()
            .client(okHttpClientBuilder.build())
            .baseUrl(url)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gsonInstance))
            .build()
        return retrofit.create(T::class.java)
    }
}
