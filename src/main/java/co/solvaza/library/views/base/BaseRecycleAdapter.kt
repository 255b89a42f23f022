/*
 * Holds a list that can be swapped, inflates the same layout for every row and passes each row to
 * onBindView, so a subclass supplies only the layout, the holder and the bind step. updateList
 * replaces the whole list and redraws every row, so single changes are not animated.
 */
package co.solvaza.library.views.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are inflated from getLayoutResourceId(); a tap on a row calls
 * onItemClick unless handleOnItemClick is turned off.
 */
abstract class BaseRecycleAdapter<T, VH : BaseRecycleViewHolder>(list: List<T>) :
    RecyclerView.Adapter<VH>() {
    /**
     * Only updateList can replace the list, so a redraw always follows a change.
     */
    var listItem: List<T> = list
        private set

    private var itemClickListener: ((Int, T) -> Unit)? = null

    val onItemClick: ((Int, T) -> Unit)?
        get() = itemClickListener

    /**
     * When false, onBindViewHolder sets no click listener and the subclass handles taps itself.
     */
    var handleOnItemClick: Boolean = true

    var isDisabled: Boolean = false

    @LayoutRes
    abstract fun getLayoutResourceId(): Int

    abstract fun onCreateViewHolder(view: View): VH

    abstract fun onBindView(holder: VH, position: Int, item: T)

    /**
     * Attaches this adapter, with a vertical list layout when the view has none.
     */
    fun setRecycleView(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.adapter = this
    }

    fun setOnItemClick(listener: (Int, T) -> Unit) {
        itemClickListener = listener
    }

    fun updateList(list: List<T>) {
        listItem = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutResourceId(), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = listItem[position]
        if (handleOnItemClick) {
            // The listener is read at tap time, so a later setOnItemClick still takes effect;
            // position is the one captured when the row was bound.
            holder.itemView.setOnClickListener { onItemClick?.invoke(position, item) }
        }
        onBindView(holder, position, item)
    }

    override fun getItemCount(): Int = listItem.size
}
