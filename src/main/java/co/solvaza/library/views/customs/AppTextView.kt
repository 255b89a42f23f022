/*
 * Text view that, when inflated with attributes, reads the htmlText string, converts it with the
 * fromHTML extension and sets the result as its text. If the attribute is missing or the
 * conversion gives null, the text from XML is kept.
 */
package co.solvaza.library.views.customs

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import co.solvaza.library.R
import co.solvaza.library.extension.fromHTML

class AppTextView : AppCompatTextView {
    /**
     * No attribute set is given here, so initViews is not run.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews(context, attributeSet)
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initViews(context, attributeSet)
    }

    private fun initViews(context: Context, attrs: AttributeSet? = null) {
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.AppTextView, 0, 0).apply {
                try {
                    getString(R.styleable.AppTextView_htmlText)?.fromHTML()?.let { htmlString -> text = htmlString }
                } finally {
                    recycle()
                }
            }
        }
    }
}
