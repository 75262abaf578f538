/*
 * Hosts a web page for creating a quiz and reports back to the calling screen whether one was
 * made. onCreate reads the extras, builds the page URL, sends the stored access token with the
 * load and shows a spinner until the page finishes. The page ends the flow by calling the
 * JSReceiver bridge, which sets needUpdate to 1 and finishes with RESULT_OK. Leaving by back or
 * the home button instead asks for confirmation and returns needUpdate, which is still 0 unless
 * the bridge already ran.
 */
package com.selrovik.creatrix.quiz.faculty.quizzes

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.selrovik.creatrix.R
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.support.apputility.AppLog
import com.selrovik.creatrix.support.base.BaseActivity

class AddQuizWebView : BaseActivity() {
    private val TAG = AddQuizWebView::class.java.simpleName
    /**
     * These three extras are used only to build the page URL.
     */
    private var programId: String? = null
    private var courseId: String? = null
    private var createType: String? = null
    private lateinit var webViewCreation: WebView
    private lateinit var pb_loading: ProgressBar
    private lateinit var toolBar: Toolbar
    private var manager: PreferenceManager? = null
    private var baseUrl: String? = null
    /**
     * Returned to the caller as the "isUpdate" extra; 0 means no quiz was reported created, 1
     * means the page signalled success.
     */
    private var needUpdate = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_add_quiz_web_view)

        toolBar = findViewById(R.id.toolBar)
        manager = PreferenceManager(this)
        initToolbar(toolBar)
        setSupportActionBar(toolBar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        webViewCreation = findViewById(R.id.webViewCreation)
        pb_loading = findViewById(R.id.pb_loading)
        // The spinner stays visible until the page reports 100% progress or finishes loading.
        pb_loading.setVisibility(View.VISIBLE)
        if (intent != null) {
            programId = intent.getStringExtra("programId")
            courseId = intent.getStringExtra("courseId")
            createType = intent.getStringExtra("createType")
            supportActionBar!!.setTitle("Create Quiz")
        }

        baseUrl = manager!!.getBaseUrl()
        val map = HashMap<String, String>()
        val accesstoken = manager!!.getACCESSTOKEN()
        // The token goes out as a "token" request header on the loadUrl call below, not in the
        // URL.
        map["token"] = accesstoken

        webViewCreation.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        val settings = webViewCreation.settings
        // JavaScript must be on for the page to call the JSReceiver bridge.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.builtInZoomControls = true


        val client = object: WebChromeClient(){
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Intermediate progress values are ignored; only completion hides the spinner.
                if (newProgress == 100) {
                    webViewCreation.setVisibility(View.VISIBLE)
                    pb_loading.setVisibility(View.GONE)
                }
            }
        }

        // With createType "quiz", programId "5" and courseId "9" this gives baseUrl +
        // "/api/v1/quiz/create/program/5/course/9?app=0"; a missing extra is concatenated as the
        // text "null".
        var url_add: String = baseUrl+ "/api/v1/" + createType + "/create/program/" + programId + "/course/" + courseId + "?app=0"

        webViewCreation.setWebChromeClient(client)
        webViewCreation.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                pb_loading.setVisibility(View.GONE)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {}

            // Load errors are ignored, so nothing here changes the UI on failure.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {}
        })

        val receiver = JavaScriptReceiver(this)
        // Page script reaches triggerMobileViewClose through the name "JSReceiver".
        webViewCreation.addJavascriptInterface(receiver, "JSReceiver")

        webViewCreation.loadUrl(url_add, map)
    }

    private fun initToolbar(toolbar: Toolbar) {
        val themeColor = manager!!.getTheme()
        // "white" gets a plain white bar and the white style; any other value gets the blue style,
        // with a pink, purple or default gradient.
        if (themeColor.lowercase().equals("white", ignoreCase = true)) {
            toolbar.background = resources.getDrawable(R.color.white)
            toolbar.context.setTheme(R.style.Creatrix_WHITE_ActionBar)
        } else {
            toolbar.context.setTheme(R.style.Creatrix_BLUE_ActionBar)
            if (themeColor.lowercase().equals("pink", ignoreCase = true)) {
                toolbar.background =
                    resources.getDrawable(R.drawable.action_bar_gradient_pink)
            } else if (themeColor.lowercase().equals("purple", ignoreCase = true)) {
                toolbar.background =
                    resources.getDrawable(R.drawable.action_bar_gradient_purple)
            } else {
                toolbar.background = resources.getDrawable(R.drawable.action_bar_gradient)
            }
        }
    }

    override fun onBackPressed() {
        // Yes returns needUpdate and closes the screen; No only dismisses the dialog.
        // super.onBackPressed is never called, so back alone never closes the activity.
        val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    val data = Intent()
                    data.putExtra("isUpdate", needUpdate)
                    setResult(RESULT_OK, data)
                    finish()
                }
                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
            }
        }

        AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setMessage("Are you sure you want to exit this screen? ")
            .setPositiveButton("Yes", dialogClickListener)
            .setNegativeButton("No", dialogClickListener).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through the same confirmation as the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * An inner class, so the bridge can set the activity's needUpdate and finish it.
     */
    inner class JavaScriptReceiver(var mContext: Context) {

        @JavascriptInterface
        fun triggerMobileViewClose(message: String) {
            // The message is only logged; success is assumed whatever the page sends.
            AppLog.info(TAG, message)
            Toast.makeText(mContext, "Quiz Created Successfully", Toast.LENGTH_SHORT).show()
            AppLog.info("CreateWorking", "Invoked")
            needUpdate = 1
            val data = Intent()
            data.putExtra("isUpdate", needUpdate)
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
