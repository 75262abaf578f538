// Stand-in for AndroidSwipeLayout's SwipeLayout (com.daimajia.swipe): a row whose last child (the surface) slides
// aside on a horizontal drag to show the view added with addDrag; only the members the app calls.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum ShowMode { PullOut }

    public enum DragEdge { Right }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private View bottomView;
    private boolean swipeEnabled = true;
    private boolean open;
    private float downX;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        // one mode: the surface is pulled aside and the bottom view shows in the space it leaves
    }

    /**
     * The edge argument is ignored and only one bottom view is kept; the library keeps one view
     * for each drag edge.
     */
    public void addDrag(DragEdge edge, View child) {
        bottomView = child;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /** The view that covers the row: the last child. */
    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * The surface jumps back at once here; the library's close() animates it back.
     */
    public void close() {
        if (!open) return;
        for (SwipeListener l : listeners) l.onStartClose(this);
        slide(0);
        open = false;
        for (SwipeListener l : listeners) l.onClose(this);
    }

    private void openRow() {
        if (open || bottomView == null) return;
        for (SwipeListener l : listeners) l.onStartOpen(this);
        slide(-bottomView.getWidth());
        open = true;
        for (SwipeListener l : listeners) l.onOpen(this);
    }

    private void slide(int offset) {
        View surface = getSurfaceView();
        if (surface == null) return;
        surface.setTranslationX(offset);
        for (SwipeListener l : listeners) l.onUpdate(this, offset, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = ev.getX() - downX;
                // The drag distance in pixels is passed as xvel, where the library passes the
                // release velocity. The surface also moves only on release here, not with the
                // finger.
                for (SwipeListener l : listeners) l.onHandRelease(this, dx, 0);
                if (dx < -touchSlop) openRow();
                else if (dx > touchSlop) close();
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
