/*
 * Image view that, when inflated from XML, reads its initColor attribute and passes it to the
 * changeColor extension. If the attribute is absent, it uses the transparent color resource
 * instead. The context-only constructor passes no attributes, so changeColor is not called in that
 * case.
 */
package co.solvaza.library.views.customs

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import co.solvaza.library.R
import co.solvaza.library.extension.changeColor
import co.solvaza.library.extension.getColorRessource

class AppImageView : AppCompatImageView {
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet? = null) {
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.AppImageView, 0, 0).apply {
                try {
                    changeColor(
                        context,
                        getColor(R.styleable.AppImageView_initColor, context.getColorRessource(R.color.transparent)),
                        false
                    )
                } finally {
                    // Recycling in finally returns the TypedArray even if changeColor throws.
                    recycle()
                }
            }
        }
    }
}
