package com.selrovik.creatrix.support.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>Row taps and long presses of a RecyclerView, for lists whose adapter sets no click listeners
 * itself: add it with {@link RecyclerView#addOnItemTouchListener}. A tap on a row is consumed here
 * (the row's own views do not see it) and reported with the row's adapter position.</p>
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * <p>What the rows of the list report.</p>
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    /**
     * @param context      a context for the touch slop and timeouts (the list's own when null)
     * @param recyclerView the list the listener is added to, for the long presses
     * @param listener     told of the taps and long presses
     */
    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context != null ? context : recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                        if (child != null && RecyclerItemClickListener.this.listener != null) {
                            int position = recyclerView.getChildAdapterPosition(child);
                            if (position != RecyclerView.NO_POSITION) {
                                RecyclerItemClickListener.this.listener.onLongItemClick(child, position);
                            }
                        }
                    }
                });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        // the detector sees every event, so a drag is never taken for a tap
        boolean tap = gestureDetector.onTouchEvent(e);
        View child = view.findChildViewUnder(e.getX(), e.getY());
        if (tap && child != null && listener != null) {
            int position = view.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(child, position);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
