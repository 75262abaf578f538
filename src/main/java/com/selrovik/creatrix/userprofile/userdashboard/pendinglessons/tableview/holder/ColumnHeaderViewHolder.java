/*
 * Renders one column header of a sortable table and turns taps on its sort button into sort
 * requests. The constructor finds the header views and attaches the click listener, and
 * setColumnHeader tints the header by the theme string and writes its text. A tap reads the
 * current sort state and calls tableView.sortColumn for this column. When a new state arrives in
 * onSortingStatusChanged, it goes to the base class, then the button is shown or hidden and the
 * header is remeasured.
 */
package com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.tableview.model.ColumnHeader;
import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.evrencoskun.tableview.sort.SortState;

public class ColumnHeaderViewHolder extends AbstractSorterViewHolder {
    private static final String LOG_TAG = ColumnHeaderViewHolder.class.getSimpleName();

    public final FrameLayout frameLayout;
    public final LinearLayout column_header_container;
    public final TextView column_header_textview;
    public final ImageButton column_header_sortButton;

    public final ITableView tableView;

    /**
     * Compared without regard to case against white, pink and purple in setColumnHeader, and any
     * other value gets the default colours. It must not be null, since it is dereferenced there.
     */
    public final String theme;

    public ColumnHeaderViewHolder(View itemView, ITableView p_jTableView, String theme) {
        super(itemView);

        this.tableView = p_jTableView;

        this.theme = theme;

        column_header_textview = itemView.findViewById(R.id.column_header_textView);
        column_header_container = itemView.findViewById(R.id.column_header_container);
        column_header_sortButton = itemView.findViewById(R.id.column_header_sortButton);
        frameLayout = itemView.findViewById(R.id.layout_frame);

        // Field initialisers run right after super() and before the rest of this constructor, so
        // the listener field is already set here.
        column_header_sortButton.setOnClickListener(mSortButtonClickListener);
    }

    public void setColumnHeader(ColumnHeader p_oColumnHeaderModel, Context context) {
        // Apply the theme colours to the header background and text
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            frameLayout.setBackground(context.getResources().getDrawable(R.color.primaryColorWhite));
            // 51 out of 255 is 20% opacity, so the theme colour shows as a pale tint behind the
            // text. Every branch repeats this after swapping the drawable.
            frameLayout.getBackground().setAlpha(51);
            column_header_textview.setTextColor(context.getResources().getColor(R.color.primaryDarkColorWhite));
        } else if (theme.toLowerCase().equalsIgnoreCase("pink")) {
            frameLayout.setBackground(context.getResources().getDrawable(R.color.primaryColorPink));
            frameLayout.getBackground().setAlpha(51);
            column_header_textview.setTextColor(context.getResources().getColor(R.color.primaryDarkColorPink));
        } else if (theme.toLowerCase().equalsIgnoreCase("purple")) {
            frameLayout.setBackground(context.getResources().getDrawable(R.color.primaryColorPurple));
            frameLayout.getBackground().setAlpha(51);
            column_header_textview.setTextColor(context.getResources().getColor(R.color.primaryDarkColorPurple));
        } else {
            // Any theme other than the three named ones ends up here.
            frameLayout.setBackground(context.getResources().getDrawable(R.color.primaryColor));
            frameLayout.getBackground().setAlpha(51);
            column_header_textview.setTextColor(context.getResources().getColor(R.color.primaryUltraDarkColor));
        }

        column_header_textview.setText(String.valueOf(p_oColumnHeaderModel.getData()));

        // Let the column header wrap its content.
        column_header_container.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The width change only takes effect on the next layout pass, which requestLayout
        // schedules.
        column_header_textview.requestLayout();
    }

    /**
     * Triggered when the state of sorting is changed.
     *
     * @param p_eSortState The state of sorting.
     */
    @Override
    public void onSortingStatusChanged(SortState p_eSortState) {
        // Logs the adapter position, the stored state, the new state and the button visibility.
        // The matching log below shows the same values after the update.
        Log.e(LOG_TAG, " + onSortingStatusChanged : x:  " + getAdapterPosition() + " old state " + getSortState() + " current state : "
                + p_eSortState + " visiblity: " + column_header_sortButton.getVisibility());

        // The base class handles the new state before the view is adjusted below.
        super.onSortingStatusChanged(p_eSortState);

        // Reset to wrap content so the header width can follow the button being shown or hidden.
        column_header_container.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        controlSortState(p_eSortState);

        Log.e(LOG_TAG, " - onSortingStatusChanged : x:  " + getAdapterPosition() + " old state " + getSortState() + " current state : "
                + p_eSortState + " visiblity: " + column_header_sortButton.getVisibility());

        // It is necessary to remeasure itself.
        column_header_textview.requestLayout();
        column_header_sortButton.requestLayout();
        column_header_container.requestLayout();
        itemView.requestLayout();
    }

    /**
     * Both sorted states show the button. Any other state uses INVISIBLE, which keeps the button's
     * space in the layout, so hiding it does not narrow the header.
     */
    private void controlSortState(SortState p_eSortState) {
        if (p_eSortState == SortState.ASCENDING) {
            column_header_sortButton.setVisibility(View.VISIBLE);
        } else if (p_eSortState == SortState.DESCENDING) {
            column_header_sortButton.setVisibility(View.VISIBLE);
        } else {
            column_header_sortButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Cycles the sort: ascending goes to descending, descending goes to ascending, and an unsorted
     * column starts descending. The adapter position is used as the column index, so the header at
     * position 3 sorts column 3.
     */
    private View.OnClickListener mSortButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Change the sorting according to state
            if (getSortState() == SortState.ASCENDING) {
                tableView.sortColumn(getAdapterPosition(), SortState.DESCENDING);
            } else if (getSortState() == SortState.DESCENDING) {
                tableView.sortColumn(getAdapterPosition(), SortState.ASCENDING);
            } else {
                tableView.sortColumn(getAdapterPosition(), SortState.DESCENDING);
            }
        }
    };

}
