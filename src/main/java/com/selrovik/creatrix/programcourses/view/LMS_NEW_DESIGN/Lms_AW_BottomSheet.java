/*
 * A bottom-sheet dialog that shows the fragment_bottom_sheet_aw layout for one course and leaves
 * the course logic to a presenter. setPresenter has to be called before the dialog is set up,
 * because setupDialog asks the presenter for the course id and stores it in the shared
 * CreatrixCampusLocalContext. Hiding the sheet by swipe and cancelling it both go to
 * presenter.onStateChanged with STATE_HIDDEN, and the presenter then calls back dismissFragment.
 * When the view is destroyed, the nested fragment with id activity_wall_frag is removed as well.
 */
package com.selrovik.creatrix.programcourses.view.LMS_NEW_DESIGN;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.apputility.CreatrixCampusLocalContext;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class Lms_AW_BottomSheet extends BottomSheetDialogFragment implements Lms_AW_BottomSheetContract.View{

    private Lms_AW_BottomSheetContract.Presenter presenter;
    private static final String TAG = Lms_AW_BottomSheet.class.getSimpleName();
    private FrameLayout content_main_frame;
    private View contentView;

    /**
     * Forwards only the hidden state, so dragging or settling at other heights does nothing.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN){
                presenter.onStateChanged(newState);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    public Lms_AW_BottomSheet() {
        // Required empty public constructor
    }

    public static Lms_AW_BottomSheet newInstance() {
        return new Lms_AW_BottomSheet();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // BottomSheetDialogFragment creates a BottomSheetDialog, which is what lets this cast
        // hold.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            }
        });
        return dialog;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        contentView = View.inflate(getContext(), R.layout.fragment_bottom_sheet_aw, null);
        // Publishes the course id in the app-wide singleton while the sheet is open. The presenter
        // resets it to null when the sheet is hidden.
        CreatrixCampusLocalContext.getInstance().setCourseID(presenter.getCourseID());
        AppLog.info(TAG,"getCourseID : "+presenter.getCourseID());
        if (contentView != null) {
            ViewGroup owner = (ViewGroup) contentView.getParent();
            if (owner != null) {
                owner.removeView(contentView);
            }
        }
        try {
            contentView = View.inflate(getContext(), R.layout.fragment_bottom_sheet_aw, null);
        } catch (InflateException e) {
        }
        dialog.setContentView(contentView);
        // setContentView has to run first: it places the content inside the sheet container, whose
        // CoordinatorLayout params carry the BottomSheetBehavior.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View)contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // Hooking the callback here lets a swipe down to hidden clear the course id and dismiss
        // the sheet through the presenter.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

    }


    @Override
    public void setPresenter(Lms_AW_BottomSheetContract.Presenter mPresenter) {
        this.presenter = mPresenter;
    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMessage(int messageId) {

    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void onDestroyView() {
        // Takes the activity-wall fragment out of the fragment manager so it does not outlive the
        // sheet's view. commitAllowingStateLoss lets this run even after state has been saved,
        // where a plain commit would throw.
        Fragment activityWallFragment = Objects.requireNonNull(getFragmentManager()).findFragmentById(R.id.activity_wall_frag);
        if (activityWallFragment != null){
            getFragmentManager().beginTransaction().remove(activityWallFragment).commitAllowingStateLoss();
        }
        super.onDestroyView();
    }

    @Override
    public void dismissFragment() {
        this.dismiss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // A cancel, such as a back press or a tap outside, takes the same path as a swipe to
        // hidden, so the course id is cleared here too.
        presenter.onStateChanged(BottomSheetBehavior.STATE_HIDDEN);
        super.onCancel(dialog);
    }
}
