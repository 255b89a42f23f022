/*
 * Looks up rows of the supported-language table by supportBy value, by id, or by name, code and
 * country, and inserts them in bulk. Most reads are wrapped in Rx types, but getLangById returns
 * its row directly.
 */
package com.solrilin.invoicemaker.base_lib.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.solrilin.invoicemaker.base_lib.data.local.entry.SupportLanguage
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

@Dao
interface SupportLanguageDao {

    @Query("SELECT * FROM SUPPORT_LANG_TABLE WHERE supportBy = :supportBy")
    fun getLangSupportBy(supportBy : String): Single<List<SupportLanguage>>

    /**
     * Runs synchronously on the calling thread. The database builder does not allow main-thread
     * queries, so Room throws if this is called from the main thread.
     */
    @Query("SELECT * FROM SUPPORT_LANG_TABLE WHERE id = :id")
    fun getLangById(id: Int): SupportLanguage

    /**
     * Under the default abort conflict strategy, a duplicate primary key fails the whole insert.
     */
    @Insert
    fun insertAllLang(list: List<SupportLanguage>)

    @Query("SELECT * FROM SUPPORT_LANG_TABLE")
    fun getAllLang(): Maybe<List<SupportLanguage>>

    /**
     * Defaults select the English en row for United States.
     */
    @Query("SELECT * FROM SUPPORT_LANG_TABLE WHERE langName = :langName AND langCode = :langCode AND countryName = :countryName")
    fun getDefaultFromLang(langName : String = "English", langCode: String = "en", countryName: String = "United States"): Maybe<List<SupportLanguage>>

    /**
     * Defaults select the Vietnamese vi row for Vietnam.
     */
    @Query("SELECT * FROM SUPPORT_LANG_TABLE WHERE langName = :langName AND langCode = :langCode AND countryName = :countryName")
    fun getDefaultToLang(langName : String = "Vietnamese", langCode: String = "vi", countryName: String = "Vietnam"): Maybe<List<SupportLanguage>>

}
