/*
 * Click handler that clears the client chosen for the estimate, restoring the arrow icon and the
 * add-client label before dropping the selection.
 */
package com.solrilin.invoicemaker.features.addestimate

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.databinding.FragmentAddEstimateBinding

internal class ClientSelectionResetHandler(
    private val binding: FragmentAddEstimateBinding,
    private val fragment: AddEstimateFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        (it as? AppCompatImageView)?.setImageResource(R.drawable.ic_setting_arrow)
        // When the fragment has no context, the label is set to null.
        binding.lbAddClient.text = fragment.context?.getString(R.string.add_client)
        fragment.selectClient = null
    }
}
