// Stand-in for AndroidSwipeLayout's RecyclerSwipeAdapter (com.daimajia.swipe.adapters): a RecyclerView adapter
// whose rows hold a SwipeLayout; mItemManger binds each row's layout (closed when bound; in Single mode one open
// row at a time). Only the members the app calls.
package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final ItemManger mItemManger = new ItemManger();
    /**
     * This stays null until setMode is called, so opening a row closes no other row; the library
     * starts in Single mode.
     */
    private Attributes.Mode mode;

    public abstract int getSwipeLayoutResourceId(int position);

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
    }

    public class ItemManger {
        private SwipeLayout openLayout;

        public void bindView(View view, int position) {
            SwipeLayout layout = view.findViewById(getSwipeLayoutResourceId(position));
            if (layout == null) return;
            layout.close();
            if (layout.getTag(getSwipeLayoutResourceId(position)) != null) return;
            layout.setTag(getSwipeLayoutResourceId(position), Boolean.TRUE);
            layout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout l) {
                    if (mode == Attributes.Mode.Single && openLayout != null && openLayout != l) openLayout.close();
                }

                @Override
                public void onOpen(SwipeLayout l) {
                    openLayout = l;
                }

                @Override
                public void onStartClose(SwipeLayout l) {
                }

                @Override
                public void onClose(SwipeLayout l) {
                    if (openLayout == l) openLayout = null;
                }

                @Override
                public void onUpdate(SwipeLayout l, int leftOffset, int topOffset) {
                }

                @Override
                public void onHandRelease(SwipeLayout l, float xvel, float yvel) {
                }
            });
        }
    }
}
