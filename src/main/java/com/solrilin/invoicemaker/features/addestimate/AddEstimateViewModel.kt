/*
 * Persists estimates and exports them for an add-estimate screen. Each operation runs in an RxJava
 * Completable or Single subscribed on the io scheduler and is registered with the view model
 * through add. Success posts a one-shot object to the LiveData for that outcome, and failure posts
 * an error snackbar through postEvent. Saving a closed estimate also stores an invoice built from
 * it and advances the user's counters in UserManager. PDF export wraps the work in loading-state
 * updates, and bitmap saving writes a JPEG to app storage and reports its path on the ui
 * scheduler.
 */
package com.solrilin.invoicemaker.features.addestimate

import android.content.ContextWrapper
import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import co.solvaza.library.managers.QuotaManager

import com.solrilin.invoicemaker.App
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.dao.EstimateDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.InvoiceDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Estimate
import com.solrilin.invoicemaker.base_lib.data.local.entry.User
import com.solrilin.invoicemaker.base_lib.localevent.CreatePdfSuccess
import com.solrilin.invoicemaker.base_lib.localevent.DeleteEstimateSuccess
import com.solrilin.invoicemaker.base_lib.localevent.EstimateStatusType
import com.solrilin.invoicemaker.base_lib.localevent.InsertEstimateSuccess
import com.solrilin.invoicemaker.base_lib.localevent.MarkInvoiceSuccess
import com.solrilin.invoicemaker.base_lib.localevent.UpdateEstimateSuccess
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.base_lib.utils.Utils
import com.solrilin.invoicemaker.base_lib.utils.add
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager
import com.solrilin.invoicemaker.manager.UserManager
import com.solrilin.invoicemaker.utils.AppUtils

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.util.UUID

import timber.log.Timber

class AddEstimateViewModel(
    private val userManager: UserManager,
    private val estimateDao: EstimateDao,
    private val invoiceDao: InvoiceDao,
    private val schedulers: SchedulerProvider,
    private val quotaManager: QuotaManager
) : BaseViewModel() {

    /**
     * Passes the first element of the threshold pair to the quota manager and returns its Boolean
     * answer unchanged; onAddInvoiceEvent does the same with the invoice threshold.
     */
    fun onAddEstimateEvent(): Boolean {
        return quotaManager.onEvent(RemoteConfigValues.ADD_ESTIMATE_THRESHOLD.first)
    }

    fun onAddInvoiceEvent(): Boolean {
        return quotaManager.onEvent(RemoteConfigValues.ADD_INVOICE_THRESHOLD.first)
    }

    /**
     * Posted both by insertEstimate for a closed estimate and by updateEstimate when updateEst is
     * exactly false.
     */
    val markInvoiceLiveData = MutableLiveData<MarkInvoiceSuccess>()

    val insertEstimateLiveData = MutableLiveData<InsertEstimateSuccess>()

    val updateEstimateLiveData = MutableLiveData<UpdateEstimateSuccess>()

    val deleteEstimateLiveData = MutableLiveData<DeleteEstimateSuccess>()

    val loadingStateLiveData = MutableLiveData<BaseBehavior.LoadingState>()

    /**
     * Carries the file path that the PDF callback reports.
     */
    val createPdfLiveDate = MutableLiveData<CreatePdfSuccess>()

    /**
     * No observeOn is applied, so the callbacks run on the io thread, which is why postValue is
     * used instead of setValue.
     */
    fun deleteEstimate(estimate: Estimate) {
        val disposable = Completable.create {
            estimateDao.deleteEstimate(estimate)
            it.onComplete()
        }.subscribeOn(schedulers.io())
            .subscribe({
                deleteEstimateLiveData.postValue(DeleteEstimateSuccess)
            }, {
                postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
            })
        disposable.add(this)
    }

    /**
     * Falls back to 0 when there is no current user, so numbering still has a value before login.
     */
    val currentEstimateNumber: Int
        get() = userManager.getCurrentUser()?.autoEstimateNumber ?: 0

    val currentUid: Int?
        get() = userManager.getCurrentUser()?.id

    val currentUser: User?
        get() = userManager.getCurrentUser()

    /**
     * Steps run in order on the io thread, and a throw from any of them skips the rest and goes to
     * the error callback.
     */
    fun insertEstimate(estimate: Estimate) {
        val disposable = Completable.create {
            estimateDao.insertEstimate(estimate)
            if (estimate.status == EstimateStatusType.CLOSED.toString()) {
                // Uses the user's invoice counter, or 0 without a user, and passes it through
                // Utils.handleInvoiceNumber before converting the estimate.
                val invoiceNumber = userManager.getCurrentUser()?.autoInvoiceNumber ?: 0
                invoiceDao.insertInvoice(
                    estimate.toInvoice(
                        Utils.handleInvoiceNumber(
                            invoiceNumber
                        )
                    )
                )
                // The closed path advances both counters in one call, while the else branch
                // advances only the estimate counter.
                userManager.increaseEstimateAndInvoiceNumber()
            } else {
                userManager.increaseEstimateNumber()
            }
            it.onComplete()
        }.subscribeOn(schedulers.io())
            .subscribe({
                // The status is checked again here so that a closed estimate reports as a marked
                // invoice rather than a plain insert.
                if (estimate.status == EstimateStatusType.CLOSED.toString()) {
                    markInvoiceLiveData.postValue(MarkInvoiceSuccess)
                } else {
                    insertEstimateLiveData.postValue(InsertEstimateSuccess)
                }
            }, {
                postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
            })
        disposable.add(this)
    }

    fun createPDF(estimate: Estimate, discountAmountValue: BigDecimal) {
        val disposable = Single.create<String> {
            try {
                // createPDF2 delivers its result through the callback, which completes the Single
                // with the path, and a synchronous throw is turned into onError.
                AppUtils.createPDF2(estimate, discountAmountValue, currentUser) { path -> it.onSuccess(path) }
            } catch (e: Exception) {
                it.onError(e)
            }
        }.subscribeOn(schedulers.io())
            .doOnSubscribe {
                // The loading flag is set true on subscribe and cleared on both success and error,
                // so the spinner is turned off on either outcome.
                loadingStateLiveData.postValue(BaseBehavior.LoadingState(true))
            }
            .doOnSuccess {
                loadingStateLiveData.postValue(BaseBehavior.LoadingState(false))
            }
            .doOnError {
                loadingStateLiveData.postValue(BaseBehavior.LoadingState(false))
            }
            .subscribe({
                createPdfLiveDate.postValue(CreatePdfSuccess(it))
            }, {
                postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
            })
        disposable.add(this)
    }

    /**
     * Unlike insertEstimate, a closed estimate here advances only the invoice counter, because the
     * estimate already has its number.
     */
    fun updateEstimate(estimate: Estimate, updateEst: Boolean?) {
        val disposable = Completable.create {
            estimateDao.updateEstimate(estimate)
            if (estimate.status == EstimateStatusType.CLOSED.toString()) {
                val invoiceNumber = userManager.getCurrentUser()?.autoInvoiceNumber ?: 0
                invoiceDao.insertInvoice(
                    estimate.toInvoice(
                        Utils.handleInvoiceNumber(
                            invoiceNumber
                        )
                    )
                )
                userManager.increaseUserInvoiceNumber()
            }
            it.onComplete()
        }.subscribeOn(schedulers.io())
            .subscribe({
                // The outcome is chosen by updateEst, not by status: only false posts
                // MarkInvoiceSuccess, while true or null posts UpdateEstimateSuccess.
                if (updateEst == false) {
                    markInvoiceLiveData.postValue(MarkInvoiceSuccess)
                } else {
                    updateEstimateLiveData.postValue(UpdateEstimateSuccess)
                }
            }, {
                postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
            })
        disposable.add(this)
    }

    /**
     * The result callback is optional; on error only Timber logs it, and the callback is not
     * invoked.
     */
    fun saveToInternalStorage(
        bitmapImage: Bitmap,
        result: ((String) -> Unit)? = null
    ) {
        val disposable = Single.create<String> {
            try {
                val cw = ContextWrapper(App.applicationContext())
                // path to <filesDir>/captured
                val directory = File(cw.filesDir.toString(), ROOT_PATH)
                // Create the directory
                if (!directory.exists()) directory.mkdirs()
                // A random UUID name gives each call its own file, so repeated saves don't reuse a
                // name.
                val filename = "${UUID.randomUUID()}.jpeg"
                val mypath = File(directory, filename)
                var fos: FileOutputStream? = null
                try {
                    // JPEG quality is 60 on the 0–100 scale that Bitmap.compress uses.
                    fos = FileOutputStream(mypath)
                    // Use the compress method on the BitMap object to write image to the OutputStream
                    bitmapImage.compress(Bitmap.CompressFormat.JPEG, 60, fos)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        // Closing runs in finally whether or not compress throws, and a failure to
                        // close is only printed.
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // This string matches mypath, so the caller receives the absolute location of the
                // file just written.
                it.onSuccess("${directory.absolutePath}/${filename}")
            } catch (e: Exception) {
                it.onError(e)
            }
        }.subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                // Runs on the ui scheduler because of observeOn, so the callback may touch views.
                result?.invoke(it)
            }, {
                Timber.e(it)
            })
        disposable.add(this)
    }

    fun logInvoiceActionEvent(action: InvoiceActionType) {
        // Forwards to the tracking singleton's estimate-specific logger.
        InvoiceTrackingManager.getInstance().logEstimateActionEvent(action)
    }

    companion object {
        /**
         * A folder name relative to filesDir, resolved in saveToInternalStorage.
         */
        private const val ROOT_PATH = "captured"
    }
}
