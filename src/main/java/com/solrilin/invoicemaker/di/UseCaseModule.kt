/*
 * A Koin module with no definitions, so loading it registers nothing.
 */
package com.solrilin.invoicemaker.di

import org.koin.dsl.module

val useCaseModule = module {
}
