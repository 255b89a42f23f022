/*
 * Shows the photos of an invoice in a list whose rows can be swiped. setData replaces the backing
 * list and redraws every row. Each holder shows the title and note and loads the image from the
 * photo's path with Glide. Tapping a row's surface reports the photo and its adapter position, and
 * tapping the delete view reports the photo alone. Both callbacks are optional and do nothing when
 * null or before a holder is bound.
 */
package com.solrilin.invoicemaker.features.addinvoice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.data.local.entry.InvoicePhoto
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.ItemAddInvoicePhotoBinding

class InvoicePhotoAdapter constructor(
    private val itemSelectedListening: ((InvoicePhoto, Int) -> Unit)? = null,
    private val itemOnDelete: ((InvoicePhoto) -> Unit)? = null
) : RecyclerSwipeAdapter<InvoicePhotoAdapter.PhotoHolder>() {

    /**
     * Owned by the adapter. setData copies the elements into it, so later changes to the caller's
     * list show only after another setData call.
     */
    private val listOfPhoto = arrayListOf<InvoicePhoto>()

    inner class PhotoHolder(private val binding: ItemAddInvoicePhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Set in bind and read at click time, so a recycled holder reports the photo it currently
        // shows.
        private var item: InvoicePhoto? = null

        init {
            binding.swipe.surfaceView.setOnSingleClickListener {
                // adapterPosition is read at click time. It can be RecyclerView.NO_POSITION (-1)
                // if the row is being removed.
                item?.let { itemSelectedListening?.invoke(it, adapterPosition) }
            }
            binding.swipe.showMode = SwipeLayout.ShowMode.PullOut
            binding.tvDelete.setOnSingleClickListener {
                item?.let { itemOnDelete?.invoke(it) }
            }
        }

        fun bind(item: InvoicePhoto) {
            this.item = item
            binding.apply {
                tvPhotoName.text = item.title
                tvPhotoNote.text = item.note
                // Glide ties the load to the item view's context. A new load into the same ivPhoto
                // replaces the earlier request for that view.
                Glide.with(itemView.context).load(item.path).into(ivPhoto)
            }
        }
    }

    fun clear() {
        listOfPhoto.clear()
        // A full refresh with no per-item animations.
        notifyDataSetChanged()
    }

    fun setData(newList: List<InvoicePhoto>) {
        listOfPhoto.clear()
        // Clearing and then adding replaces the contents rather than appending; an empty newList
        // leaves the list empty.
        listOfPhoto.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = listOfPhoto.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder =
        PhotoHolder(ItemAddInvoicePhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        holder.bind(listOfPhoto[position])
    }

    /**
     * Returns the same id for every position.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int = R.id.swipe_layout
}
