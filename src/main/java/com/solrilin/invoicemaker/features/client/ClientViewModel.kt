/*
 * Backs the client list: it loads every client with per-client billed totals and invoice counts,
 * deletes clients, checks the add-invoice quota and logs a create-client event. Database work runs
 * on the io scheduler through RxJava, and results are posted to the two LiveData fields. Any
 * failure becomes a common error snackbar event, and each subscription is registered with the view
 * model through add.
 */
package com.solrilin.invoicemaker.features.client

import androidx.lifecycle.MutableLiveData
import co.solvaza.library.managers.QuotaManager
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.base.BaseBehavior
import com.solrilin.invoicemaker.base_lib.base.BaseViewModel
import com.solrilin.invoicemaker.base_lib.data.local.dao.ClientDao
import com.solrilin.invoicemaker.base_lib.data.local.dao.InvoiceDao
import com.solrilin.invoicemaker.base_lib.data.local.entry.Client
import com.solrilin.invoicemaker.base_lib.localevent.DeleteClientSuccess
import com.solrilin.invoicemaker.base_lib.localevent.LoadTotalBillSuccess
import com.solrilin.invoicemaker.base_lib.management.ButtonInvoiceType
import com.solrilin.invoicemaker.base_lib.management.RemoteConfigValues
import com.solrilin.invoicemaker.base_lib.utils.SchedulerProvider
import com.solrilin.invoicemaker.base_lib.utils.add
import com.solrilin.invoicemaker.manager.InvoiceTrackingManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import java.math.BigDecimal
import java.util.LinkedHashMap

class ClientViewModel(
    private val clientDao: ClientDao,
    private val invoiceDao: InvoiceDao,
    private val schedulers: SchedulerProvider,
    private val quotaManager: QuotaManager,
) : BaseViewModel() {

    val deleteClientLiveData = MutableLiveData<DeleteClientSuccess>()

    val totalBillLiveData = MutableLiveData<LoadTotalBillSuccess>()

    fun loadTotalBilled() {
        // zip emits only after both queries emit; if either completes empty, nothing is posted,
        // neither a result nor an error.
        Maybe.zip(
            invoiceDao.getAllInvoice(),
            clientDao.getAllClient()
        ) { invoices, clients ->
            val totalBilledPerClient: LinkedHashMap<Int, BigDecimal> = linkedMapOf()
            val totalInvoicesPerClient: LinkedHashMap<Int, Int> = linkedMapOf()
            for (client in clients) {
                // An invoice belongs to the client only if both id and name match
                val invoiceHaveClient = invoices.filter {
                    (client.id == it.client?.id) && (client.name == it.client?.name)
                }
                // A null client id is stored under key 0, so clients sharing a key keep only the
                // last written values. A null balance counts as zero: balances 10.50 and null sum
                // to 10.50.
                totalBilledPerClient[client.id ?: 0] =
                    invoiceHaveClient.map { it.balanceDue ?: BigDecimal.ZERO }
                        .fold(BigDecimal.valueOf(0)) { acc, curr -> acc.plus(curr) }
                totalInvoicesPerClient[client.id ?: 0] = invoiceHaveClient.size
            }
            // The linked maps keep the client query order for both totals.
            Triple(clients, totalBilledPerClient, totalInvoicesPerClient)
        }.subscribeOn(schedulers.io())
            .subscribe({
                totalBillLiveData.postValue(LoadTotalBillSuccess(it))
            }, {
                postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
            })
            .add(this)
    }

    fun deleteClient(client: Client) {
        // If deleteClient throws inside create, the error reaches the error callback and shows the
        // snackbar.
        Completable.create { emitter ->
            clientDao.deleteClient(client)
            emitter.onComplete()
        }
            .subscribeOn(schedulers.io())
            .subscribe({
                deleteClientLiveData.postValue(DeleteClientSuccess)
            }, {
                postEvent(BaseBehavior.ErrorSnackBar(R.string.error_common))
            })
            .add(this)
    }

    fun isReachAddInvoiceEvent(): Boolean {
        // Only the first component of the threshold pair is passed to the quota check.
        return quotaManager.checkQuotaReach(RemoteConfigValues.ADD_INVOICE_THRESHOLD.first)
    }

    fun logCreateClientEvent(buttonType: ButtonInvoiceType) {
        InvoiceTrackingManager.getInstance().logCreateClientEvent(buttonType)
    }
}
