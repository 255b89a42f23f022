/*
 * Base dialog for choice sheets, built in onCreate from the BottomSheetProvider hooks that
 * subclasses implement. Subclasses supply the layout, the adapter for the rvChoice list and the
 * dismiss handling. Both the dismiss listener and the cancel button route to
 * provideDismissListener.
 */
package com.solrilin.invoicemaker.features.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solrilin.invoicemaker.App
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener

abstract class BaseBottomSheet<T>(
    context: Context
) : BottomSheetDialog(context, R.style.SheetDialog), BottomSheetProvider {

    protected val appContext = App.applicationContext()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set before the findViewById calls below, or they return null
        // and the safe calls skip the list and cancel-button setup.
        setContentView(provideContentView())

        // If the layout has no rvChoice, the adapter, animator and divider are never attached.
        findViewById<RecyclerView>(R.id.rvChoice)?.apply {
            adapter = provideAdapter()
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(DividerItemDecoration(appContext, DividerItemDecoration.VERTICAL))
            setHasFixedSize(true)
        }

        setOnDismissListener {
            provideDismissListener()
        }

        // The width is applied in the show listener so the sheet spans the full width while its
        // height still wraps its content.
        setOnShowListener {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        findViewById<Button>(R.id.btnCancel)?.setOnSingleClickListener {
            provideDismissListener()
            dismiss()
        }
    }


}
