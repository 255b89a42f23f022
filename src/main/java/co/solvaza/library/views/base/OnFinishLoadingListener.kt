package co.solvaza.library.views.base

/**
 * For screens that report the end of their view setup to one callback.
 */
interface OnFinishLoadingListener {
    /**
     * listener runs once the screen's view has been set up.
     */
    fun setOnFinishLoadingListener(listener: () -> Unit)
}
