/*
 * Shows the onboarding business form and lets the user set a logo from the camera or the image
 * library. Both logo controls open the same bottom sheet. The chosen source first goes through a
 * PermissionRequest posted on RxBus, and only a granted callback starts the matching activity,
 * using the permission's requestCode as the request code. onActivityResult maps that code back to
 * a bitmap, shows it and passes it to the view model. The text fields are read only in onSaveUser.
 */
package com.solrilin.invoicemaker.features.onboarding.businessinfo.info

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.data.local.entry.User
import com.solrilin.invoicemaker.base_lib.localevent.TakePhotoType
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.management.ScreenInvoiceType
import com.solrilin.invoicemaker.base_lib.utils.AppPermission
import com.solrilin.invoicemaker.base_lib.utils.Utils
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentBusinessInfoBinding
import com.solrilin.invoicemaker.features.bottomsheet.BottomSheetAction
import com.solrilin.invoicemaker.features.bottomsheet.BottomSheetFactory
import org.koin.android.ext.android.inject

/**
 * First onboarding page: business name, contact, address and logo. The typed values are stored
 * only when onSaveUser is called (Next or Skip).
 */
class BusinessInfoFragment :
    BaseFragment<FragmentBusinessInfoBinding>(FragmentBusinessInfoBinding::class.java) {

    override val viewModel: BusinessInfoViewModel by inject()

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            // The logo image and the label both open the same source sheet.
            ivTakePhoto.setOnSingleClickListener { showPhotoBottomSheet() }
            tvAddBuzLogo.setOnSingleClickListener { showPhotoBottomSheet() }
            edtBuzName.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Logged each time the name field gains focus, so focusing it again logs
                    // again.
                    viewModel.logBusinessInfoAction(InvoiceActionType.BUSINESS_NAME, ScreenInvoiceType.ONBOARDING)
                }
            }
        }
    }

    private fun showPhotoBottomSheet() {
        // Logged when the sheet opens, before any source is chosen, even if the sheet is then
        // dismissed.
        viewModel.logBusinessInfoAction(InvoiceActionType.ADD_LOGO, ScreenInvoiceType.ONBOARDING)
        BottomSheetFactory.createPhotoBottomSheet(requireContext(), object : BottomSheetAction<TakePhotoType> {
            override fun onItemSelected(item: TakePhotoType) {
                when (item) {
                    TakePhotoType.CAMERA -> openWithPermission(AppPermission.CAMERA) {
                        // The permission's requestCode doubles as the activity request code, and
                        // onActivityResult matches on it.
                        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), AppPermission.CAMERA.requestCode)
                    }

                    TakePhotoType.LIBRARY -> openWithPermission(AppPermission.STORAGE) {
                        startActivityForResult(
                            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                            AppPermission.STORAGE.requestCode
                        )
                    }
                }
            }

            override fun onDismiss() {
            }
        })
    }

    private fun openWithPermission(permission: AppPermission, open: () -> Unit) {
        // When the request is denied, open is not called and this code shows nothing.
        RxBus.post(PermissionRequest(listOf(permission.permissionName)) { granted ->
            if (granted) open()
        })
    }

    /**
     * The camera returns a thumbnail bitmap, the library a content uri; either becomes the shown
     * logo and is written to internal storage.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        // An unknown request code, or a result with no bitmap or uri, gives null, so nothing is
        // shown or saved.
        val bitmap: Bitmap? = when (requestCode) {
            AppPermission.CAMERA.requestCode -> data?.extras?.get("data") as? Bitmap
            AppPermission.STORAGE.requestCode -> data?.data?.let {
                // A library pick goes through Utils.rotateBitmapOrientation2 with its uri, while
                // the camera thumbnail is used as returned.
                Utils.rotateBitmapOrientation2(requireContext(), it)
            }
            else -> null
        }
        bitmap?.let {
            viewbinding?.ivTakePhoto?.setImageBitmap(it)
            viewModel.saveToInternalStorage(it)
        }
    }

    fun onSaveUser() {
        viewbinding?.apply {
            // Builds a fresh User from the fields alone, without the logo. listOfAddress always
            // has three entries in field order, so a blank second line still sits at index 1.
            // Nothing happens if the view binding is gone.
            viewModel.updateUser(
                User(
                    buzName = edtBuzName.text.toString(),
                    phone = edtPhone.text.toString(),
                    email = edtEmail.text.toString(),
                    url = edtUrl.text.toString(),
                    listOfAddress = listOf(
                        edtAddress1.text.toString(),
                        edtAddress2.text.toString(),
                        edtAddress3.text.toString()
                    )
                )
            )
        }
    }
}
