/*
 * Shows an editable text field prefilled from the "text" argument and reports the outcome through
 * OnRequestTextListener. The OK button sets confirmed and then passes the typed text on. onDismiss
 * runs on every close and calls onRequestTextCancelled only while confirmed is still false, so a
 * confirmed dialog never also reports a cancel. The listener lives in a plain field, not in the
 * arguments, so it must be set again with setOnRequestTextListener whenever the fragment is
 * recreated.
 */
package com.selrovik.creatrix.exam.examination.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Asks for the text of a text move on the drawing: OK gives the text, Cancel (or closing) drops it. */
public class RequestTextDialog extends DialogFragment {

    public interface OnRequestTextListener {
        void onRequestTextConfirmed(String requestedText);

        void onRequestTextCancelled();
    }

    /**
     * May be null; every callback checks it first, so without a listener the dialog just closes.
     */
    private OnRequestTextListener listener;
    /**
     * Written only by the OK button and read by onDismiss; it starts false for each new fragment
     * instance.
     */
    private boolean confirmed;

    public static RequestTextDialog newInstance(String text) {
        RequestTextDialog dialog = new RequestTextDialog();
        Bundle args = new Bundle();
        args.putString("text", text);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnRequestTextListener(OnRequestTextListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setText(requireArguments().getString("text"));
        return new AlertDialog.Builder(requireContext())
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Set before the listener runs, because the dialog closes after the button and
                    // onDismiss must already see true to skip the cancel call.
                    confirmed = true;
                    if (listener != null) listener.onRequestTextConfirmed(input.getText().toString());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The Cancel button has no handler of its own, so Cancel, back and an outside tap all end
        // here with confirmed still false.
        if (!confirmed && listener != null) listener.onRequestTextCancelled();
    }
}
