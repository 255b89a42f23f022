/*
 * Groups a translation service, a supported-language DAO and a scheduler provider in one
 * repository, all supplied through the constructor. The class defines no methods, so these
 * collaborators are only stored as private properties.
 */
package com.solrilin.invoicemaker.base_lib.data.repository

import com.solrilin.invoicemaker.base_lib.data.local.dao.SupportLanguageDao
import com.solrilin.invoicemaker.base_lib.data.remote.api.GoogleTranslateService
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider

class TranslateRepository constructor(
    private val ggTranslateService: GoogleTranslateService,
    private val supportLanguageDao: SupportLanguageDao,
    private val schedulers: SchedulerProvider

) {
    /**
     * The constant lives in the companion, so every instance shares it.
     */
    companion object {
        private const val WORLD = "World"
    }
}
