/*
 * Search listener that acts on neither typing nor submission. Both methods return false, so the
 * SearchView keeps its default handling.
 */
package com.solrilin.invoicemaker.features.main

import androidx.appcompat.widget.SearchView

class SearchQueryListener internal constructor() : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String?): Boolean {
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }
}
