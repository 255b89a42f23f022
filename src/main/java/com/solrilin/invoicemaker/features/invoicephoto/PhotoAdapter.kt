/*
 * Shows a list of image locations as thumbnails loaded by Glide and reports the location of a
 * tapped row to an optional listener. The adapter owns its own list, and setData and clear replace
 * it wholesale, followed by a full redraw. Each holder remembers the string it last bound, so its
 * click handler reports the row it currently shows.
 */
package com.solrilin.invoicemaker.features.invoicephoto

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.ItemInvoicePhotoBinding

class PhotoAdapter(private val itemSelectedListening: ((String) -> Unit)? = null) :
    RecyclerView.Adapter<PhotoAdapter.GuideHolder>() {

    private val listOfUri = mutableListOf<String>()

    inner class GuideHolder(
        private val binding: ItemInvoicePhotoBinding,
        private val itemSelectedListening: ((String) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {
        // Null until the first bind, so a tap before then is ignored; rebinding a recycled holder
        // replaces it.
        private var item: String? = null

        init {
            itemView.setOnSingleClickListener {
                item?.let { media ->
                    itemSelectedListening?.invoke(media)
                }
            }
        }

        fun bind(item: String) {
            this.item = item
            Glide
                .with(itemView.context)
                .load(item)
                .into(binding.ivPhoto)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideHolder {
        return GuideHolder(
            ItemInvoicePhotoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            itemSelectedListening
        )
    }

    fun setData(data: List<String>) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // are not seen until setData runs again.
        listOfUri.clear()
        listOfUri.addAll(data)
        notifyDataSetChanged()
    }

    fun clear() {
        listOfUri.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listOfUri.size
    }

    override fun onBindViewHolder(holder: GuideHolder, position: Int) {
        val item = listOfUri[position]
        holder.bind(item)
    }
}
