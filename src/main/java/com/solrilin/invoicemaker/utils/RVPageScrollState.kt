package com.solrilin.invoicemaker.utils

/**
 * The three scroll phases of a paged list: idle, dragging and settling.
 */
sealed class RVPageScrollState {
    class Idle : RVPageScrollState()

    class Dragging : RVPageScrollState()

    class Settling : RVPageScrollState()
}
