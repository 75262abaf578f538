/*
 * Builds a two-slider form in code, seeded from the paint it holds. OK writes the sliders into
 * that paint and passes it to the listener, while Cancel leaves it untouched. setPaint and the
 * listener must be set before the dialog is shown, or it starts from a default Paint and OK
 * reaches no one.
 */
package com.selrovik.creatrix.exam.examination.dialogs;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Edits the stroke width and opacity of the drawing paint; OK hands the edited copy to the listener. */
public class DrawAttribsDialog extends DialogFragment {

    public interface OnCustomViewDialogListener {
        void onRefreshPaint(Paint newPaint);
    }

    private OnCustomViewDialogListener listener;
    private Paint paint = new Paint();

    public static DrawAttribsDialog newInstance() {
        return new DrawAttribsDialog();
    }

    /**
     * Keeps a copy, so slider edits never touch the caller's paint; the caller only sees the
     * result passed back on OK.
     */
    public void setPaint(Paint paint) {
        this.paint = new Paint(paint);
    }

    public void setOnCustomViewDialogListener(OnCustomViewDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        // The stroke width is truncated to an int, so 12.7 shows as 12.
        SeekBar width = row(form, "Width", 100, (int) paint.getStrokeWidth());
        SeekBar alpha = row(form, "Opacity", 255, paint.getAlpha());
        return new AlertDialog.Builder(requireContext())
                .setView(form)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // A width of 0 is raised to 1; alpha from 0 to 255 is used as is.
                    paint.setStrokeWidth(Math.max(1, width.getProgress()));
                    paint.setAlpha(alpha.getProgress());
                    if (listener != null) listener.onRefreshPaint(paint);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private SeekBar row(LinearLayout form, String label, int max, int value) {
        TextView title = new TextView(requireContext());
        title.setText(label);
        SeekBar bar = new SeekBar(requireContext());
        // setMax comes first so setProgress is clamped against the right bound; under the default
        // max of 100, an alpha of 200 would be cut to 100.
        bar.setMax(max);
        bar.setProgress(value);
        form.addView(title);
        form.addView(bar);
        return bar;
    }
}
