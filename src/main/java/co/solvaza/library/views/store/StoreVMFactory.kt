/*
 * Builds the store view model from the given application and billing manager. create ignores
 * modelClass and always returns a StoreViewModelCommon cast to the requested type.
 */
package co.solvaza.library.views.store

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.solvaza.library.managers.BillingClientManager

class StoreVMFactory(val app: Application, private val billingClientManager: BillingClientManager) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StoreViewModelCommon(app, billingClientManager) as T
    }

}
