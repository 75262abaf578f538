package com.selrovik.creatrix.support.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.selrovik.creatrix.R;

/**
 * <p>Confirmation dialog of the app: a title, a message and OK / Cancel buttons.</p>
 */
public class AlertDialogBuilder {

    /**
     * <p>What the user chose in the dialog.</p>
     */
    public interface Callbacks {
        /** OK was pressed. */
        void successCallback();

        /** Cancel was pressed, or the dialog was dismissed with back or a touch outside it. */
        void errorCallback();
    }

    /**
     * <p>Builds the dialog and shows it.</p>
     *
     * @param context   an activity context (the dialog uses its theme)
     * @param title     dialog title
     * @param msg       dialog message
     * @param callbacks told which way the dialog was closed; may be null
     * @return the dialog, already showing
     */
    public static AlertDialog build(Context context, String title, String msg, final Callbacks callbacks) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callbacks != null) {
                            callbacks.successCallback();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callbacks != null) {
                            callbacks.errorCallback();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (callbacks != null) {
                            callbacks.errorCallback();
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
