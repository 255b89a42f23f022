// Stand-in for com.sa90.materialarcmenu.ArcMenu (MaterialArcMenu), not served by the registry.
package com.sa90.materialarcmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating button in the bottom-end corner whose menu items (the child views of the layout) fan
 * out in a quarter circle above and beside it while the menu is open, and are hidden while it is
 * closed. The button, or toggleMenu(), switches between the two and tells the listener.
 */
public class ArcMenu extends FrameLayout {
    private final FloatingActionButton fab;
    private boolean menuOpened = false;
    private StateChangeListener stateChangeListener;

    public ArcMenu(Context context) {
        this(context, null);
    }

    public ArcMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library's ArcMenu, which sets its icon and radius from layout attributes, this
     * stub passes attrs only to FrameLayout.
     */
    public ArcMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fab = new FloatingActionButton(context);
        fab.setImageResource(android.R.drawable.ic_input_add);
        fab.setOnClickListener(v -> toggleMenu());
        addView(fab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the button stays on top of the items
        fab.bringToFront();
        applyState();
    }

    public void setStateChangeListener(StateChangeListener listener) {
        stateChangeListener = listener;
    }

    public boolean isMenuOpened() {
        return menuOpened;
    }

    public void toggleMenu() {
        menuOpened = !menuOpened;
        // Items show or hide at once here, where the library animates them.
        applyState();
        if (stateChangeListener != null) {
            if (menuOpened) {
                stateChangeListener.onMenuOpened();
            } else {
                stateChangeListener.onMenuClosed();
            }
        }
    }

    private void applyState() {
        fab.setRotation(menuOpened ? 45f : 0f);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != fab) {
                child.setVisibility(menuOpened ? VISIBLE : GONE);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int margin = (int) (16 * getResources().getDisplayMetrics().density);
        int fabRight = width - getPaddingRight() - margin;
        int fabBottom = height - getPaddingBottom() - margin;
        fab.layout(fabRight - fab.getMeasuredWidth(), fabBottom - fab.getMeasuredHeight(), fabRight, fabBottom);
        int centerX = fabRight - fab.getMeasuredWidth() / 2;
        int centerY = fabBottom - fab.getMeasuredHeight() / 2;

        int items = getChildCount() - 1;
        int itemSize = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != fab) {
                itemSize = Math.max(itemSize, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
            }
        }
        // the items stay inside the menu's bounds
        int radius = Math.min(centerX, centerY) - itemSize / 2;
        int n = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == fab) {
                continue;
            }
            // from straight up (90 degrees) to straight left (180 degrees)
            double angle = Math.toRadians(items == 1 ? 135 : 90 + 90.0 * n / (items - 1));
            int x = centerX + (int) Math.round(radius * Math.cos(angle));
            int y = centerY - (int) Math.round(radius * Math.sin(angle));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
            n++;
        }
    }
}
