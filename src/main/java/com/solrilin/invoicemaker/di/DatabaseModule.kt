/*
 * Koin module that wires local storage: one database singleton, a preference-backed IStorage, and
 * each DAO taken from that same database instance.
 */
package com.solrilin.invoicemaker.di

import com.solrilin.invoicemaker.base_lib.data.local.IStorage
import com.solrilin.invoicemaker.base_lib.data.local.InvoiceDatabase
import com.solrilin.invoicemaker.base_lib.data.local.SharedPreferencesStorage
import com.solrilin.invoicemaker.base_lib.data.local.dao.ClientDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.EstimateDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.InvoiceDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.ItemDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.ItemInvoiceDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.SupportLanguageDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.UserDao
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val databaseModule = module {
    // Registered under the InvoiceDatabase type, which the DAO definitions below request;
    // androidContext() needs a context supplied when Koin was started.
    single { InvoiceDatabase.getInstance(androidContext()) }
    // Only the IStorage type is registered, so a request for SharedPreferencesStorage itself won't
    // resolve.
    single<IStorage> { SharedPreferencesStorage(androidContext()) }

    // Each single is built on first request and then reused for the container's lifetime.
    single<SupportLanguageDao> { get<InvoiceDatabase>().supportLanguageDao }
    single<ClientDao> { get<InvoiceDatabase>().clientDao }
    single<InvoiceDao> { get<InvoiceDatabase>().invoiceDao }
    single<EstimateDao> { get<InvoiceDatabase>().estimateDao }
    single<ItemDao> { get<InvoiceDatabase>().itemDao }
    single<UserDao> { get<InvoiceDatabase>().userDao }
    single<ItemInvoiceDao> { get<InvoiceDatabase>().itemInvoiceDao }
}
