/*
 * Collects image paths for one invoice photo session and hands them on as InvoicePhoto objects.
 * editInvoicePhoto seeds listOfPath with an existing photo's path, and camera or library results
 * append to that list; photoAdapter is refreshed from the same list after each change. listOfPath,
 * editingPhoto and the title and note fields are the shared state, and only loadDefaults clears
 * them, so a new session should start with it. On save, each path becomes its own InvoicePhoto
 * with the same title and note, posted on RxBus. Delete posts an empty list, and cancel posts the
 * edited photo or nothing.
 */
package com.solrilin.invoicemaker.features.invoicephoto

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import co.solvaza.library.managers.RxBus
import com.solrilin.invoicemaker.base_lib.base.BaseFragment
import com.solrilin.invoicemaker.base_lib.data.local.entry.InvoicePhoto
import com.solrilin.invoicemaker.base_lib.localevent.SavePhotoComplete
import com.solrilin.invoicemaker.base_lib.localevent.TakePhotoType
import com.solrilin.invoicemaker.base_lib.management.InvoiceActionType
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.FragmentInvoicePhotoBinding
import org.koin.android.ext.android.inject

/**
 * Takes or picks photos for an invoice or estimate, with one title and note for them, and hands them
 * back to the editor as SavePhotoComplete. An empty list deletes the photo being edited.
 */
class InvoicePhotoFragment :
    BaseFragment<FragmentInvoicePhotoBinding>(FragmentInvoicePhotoBinding::class.java) {

    /**
     * Request codes that tell onActivityResult which branch to take; they only need to differ from
     * each other.
     */
    companion object {
        private const val CAMERA_CODE = 3331
        private const val LIBRARY_CODE = 3332
    }

    override val viewModel: InvoicePhotoViewModel by inject()

    private val photoAdapter by lazy { PhotoAdapter() }

    /**
     * Holds paths in the order they were added; it is shown by photoAdapter and becomes one
     * InvoicePhoto per entry on save. Duplicates are kept, so picking the same image twice gives
     * two entries.
     */
    private val listOfPath = mutableListOf<String>()

    /**
     * Set only while an existing photo is open; it decides whether saving logs ADD_PHOTO and what
     * onCancel posts.
     */
    private var editingPhoto: InvoicePhoto? = null

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            rvPhoto.adapter = photoAdapter
            edtNote.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Shows the current length against 100; for example, "abc" gives 3/100, and
                    // null text gives 0/100.
                    tvCounter.text = "${s?.length ?: 0}/100"
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            btnDelete.setOnSingleClickListener {
                // Posts without touching listOfPath or editingPhoto, so the screen keeps its
                // content until loadDefaults runs.
                RxBus.post(SavePhotoComplete(emptyList()))
            }
        }
        loadDefaults()
    }

    fun loadDefaults() {
        // Clears every piece of session state; if listOfPath kept its paths, the previous photo's
        // paths would be saved again with the next one.
        editingPhoto = null
        listOfPath.clear()
        photoAdapter.clear()
        viewbinding?.apply {
            edtTitle.text?.clear()
            edtNote.text?.clear()
            btnDelete.isVisible = false
        }
    }

    fun editInvoicePhoto(photo: InvoicePhoto) {
        editingPhoto = photo
        // Appends rather than replaces, so calling this without loadDefaults first keeps earlier
        // paths. A photo with a null path adds nothing but still fills in the title and note.
        photo.path?.let { listOfPath.add(it) }
        photoAdapter.setData(listOfPath)
        viewbinding?.apply {
            edtTitle.setText(photo.title)
            edtNote.setText(photo.note)
            btnDelete.isVisible = true
        }
    }

    fun openPhoto(type: TakePhotoType) {
        when (type) {
            TakePhotoType.CAMERA -> startActivityForResult(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                CAMERA_CODE
            )
            TakePhotoType.LIBRARY -> startActivityForResult(
                Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true),
                LIBRARY_CODE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed camera or picker result leaves the list unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // The camera hands back its preview bitmap, which is stored as a file.
            CAMERA_CODE -> (data?.extras?.get("data") as? Bitmap)?.let { bitmap ->
                viewModel.saveToInternalStorage(bitmap) { path ->
                    listOfPath.add(path)
                    // The path is added only when saveToInternalStorage calls back with it, and
                    // the adapter is refreshed inside that callback.
                    photoAdapter.setData(listOfPath)
                }
            }
            // Picked content uris are kept as they are; the editors copy them when saving.
            LIBRARY_CODE -> {
                // With multiple selection the uris arrive in clipData, while a single pick may
                // only set data. Because data is read only when clipData is null, one pick is
                // never added twice.
                val clip = data?.clipData
                if (clip != null) {
                    for (i in 0 until clip.itemCount) listOfPath.add(clip.getItemAt(i).uri.toString())
                } else {
                    data?.data?.let { listOfPath.add(it.toString()) }
                }
                photoAdapter.setData(listOfPath)
            }
        }
    }

    fun onSaveInvoicePhoto() {
        val title = viewbinding?.edtTitle?.text?.toString()
        val note = viewbinding?.edtNote?.text?.toString()
        // ADD_PHOTO is logged only for a new photo, not for an edit, and not when nothing was
        // chosen.
        if (editingPhoto == null && listOfPath.isNotEmpty()) {
            viewModel.logInvoiceActionEvent(InvoiceActionType.ADD_PHOTO)
        }
        // For example, two paths with title "Receipt" and an empty note give two InvoicePhoto
        // entries, both titled "Receipt". An empty list posts the same event as delete.
        RxBus.post(SavePhotoComplete(listOfPath.map { InvoicePhoto(it, title, note) }))
    }

    /**
     * Goes back to the editor leaving its photos as they were: an edited photo is handed back
     * unchanged, a new one is dropped.
     */
    fun onCancel() {
        RxBus.post(SavePhotoComplete(listOfNotNull(editingPhoto)))
    }
}
