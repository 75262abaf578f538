package com.selrovik.creatrix.docviewer.WebReader;

import android.os.Bundle;

import com.selrovik.creatrix.support.WebViewFileReader;

/**
 * The document viewer as the course dashboard opens it: the url comes in the extra
 * "DocumentReaderActivity_WEB_URL" and is shown by WebViewFileReader.
 */
public class DocumentReaderActivity extends WebViewFileReader {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("filePath", getIntent().getStringExtra("DocumentReaderActivity_WEB_URL"));
        super.onCreate(savedInstanceState);
    }
}
