/*
 * Dialog that shows a comment thread and a text box for sending a new comment, with no loading or
 * posting of its own. A refresh swipe and a send tap go to a CommentsDialogueCallBacks listener,
 * and the caller drives the spinner with showProgress and hideProgress and clears the input with
 * clearEditText. The CommentsListAdapter can be set before or after the view exists: setAdapter
 * stores it and attaches it at once only if the list view is already built, otherwise onCreateView
 * attaches it.
 */
package com.selrovik.creatrix.programcourses.adapters;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.support.ui.GenericRecyclerAdapterUtills.GenericRecyclerAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class CommentsDialogue extends DialogFragment implements GenericRecyclerAdapter.Callback {
    private String TAG = CommentsDialogue.class.getSimpleName();
    private RecyclerView rv_list;
    private CommentsListAdapter adapter;
    private SwipeRefreshLayout loadmore_comment;
    private CoordinatorLayout coordinatorLayout;
    private CommentsDialogueCallBacks listener;
    private EditText etComments;
    private ImageView imgSend;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Calls setAdapter again once the view exists, so the list is attached and scrolled to its
        // last comment.
        if (adapter != null) setAdapter(adapter);
        super.onActivityCreated(savedInstanceState);
    }



    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before the dialog's content is set, which holds here
        // because the view is created later.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_list_dialog, container, false);
        // Sets pan mode on the host activity's window, not the dialog's, so the keyboard pans that
        // window instead of resizing it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rv_list = view.findViewById(R.id.list);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter != null) rv_list.setAdapter(adapter); // comments that came before the dialog opened

        etComments = view.findViewById(R.id.etComments);
        imgSend = view.findViewById(R.id.imgSend);

        loadmore_comment = view.findViewById(R.id.loadmore_comment);
        loadmore_comment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.setOnRefreshListener();
                }
            }
        });

        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // An empty box sets an error on the field, and nothing is sent; non-empty text goes
               // to actionMade but the box is not cleared, so the caller must call clearEditText
               // after posting.
               if (!TextUtils.isEmpty(etComments.getText())){
                   if (listener != null){
                       listener.actionMade(etComments.getText().toString());
                   }
               }else {
                   etComments.setError(getString(R.string.please_enter_comment));
               }
            }
        });
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ImageView imgClose = view.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Safe to call before the view is built: with no SwipeRefreshLayout yet the call is ignored.
     */
    public void setRefreshing(Boolean refreshing) {
        if (loadmore_comment != null) {
            loadmore_comment.setRefreshing(refreshing);
        }
    }

    /**
     * Dismisses the dialog when a bottom sheet it is attached to reaches STATE_HIDDEN; sliding
     * does nothing.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Throws instead of returning null, so callers must set an adapter first.
     */
    public CommentsListAdapter getAdapter() {
        if (adapter == null)
            throw new NullPointerException("Adapter is not Initialised");
        return adapter;
    }

    /**
     * Registers this dialog as the adapter's callback before the view check, so the link exists
     * even while the dialog is closed.
     */
    public void setAdapter(CommentsListAdapter adapter) {
        this.adapter = adapter;
        this.adapter.setCallback(this);
        if (rv_list == null) return; // not open yet: onCreateView shows them
        rv_list.setAdapter(this.adapter);
        // Scrolls to the last position, the newest comment if the list is oldest-first; with no
        // items this passes -1.
        rv_list.scrollToPosition(getAdapter().getItemCount() - 1);
    }

    @Override
    public void listSize_GT_Zero() {

    }

    @Override
    public void zerolistSize() {

    }

    public interface CommentsDialogueCallBacks {
        void setOnRefreshListener();

        void actionMade(String commentText);
    }

    /**
     * Can be set at any time; both click handlers check for null when they run.
     */
    public void setListener(CommentsDialogueCallBacks listener) {
        this.listener = listener;


    }

    public void hideProgress() {
        setRefreshing(false);
    }

    /**
     * Needs the view to be built, since etComments is set only in onCreateView.
     */
    public void clearEditText(){
        etComments.setError(null);
        etComments.setText(null);
    }

    public void showProgress() {
        setRefreshing(true);
    }
}
