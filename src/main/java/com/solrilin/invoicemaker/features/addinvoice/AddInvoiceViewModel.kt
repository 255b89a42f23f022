/*
 * Backs an invoice editing screen by running invoice database writes, PDF generation and bitmap
 * saving on the io scheduler from SchedulerProvider. Results come back as LiveData values posted
 * from that background thread, or as an error snackbar event sent through postEvent. Each Rx
 * subscription is passed to add together with this view model. User data and the auto invoice
 * number are read again from UserManager on every access rather than cached. Analytics calls go to
 * the InvoiceTrackingManager singleton, and the add-invoice quota check goes to QuotaManager.
 */
package com.solrilin.invoicemaker.features.addinvoice

import android.content.ContextWrapper
import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import co.solvaza.library.managers.QuotaManager

import com.solrilin.invoicemaker.App
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.dao.InvoiceDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Invoice
import com.solrilin.invoicemaker.base_lib.data.local.entry.User
import com.solrilin.invoicemaker.base_lib.localevent.CreatePdfSuccess
import com.solrilin.invoicemaker.base_lib.localevent.DeleteInvoiceSuccess
import com.solrilin.invoicemaker.base_lib.localevent.InsertInvoiceSuccess
import com.solrilin.invoicemaker.base_lib.localevent.UpdateInvoiceSuccess
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.management.NextActionEventType
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.base_lib.management.ScreenInvoiceType
import com.solrilin.invoicemaker.base_lib.management.StatusEventType
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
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

class AddInvoiceViewModel(
    private val userManager: UserManager,
    private val invoiceDao: InvoiceDao,
    private val schedulers: SchedulerProvider,
    private val quotaManager: QuotaManager,
) : BaseViewModel() {

    /**
     * These fields are set with postValue from io threads, so a main-thread observer may see only
     * the latest of several posts made in quick succession.
     */
    val insertInvoiceLiveData = MutableLiveData<InsertInvoiceSuccess>()
    val updateInvoiceLiveData = MutableLiveData<UpdateInvoiceSuccess>()
    val deleteInvoiceLiveData = MutableLiveData<DeleteInvoiceSuccess>()
    val loadingStateLiveData = MutableLiveData<BaseBehavior.LoadingState>()
    val createPdfLiveDate = MutableLiveData<CreatePdfSuccess>()

    /**
     * Completable.create moves the blocking DAO call onto the io scheduler, and an exception
     * thrown inside it reaches the error branch, which shows the common error snackbar.
     */
    fun deleteInvoice(invoice: Invoice) {
        Completable.create {
            invoiceDao.deleteInvoice(invoice)
            it.onComplete()
        }.subscribeOn(schedulers.io()).subscribe({
            deleteInvoiceLiveData.postValue(DeleteInvoiceSuccess)
        }, {
            postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
        }).add(this)
    }

    /**
     * Returns 0 when getCurrentUser returns null.
     */
    val currentInvoiceNumber: Int
        get() = userManager.getCurrentUser()?.autoInvoiceNumber ?: 0

    fun getCurrentUser(): User? = userManager.getCurrentUser()

    /**
     * Null when there is no current user.
     */
    val currentUid: Int? get() = userManager.getCurrentUser()?.id

    fun updateInvoiceNumber(number: Int) {
        userManager.updateUserInvoiceNumber(number)
    }

    /**
     * Only a successful insert logs the SUCCESSFUL create status, and a failed insert logs no
     * status event.
     */
    fun insertInvoice(invoice: Invoice) {
        Completable.create {
            invoiceDao.insertInvoice(invoice)
            it.onComplete()
        }.subscribeOn(schedulers.io()).subscribe({
            insertInvoiceLiveData.postValue(InsertInvoiceSuccess)
            logInvoiceCreateStatusEvent(StatusEventType.SUCCESSFUL)
        }, {
            postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
        }).add(this)
    }

    /**
     * The count query runs on the io scheduler, and each value it emits is forwarded to the
     * tracking manager.
     */
    fun logInvoiceCountEvent() {
        invoiceDao.getInvoiceCount().toObservable().subscribeOn(schedulers.io()).subscribe {
            InvoiceTrackingManager.getInstance().logInvoiceCountEvent(it)
        }.add(this)
    }

    /**
     * The loading flag is set true on subscribe and false on both success and error, so the
     * progress state clears whichever way generation ends. The discount is passed to
     * AppUtils.createPDF unchanged.
     */
    fun createPDF(invoice: Invoice, discount: BigDecimal) {
        Single.create<String> {
            try {
                // The path arrives through the AppUtils callback. An exception thrown
                // synchronously by the call is caught below and turned into onError.
                AppUtils.createPDF(invoice, discount, getCurrentUser()) { path ->
                    it.onSuccess(path)
                }
            } catch (e: Exception) {
                it.onError(e)
            }
        }.subscribeOn(schedulers.io()).doOnSubscribe {
            loadingStateLiveData.postValue(BaseBehavior.LoadingState(true))
        }.doOnSuccess {
            loadingStateLiveData.postValue(BaseBehavior.LoadingState(false))
        }.doOnError {
            loadingStateLiveData.postValue(BaseBehavior.LoadingState(false))
        }.subscribe({
            // The observer receives the path wrapped in CreatePdfSuccess.
            createPdfLiveDate.postValue(CreatePdfSuccess(it))
        }, {
            postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
        }).add(this)
    }

    /**
     * Same pattern as insertInvoice, but no tracking event is logged.
     */
    fun updateInvoice(invoice: Invoice) {
        Completable.create {
            invoiceDao.updateInvoice(invoice)
            it.onComplete()
        }.subscribeOn(schedulers.io()).subscribe({
            updateInvoiceLiveData.postValue(UpdateInvoiceSuccess)
        }, {
            postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
        }).add(this)
    }

    /**
     * Writes the bitmap as a JPEG into the captured folder under the app's files directory, then
     * hands the absolute path to result on the ui scheduler.
     */
    fun saveToInternalStorage(
        bitmapImage: Bitmap,
        result: ((String) -> Unit)? = null,
    ) {
        Single.create<String> {
            try {
                val cw = ContextWrapper(App.applicationContext())
                val directory = cw.filesDir.toString()
                val file = File(directory, ROOT_PATH)
                // mkdirs creates the captured folder the first time and is skipped once the folder
                // exists.
                if (!file.exists()) {
                    file.mkdirs()
                }
                // A random UUID name gives every capture its own file, such as "<uuid>.jpeg", so
                // earlier images are never overwritten.
                val imageName = UUID.randomUUID().toString() + ".jpeg"
                val mypath = File(file, imageName)
                var fos: FileOutputStream? = null
                try {
                    fos = FileOutputStream(mypath)
                    // JPEG quality 60 on Android's 0 to 100 scale.
                    bitmapImage.compress(Bitmap.CompressFormat.JPEG, 60, fos)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // The path is built from the folder and the generated name, for example
                // "<filesDir>/captured/<uuid>.jpeg".
                it.onSuccess(file.absolutePath + "/" + imageName)
            } catch (e: Exception) {
                it.onError(e)
            }

        }.subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe({
            result?.invoke(it)
        }, {
            // Failures are only logged, so result is not invoked in that case.
            Timber.e(it)
        }).add(this)
    }

    fun logNextActionEvent(nextAction: NextActionEventType) {
        InvoiceTrackingManager.getInstance().logNextActionEvent(nextAction)
    }

    fun logInvoiceActionEvent(action: InvoiceActionType) {
        InvoiceTrackingManager.getInstance().logInvoiceActionEvent(action)
    }

    fun logInvoiceCreateStatusEvent(status: StatusEventType) {
        InvoiceTrackingManager.getInstance().logInvoiceCreateStatusEvent(status)
    }

    fun logInvoiceCaptureEvent(screen: ScreenInvoiceType) {
        InvoiceTrackingManager.getInstance().logInvoiceCaptureEvent(screen)
    }

    /**
     * Passes the first element of ADD_INVOICE_THRESHOLD to quotaManager.onEvent and returns its
     * Boolean unchanged.
     */
    fun onAddInvoiceEvent(): Boolean = quotaManager.onEvent(RemoteConfigValues.ADD_INVOICE_THRESHOLD.first)

    companion object {
        // Subfolder of filesDir where saveToInternalStorage writes captured images.
        private const val ROOT_PATH = "captured"
    }
}
