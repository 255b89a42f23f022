/*
 * Extends PagerSnapHelper so a listener hears the current page whenever it changes. A page can be
 * detected three ways: the first completed layout, each call to find the snap view, and each fling
 * target. All three go through notifyNewPageIfNeeded, which compares against lastPage, so each
 * change is reported once. The RecyclerView must use a LinearLayoutManager, or onGlobalLayout
 * fails its cast.
 */
package com.solrilin.invoicemaker.utils

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Extends the PagerSnapHelper so that the given listener is told
 * the page whenever the selected page changes.
 */
open class PagerSnapHelperVerbose(
    protected val recyclerView: RecyclerView,
    val externalListener: RVPagerStateListener,
) : PagerSnapHelper(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Starts at -1 so the first real page, including 0, is always reported.
     */
    var lastPage = -1

    init {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        (recyclerView.layoutManager as LinearLayoutManager)
            .findFirstCompletelyVisibleItemPosition().also { position ->
                if (position != RecyclerView.NO_POSITION) {
                    // Reports the initial page once layout has produced a fully visible item. The
                    // listener then removes itself, so later layouts do not notify.
                    notifyNewPageIfNeeded(position)

                    // Don't need to hear for layout updates after this.
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return super.findSnapView(layoutManager).let { snapView ->
            if (snapView != null) {
                // Reports the adapter position of the view being snapped to while scrolling
                // settles.
                notifyNewPageIfNeeded(recyclerView.getChildAdapterPosition(snapView))
            }
            snapView
        }
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val currentPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)

        // Target positions at or past the item count are not reported.
        if (currentPosition < (recyclerView.adapter?.itemCount ?: 0)) {
            notifyNewPageIfNeeded(currentPosition)
        }

        return currentPosition
    }

    protected fun notifyNewPageIfNeeded(page: Int) {
        if (page != lastPage) {
            this.externalListener.onPageSelected(page)
            lastPage = page
        }
    }
}
