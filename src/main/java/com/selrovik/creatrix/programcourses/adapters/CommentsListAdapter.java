/*
 * Recycler adapter for comments that puts the signed-in user's own comments in a right-hand layout
 * and everyone else's in a left-hand one. It compares each comment's user id with userID to pick a
 * view type, then builds the matching holder and passes it the time zone. setmComments keeps its
 * list for this check and also passes it to the generic base adapter.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.programcourses.model.Comment;
import com.selrovik.creatrix.programcourses.view.CommentLeftViewHolder;
import com.selrovik.creatrix.programcourses.view.CommentRightViewHolder;
import com.selrovik.creatrix.support.ui.GenericRecyclerAdapterUtills.GenericAdapterModel;
import com.selrovik.creatrix.support.ui.GenericRecyclerAdapterUtills.GenericRecyclerAdapter;
import com.selrovik.creatrix.support.ui.GenericRecyclerAdapterUtills.GenericViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommentsListAdapter extends GenericRecyclerAdapter {
    private List<Comment> mComments = new ArrayList<>();
    private String userID;
    /**
     * Only the String constructor sets this, so holders built through any other constructor get a
     * null time zone.
     */
    private String timeZone;

    public CommentsListAdapter(int layoutResId, Class viewHolderClass, Class modelClass) {
        super(layoutResId, viewHolderClass, modelClass);
    }

    public CommentsListAdapter(ArrayList<GenericAdapterModel> list) {
        super(list);
    }

    public CommentsListAdapter(ArrayList<GenericAdapterModel> list, boolean isRefresh) {
        super(list, isRefresh);
    }

    public CommentsListAdapter(ArrayList<GenericAdapterModel> list, String userID) {
        super(list);
        this.userID = userID;
    }

    public CommentsListAdapter(String timezone) {
        super();
        this.timeZone = timezone;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 builds a left-aligned holder and any other type a right-aligned one, both given
        // timeZone for date display.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cl_message_left, parent, false);
            return new CommentLeftViewHolder(view, timeZone);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cl_message_right, parent, false);
            return new CommentRightViewHolder(view, timeZone);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // userID must be set through the constructor or setUserID before rows are laid out, or
        // each lookup throws.
        if (userID == null) throw new NullPointerException("userID not Initialised");

        // User ids match ignoring case, e.g. userID "u7" and a comment from "U7" give type 1 and
        // the right layout; any other id gives 0.
        if (mComments.get(position).getC_user_id().equalsIgnoreCase(userID)) {
            return 1;
        }
        return 0;
    }

    public List<Comment> getmComments() {
        return mComments;
    }

    /**
     * The same list goes to both this field and the base adapter, so positions in getItemViewType
     * line up with the base adapter's items.
     */
    public void setmComments(List<Comment> listComments) {
        this.mComments = listComments;
        super.setList(listComments);
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
