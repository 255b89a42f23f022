// Stand-in for com.daimajia.swipe.adapters.RecyclerSwipeAdapter (AndroidSwipeLayout), not served by the registry.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView adapter whose rows are SwipeLayouts; it names the id of each row's swipe layout. */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * No item manager here: closeAllItems and the like are missing.
     */
    public abstract int getSwipeLayoutResourceId(int position);
}
