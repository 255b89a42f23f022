/*
 * Click handler that undoes a client choice on the add-invoice screen by resetting the clicked
 * icon, the client label and the fragment's selected client.
 */
package com.solrilin.invoicemaker.features.addinvoice

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.databinding.FragmentAddInvoiceBinding

class ClientClearHandler(
    private val binding: FragmentAddInvoiceBinding,
    private val fragment: AddInvoiceFragment
) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        (it as? AppCompatImageView)?.setImageResource(R.drawable.ic_setting_arrow)
        // With no attached context, the label's text becomes null instead of the default prompt.
        binding.lbAddClient.text = fragment.context?.getString(R.string.add_client)
        fragment.selectClient = null
    }
}
