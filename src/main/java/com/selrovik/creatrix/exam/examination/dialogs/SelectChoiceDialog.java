/*
 * Shows the "title" and "choices" arguments as a list dialog. A tap passes the tapped index to
 * OnChoiceDialogListener and then dismisses. Closing without a tap calls nothing.
 */
package com.selrovik.creatrix.exam.examination.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A titled list of choices; tapping one tells the listener its position and closes the dialog. */
public class SelectChoiceDialog extends DialogFragment {

    public interface OnChoiceDialogListener {
        void onChoiceSelected(int position);
    }

    private OnChoiceDialogListener listener;

    /**
     * The index is the order of the varargs: newInstance("Pick", "A", "B") stores {"A", "B"}, and
     * tapping "B" reports position 1.
     */
    public static SelectChoiceDialog newInstance(String title, String... choices) {
        SelectChoiceDialog dialog = new SelectChoiceDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putStringArray("choices", choices);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnChoiceDialogListener(OnChoiceDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("title"))
                .setItems(requireArguments().getStringArray("choices"), (dialog, which) -> {
                    // Without a listener the tap only closes the dialog.
                    if (listener != null) listener.onChoiceSelected(which);
                    dismiss();
                })
                .create();
    }
}
