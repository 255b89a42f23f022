// Stand-in for com.xw.repo.widget.BounceScrollView (woxingxiao BounceScrollView), not served by the registry.
package com.xw.repo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A vertical scroll view with one child. It reads none of the library's attributes: their numbers
 * in com.xw.repo.widget.R cannot be pinned with aapt v1, so scrolling keeps NestedScrollView's
 * defaults (edge glow instead of the bounce).
 */
public class BounceScrollView extends NestedScrollView {
    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BounceScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
