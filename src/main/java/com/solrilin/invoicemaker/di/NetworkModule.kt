/*
 * Koin wiring for Google Translate API access. A named factory builds an OkHttpClient with a disk
 * cache and interceptor, and a second named factory wraps it in a Retrofit instance. The single
 * GoogleTranslateService is created from that Retrofit. Resolution runs service → Retrofit →
 * client, each found by its string qualifier.
 */
package com.solrilin.invoicemaker.di

import android.content.Context
import com.solrilin.invoicemaker.base_lib.NETWORK_CACHE
import com.solrilin.invoicemaker.base_lib.data.remote.api.GoogleTranslateService
import com.solrilin.invoicemaker.base_lib.utils.AppSchedulerProvider
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.interceptor.InterceptType
import com.solrilin.invoicemaker.interceptor.NetworkInterceptor
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * With override = true, these definitions can replace earlier ones that share the same type and
 * qualifier.
 */
val networkModule = module(override = true) {
    factory<SchedulerProvider> { AppSchedulerProvider() }

    factory(named(GG_TRANSLATE_CLIENT)) { providerGoogleTranslateOkHttpClient(androidContext()) }
    factory(named(GG_TRANSLATE_RETROFIT)) { provideGoogleTranslateRetrofit(get(named(GG_TRANSLATE_CLIENT))) }

    // Because this is a single, the factory client and Retrofit are built only when the service is
    // first resolved, and that instance is kept after that.
    single { get<Retrofit>(named(GG_TRANSLATE_RETROFIT)).create(GoogleTranslateService::class.java) }


}


fun provideRetrofitBuilder(baseUrl: String): Retrofit.Builder {
    // Retrofit tries call adapters in the order they were added. RxJava2 return types go to the
    // first adapter and subscribe on the io scheduler; RxJava3 types go to the second.
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
}


/**
 * The cache lives under the app's cache directory and is sized by NETWORK_CACHE. Connect, read and
 * write each time out after 30 seconds.
 */
fun providerGoogleTranslateOkHttpClient(context: Context): OkHttpClient =
    OkHttpClient.Builder()
        .cache(Cache(context.cacheDir, NETWORK_CACHE))
        .retryOnConnectionFailure(true)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(NetworkInterceptor(InterceptType.GOOGLE))
        .build()

fun provideGoogleTranslateRetrofit(client: OkHttpClient): Retrofit {
    return provideRetrofitBuilder(baseUrl = BASE_GG_TRANSLATE_URL)
        .client(client)
        .build()
}

/**
 * Retrofit requires a base URL that ends in a slash.
 */
private const val BASE_GG_TRANSLATE_URL = "https://translation.googleapis.com/"
/**
 * The Retrofit factory looks up the client by this exact name.
 */
private const val GG_TRANSLATE_CLIENT = "gg_translate_client"
private const val GG_TRANSLATE_RETROFIT = "gg_translate_retrofit"
