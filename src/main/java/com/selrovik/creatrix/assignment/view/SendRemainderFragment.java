/*
 * Dialog fragment that collects a mail subject and body for a reminder. On send it hides the
 * keyboard, shows progress and disables the button, then checks that both fields are non-empty.
 * Valid input goes to the target fragment's onActivityResult as "Subject" and "Body" extras with
 * RESULT_OK. Invalid input shows a toast and re-enables the button. After a valid send the button
 * stays disabled until enableButton or hideProgress is called.
 */
package com.selrovik.creatrix.assignment.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.selrovik.creatrix.R;

public class SendRemainderFragment extends DialogFragment {

    private EditText subject;
    private EditText content;
    private ImageView closeButton;
    private Button sendMail;
    private ProgressBar progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alert_mail_dialog,
                container, false);
        subject = view.findViewById(R.id.txt_subject);
        content = view.findViewById(R.id.txt_body);
        sendMail = view.findViewById(R.id.send_msg);
        progress = view.findViewById(R.id.progress);
        getDialog().setTitle(view.getContext().getString(R.string.send_remainder));
        // Back presses and outside taps cannot close the dialog; dismiss in hideProgress is the
        // way it closes here.
        getDialog().setCancelable(false);
        sendMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(
                        getView().getRootView().getWindowToken(),
                        0);
                // Progress shows and the button is disabled before validation, so the empty-field
                // branch must undo both through enableButton.
                showProgress();
                sendMail.setEnabled(false);
                String subjectValue = subject.getText().toString();
                String contentValue = content.getText().toString();
                if (!TextUtils.isEmpty(subjectValue) && !TextUtils.isEmpty(contentValue)) {
                    // The host activity's own intent carries the values, so the extras stay on
                    // that intent afterwards.
                    Intent intent = getActivity().getIntent();
                    intent.putExtra("Subject", subjectValue);
                    intent.putExtra("Body", contentValue);
                    // This needs a target fragment set by the caller and calls its
                    // onActivityResult directly, passing the caller's request code back.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                } else {
                    Toast.makeText(getActivity(), "Subject and mail content cannot be empty", Toast.LENGTH_LONG).show();
                    enableButton();
                }
            }
        });
        return view;
    }

    public void enableButton() {
        sendMail.setEnabled(true);
        progress.setVisibility(View.GONE);
    }

    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the dialog and also clears the progress bar.
     */
    public void hideProgress() {
        dismiss();
        progress.setVisibility(View.GONE);

    }
}
