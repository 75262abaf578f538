package com.selrovik.creatrix.support.ui;

/**
 * <p>Click callback an adapter gives its rows: the row reports its adapter position and the
 * screen that owns the list decides what the tap means.</p>
 */
public interface RecyclerViewClickListener {

    /**
     * @param position adapter position of the tapped row
     */
    void onItemClick(int position);
}
