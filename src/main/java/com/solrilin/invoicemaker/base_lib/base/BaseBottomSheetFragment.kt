/*
 * Base for bottom sheets built on a view binding, shown either full screen or wrapped to their
 * content. onCreateDialog removes the title. When isFullScreen is true, it waits for the show
 * event to stretch the window and force the sheet expanded at screen height with no collapsed
 * state. Otherwise the window gets a transparent background and wraps its content. The binding
 * lives from onCreateView until onDestroyView, and onViewCreated calls the hooks in a fixed order:
 * setupFirst before the parent, then setupView, setupDataObserver and setupLogic.
 */
package com.solrilin.invoicemaker.base_lib.base

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import co.solvaza.library.extension.getViewBinding
import co.solvaza.library.managers.RxBus
import co.solvaza.library.managers.RxBusListener

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragment<T : ViewBinding>(private val viewBindingClass: Class<T>) :
    BottomSheetDialogFragment(), RxBusListener {

    protected abstract val viewModel: BaseViewModel
    var viewbinding: T? = null
    open val isFullScreen: Boolean = false

    /**
     * A fresh RxBus id is taken on first read and kept for the fragment's life.
     */
    override val viewUUID: Int by lazy { RxBus.newUUID }

    abstract val style: Int?

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (isFullScreen) {
            dialog.setOnShowListener {
                // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
                val bottomSheetDialog = it as BottomSheetDialog
                bottomSheetDialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // If the material sheet container isn't found, the sheet keeps its default
                // behavior.
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    // Peek height is the full display height and fit-to-contents is off, so the
                    // sheet opens at full height rather than content height.
                    behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    behavior.isFitToContents = false
                }
            }
        } else {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created; a null style keeps the default theme.
        style?.let { setStyle(STYLE_NORMAL, it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewbinding = getViewBinding(inflater, viewBindingClass)
        // Non-null here because it was just assigned; after onDestroyView, readers see null.
        return viewbinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupFirst runs before super.onViewCreated so subclasses can prepare state ahead of the
        // parent's view setup.
        setupFirst()
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupDataObserver()
        setupLogic()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the view tree reference while the fragment instance may live on.
        viewbinding = null
    }

    open fun setupFirst() {
    }

    open fun setupView() {
    }

    open fun setupDataObserver() {
    }

    open fun setupLogic() {
    }
}
