// Stand-in for com.daimajia.swipe.SwipeLayout (AndroidSwipeLayout), not served by the registry.
package com.daimajia.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row whose last child (the surface) can be dragged to the left to reveal the first child (the
 * bottom view) at its right edge. A drag past half the bottom view's width opens the row, a shorter
 * one springs back; close() shuts it. With ShowMode.PullOut the bottom view slides in beside the
 * surface, with LayDown it lies still under it.
 */
public class SwipeLayout extends FrameLayout {
    public enum ShowMode { LayDown, PullOut }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private int offset = 0;
    private boolean opened = false;
    private boolean dragging = false;
    private float downX;
    private float downY;
    private int downOffset;
    private float lastX;
    private long lastTime;
    private float velocityX;
    private ValueAnimator animator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * Only the first child is a bottom view here, shown at the right edge; the library can place
     * bottom views on all four drag edges.
     */
    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void close() {
        if (offset == 0 && !opened && animator == null) {
            return;
        }
        for (SwipeListener l : swipeListeners) l.onStartClose(this);
        animateTo(0);
    }

    public void close(boolean smooth) {
        if (smooth) {
            close();
            return;
        }
        // Without animation this stub tells listeners only onUpdate, never onStartClose or
        // onClose, unlike the library's close(false), which reports the close.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setOffset(0);
        opened = false;
    }

    private int bottomWidth() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        View surface = getSurfaceView();
        if (surface != null) {
            surface.layout(0, 0, width, height);
        }
        View bottomView = getBottomView();
        if (bottomView != null) {
            int bw = bottomView.getMeasuredWidth();
            int x = showMode == ShowMode.PullOut ? width : width - bw;
            bottomView.layout(x, 0, x + bw, height);
        }
        applyOffset();
    }

    private void setOffset(int value) {
        offset = Math.max(0, Math.min(bottomWidth(), value));
        applyOffset();
        for (SwipeListener l : swipeListeners) l.onUpdate(this, -offset, 0);
    }

    private void applyOffset() {
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(-offset);
        }
        View bottomView = getBottomView();
        if (bottomView != null) {
            bottomView.setTranslationX(showMode == ShowMode.PullOut ? -offset : 0);
        }
    }

    private void animateTo(final int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                animator = null;
                setOffset(target);
                opened = target > 0;
                for (SwipeListener l : swipeListeners) {
                    if (opened) l.onOpen(SwipeLayout.this);
                    else l.onClose(SwipeLayout.this);
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(ev)) {
                    beginDrag();
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return getBottomView() != null;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(ev)) {
                    beginDrag();
                }
                if (dragging) {
                    long now = ev.getEventTime();
                    if (now > lastTime) {
                        // Pixels per second, taken from the last two move events only; the library
                        // gets it from a velocity tracker.
                        velocityX = (ev.getX() - lastX) * 1000f / (now - lastTime);
                    }
                    lastX = ev.getX();
                    lastTime = now;
                    setOffset(downOffset + (int) (downX - ev.getX()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    for (SwipeListener l : swipeListeners) l.onHandRelease(this, velocityX, 0f);
                    // Only the offset decides here, and the velocity just goes to listeners,
                    // unlike the library, which also opens or closes on a fast fling.
                    if (offset > bottomWidth() / 2) {
                        animateTo(bottomWidth());
                    } else {
                        for (SwipeListener l : swipeListeners) l.onStartClose(this);
                        animateTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        lastX = downX;
        lastTime = ev.getEventTime();
        velocityX = 0f;
        downOffset = offset;
    }

    private boolean startsDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        return getBottomView() != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
    }

    private void beginDrag() {
        dragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        if (offset == 0) {
            for (SwipeListener l : swipeListeners) l.onStartOpen(this);
        }
    }
}
