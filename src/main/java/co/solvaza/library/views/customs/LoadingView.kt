/*
 * Non-cancelable dialog fragment that shows an optional loading message. setupView writes the
 * message, or an empty string, into the bound title. onResume installs a key listener so that the
 * back key dismisses the dialog and then runs the caller's callback.
 */
package co.solvaza.library.views.customs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import co.solvaza.library.databinding.LoadingViewBinding
import co.solvaza.library.views.base.CommonBaseDialogFragment

@SuppressLint("InflateParams")
class LoadingView : CommonBaseDialogFragment<LoadingViewBinding>(LoadingViewBinding::class.java) {
    private var onDismissPressed: (() -> Unit)? = null
    private var loadingInfo: String? = null

    fun setOnDismissPressed(onDismissPressed: (() -> Unit)?) {
        this.onDismissPressed = onDismissPressed
    }

    /**
     * Only setupView reads this value, so a change made after the view is set up is not shown.
     */
    fun setLoadingInfo(loadingInfo: String?) {
        this.loadingInfo = loadingInfo
    }

    override fun setupView(savedInstanceState: Bundle?) {
        viewbinding?.apply {
            // Turning off cancel blocks the default back and outside-touch dismissal; the back key
            // is handled by the listener set in onResume instead.
            this@LoadingView.isCancelable = false
            this@LoadingView.loadingInfo?.let { loadingTitleTextView.text = it } ?: loadingTitleTextView.setText("")
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.apply {
            setOnKeyListener { _, keyCode, _ ->
                return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK) {
                    this@LoadingView.dismiss()
                    onDismissPressed?.invoke()
                    // Returning true consumes the back key; any other key returns false and gets
                    // the dialog's normal handling.
                    true
                } else false
            }
        }
    }
}
