package com.solrilin.invoicemaker.utils

/**
 * Told by PagerSnapHelperVerbose which page is selected.
 */
interface RVPagerStateListener {
    /**
     * Receives the page that has just become selected.
     */
    fun onPageSelected(page: Int)
}
