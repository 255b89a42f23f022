/*
 * Base RecyclerView holder whose subclasses fill their item view from one item.
 */
package com.solrilin.invoicemaker.base_lib.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
	abstract fun bind(item: T)
}
