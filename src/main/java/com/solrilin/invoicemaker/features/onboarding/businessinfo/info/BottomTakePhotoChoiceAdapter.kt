/*
 * Lists photo-source choices in a RecyclerView and passes the tapped choice to an optional
 * callback. The adapter hands its callback to each holder when the holder is created. bind stores
 * the current type in the holder. The click listener, attached once in init, reads that stored
 * type when tapped, so a reused holder reports the item it was last bound to.
 */
package com.solrilin.invoicemaker.features.onboarding.businessinfo.info

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrilin.invoicemaker.R
import com.solrilin.invoicemaker.base_lib.localevent.TakePhotoType
import com.solrilin.invoicemaker.base_lib.utils.setOnSingleClickListener
import com.solrilin.invoicemaker.databinding.ItemBottomSheetBinding

class BottomTakePhotoChoiceAdapter(
    private val listOfTakePhotoType: List<TakePhotoType> = listOf(),
    private val itemSelectedListening: ((TakePhotoType) -> Unit)? = null
) : RecyclerView.Adapter<BottomTakePhotoChoiceAdapter.GuideHolder>() {
    inner class GuideHolder(
        private val binding: ItemBottomSheetBinding,
        private val itemSelectedListening: ((TakePhotoType) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context: Context = itemView.context
        /**
         * Stays null until bind runs, so a tap before then is ignored.
         */
        private var item: TakePhotoType? = null

        init {
            itemView.setOnSingleClickListener {
                item?.let {
                    itemSelectedListening?.invoke(it)
                }
            }
        }

        fun bind(type: TakePhotoType) {
            item = type
            // Only CAMERA and LIBRARY set the label; for any other type the text is left
            // unchanged.
            when (type) {
                TakePhotoType.CAMERA -> {
                    binding.tvName.text = context.getString(R.string.take_a_photo)
                }

                TakePhotoType.LIBRARY -> {
                    binding.tvName.text = context.getString(R.string.choose_from_library)
                }

                else -> {
                }
            }
        }
    }

    /**
     * With the default empty list this is zero, so no rows are shown.
     */
    override fun getItemCount(): Int = listOfTakePhotoType.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideHolder {
        return GuideHolder(
            ItemBottomSheetBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), itemSelectedListening
        )
    }

    override fun onBindViewHolder(holder: GuideHolder, position: Int) {
        holder.bind(listOfTakePhotoType[position])
    }
}
