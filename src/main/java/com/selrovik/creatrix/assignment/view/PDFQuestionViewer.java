/*
 * Activity that shows a toolbar screen, stores the "question_uri" extra in pdfUri and builds a
 * please-wait progress dialog without showing it.
 */
package com.selrovik.creatrix.assignment.view;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.support.base.BaseActivity;

public class PDFQuestionViewer extends BaseActivity {

    ProgressDialog dialog;
    String pdfUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfquestion_viewer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getStringExtra gives null here when the extra is absent.
        pdfUri = getIntent().getStringExtra("question_uri");
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.please_wait));

    }
}
