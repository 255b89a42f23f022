/*
 * Edits the business profile fields and logo. setupView wires the three logo controls to a photo
 * chooser and fills the form from the view model's current user. A chosen image returns through
 * onActivityResult as a Bitmap. It is shown at once and written to internal storage, and the
 * storage callback stores the file path in buzLogoPath. onSaveUser builds a new User from the
 * field texts and that path, hands it to the view model and logs a success event. onCancel logs a
 * failure event. loadDefault resets the form and logo without touching stored data.
 */
package com.solrilin.invoicemaker.features.buzdetail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import co.solvaza.library.managers.PermissionRequest
import co.solvaza.library.managers.RxBus
import com.bumptech.glide.Glide
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.data.local.entry.User
import com.solrilin.invoicemaker.base_lib.localevent.TakePhotoType
import com.solrilin.invoicemaker.base_lib.management.StatusEventType
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.utils.AppPermission
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentBusinessDetailBinding
import com.solrilin.invoicemaker.features.bottomsheet.BottomSheetAction
import com.solrilin.invoicemaker.features.bottomsheet.BottomSheetFactory
import java.io.File
import org.koin.android.ext.android.inject

/**
 * Edits the business profile (name, logo, phone, email, website, three address lines); MainActivity
 * saves it from the toolbar.
 */
class BuzDetailFragment :
    BaseFragment<FragmentBusinessDetailBinding>(FragmentBusinessDetailBinding::class.java) {

    companion object {
        /**
         * These two codes tell the camera and library results apart in onActivityResult, so they
         * must differ.
         */
        private const val CAMERA_CODE = 3331
        private const val LIBRARY_CODE = 3332
    }

    override val viewModel: BuzDetailViewModel by inject()

    /**
     * Path of the logo file; a new pick replaces it once the file is written.
     */
    private var buzLogoPath: String? = null

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            // All three views open the same chooser.
            listOf(ivTakePhoto, ivBuzLogo, ivSmallCamera).forEach {
                it.setOnSingleClickListener { choosePhoto() }
            }
        }
        // Runs after the listeners are set. If there is no current user it returns early, leaving
        // the fields as inflated.
        loadUserInfo()
    }

    fun loadDefault() {
        // Clearing the path means a later save stores no logo unless a new image is picked.
        buzLogoPath = null
        viewbinding?.apply {
            edtBuzName.text?.clear()
            edtPhone.text?.clear()
            edtEmail.text?.clear()
            edtUrl.text?.clear()
            edtAddress1.text?.clear()
            edtAddress2.text?.clear()
            edtAddress3.text?.clear()
            // Shows the app icon as the placeholder logo.
            ivBuzLogo.setImageResource(R.drawable.ic_app)
            scroller.scrollTo(0, 0)
        }
    }

    fun loadUserInfo() {
        // With no user nothing changes here, including buzLogoPath.
        val user = viewModel.getCurrentUser() ?: return
        buzLogoPath = user.buzLogoPath
        viewbinding?.apply {
            edtBuzName.setText(user.buzName)
            edtPhone.setText(user.phone)
            edtEmail.setText(user.email)
            edtUrl.setText(user.url)
            // getOrNull handles short lists: with two entries, getOrNull(2) is null and the third
            // field is set empty.
            edtAddress1.setText(user.listOfAddress?.getOrNull(0))
            edtAddress2.setText(user.listOfAddress?.getOrNull(1))
            edtAddress3.setText(user.listOfAddress?.getOrNull(2))
            // A null or empty path keeps whatever image the view already shows.
            if (!user.buzLogoPath.isNullOrEmpty()) {
                Glide.with(ivBuzLogo).load(File(user.buzLogoPath)).into(ivBuzLogo)
            }
        }
    }

    fun onSaveUser() {
        viewbinding?.apply {
            // The texts are stored as typed, including empty ones. All three address lines are
            // always included, so a blank line is stored as an empty string.
            viewModel.updateUser(
                User(
                    buzName = edtBuzName.text.toString(),
                    buzLogoPath = buzLogoPath,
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
        // Logged right after updateUser is called, even when viewbinding is null and no update was
        // sent.
        viewModel.logBusinessDetailEvent(StatusEventType.SUCCESSFUL)
    }

    fun onCancel() {
        viewModel.logBusinessDetailEvent(StatusEventType.FAIL)
    }

    private fun choosePhoto() {
        BottomSheetFactory.createPhotoBottomSheet(requireContext(), object : BottomSheetAction<TakePhotoType> {
            override fun onItemSelected(item: TakePhotoType) {
                // For the camera, the capture starts only if the posted permission request reports
                // granted. Any other choice opens the gallery.
                if (item == TakePhotoType.CAMERA) {
                    // The manifest declares the camera permission, so the capture intent needs it granted.
                    RxBus.post(PermissionRequest(listOf(AppPermission.CAMERA.permissionName)) { granted ->
                        if (granted) startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_CODE)
                    })
                } else {
                    // The gallery pick requests no permission here.
                    startActivityForResult(
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        LIBRARY_CODE
                    )
                }
            }

            override fun onDismiss() {}
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty result is ignored and the current logo stays.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val bitmap = when (requestCode) {
            // Without an output URI, ACTION_IMAGE_CAPTURE returns a small Bitmap in the "data"
            // extra; a missing or non-Bitmap value gives null.
            CAMERA_CODE -> data.extras?.get("data") as? Bitmap
            // use closes the stream. decodeStream returns null for unreadable data, and any null
            // ends the method at ?: return.
            LIBRARY_CODE -> data.data?.let { uri ->
                requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }
            else -> null
        } ?: return
        viewbinding?.ivBuzLogo?.setImageBitmap(bitmap)
        // buzLogoPath changes only when this callback runs, so onSaveUser before then uses the
        // earlier path.
        viewModel.saveToInternalStorage(bitmap) { buzLogoPath = it }
    }
}
