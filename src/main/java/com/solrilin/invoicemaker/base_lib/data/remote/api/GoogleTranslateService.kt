/*
 * Declares a translation service type with no members, passed into the repository.
 */
package com.solrilin.invoicemaker.base_lib.data.remote.api

interface GoogleTranslateService
