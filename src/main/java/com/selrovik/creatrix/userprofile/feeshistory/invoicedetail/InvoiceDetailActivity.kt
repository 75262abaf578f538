/*
 * Shows the payments of one invoice in a list and can export the invoice layout as a one-page PDF.
 * onCreate decodes the invoice from the "invoice" intent extra with Gson and hands its payments to
 * the adapter. Choosing the PDF menu item draws invoice_view into a bitmap and paints that bitmap
 * onto a PDF page of the same size. The PDF is written to the cache directory and offered to other
 * apps through a chooser, using a FileProvider content URI.
 */
package com.selrovik.creatrix.userprofile.feeshistory.invoicedetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import androidx.core.content.FileProvider
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrovik.creatrix.R
import com.selrovik.creatrix.support.base.BaseActivity
import com.selrovik.creatrix.userprofile.feeshistory.data.model.CInvoice
import com.google.gson.Gson

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class InvoiceDetailActivity : BaseActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var toolbar: Toolbar
    private lateinit var invoice_view: LinearLayout
    private lateinit var cInvoice: CInvoice

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice_detail)

        recyclerView = findViewById(R.id.payment_history)
        toolbar = findViewById(R.id.toolBar)
        invoice_view = findViewById(R.id.invoice_view)

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        supportActionBar!!.title = "Invoice Detail"

        // The extra holds the invoice as JSON. Gson fills fields by matching JSON names, so a
        // missing key leaves that field null.
        val invoice = intent.getStringExtra("invoice")
        this.cInvoice = Gson().fromJson(invoice, CInvoice::class.java)
        val payments = this.cInvoice.c_payments
        // orEmpty turns a missing payments list into an empty one, so the adapter never receives
        // null.
        val adapter = InvoiceDetailAdapter(payments.orEmpty())
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.invoice_detail_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.convert_to_pdf) {
            this.convertToPdf(invoice_view)
        }
        // Both handled items still fall through to the base implementation.
        return super.onOptionsItemSelected(item)
    }

    private fun convertViewToBitmap(view: View): Bitmap {
        // The view must already be laid out. createBitmap throws when the width or height is zero,
        // so this works only after the screen has been measured.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    private fun createBitmapToPdf(originalBitmap: Bitmap) {
        val document = PdfDocument()
        // The page size matches the bitmap's pixel size, so one pixel maps to one PDF point and
        // the whole view fits on page 1.
        val pageInfo = PdfDocument.PageInfo.Builder(
            originalBitmap.width,
            originalBitmap.height,
            1
        ).create()
        val page = document.startPage(pageInfo)
        val canvas = page.canvas
        val paint = Paint()
        paint.color = Color.parseColor("#ffffff")
        // Filling the page white first means any transparent areas of the bitmap render over
        // white.
        canvas.drawPaint(paint)
        val bitmap: Bitmap = Bitmap.createScaledBitmap(
            originalBitmap,
            originalBitmap.width,
            originalBitmap.height,
            true
        )
        paint.color = Color.BLUE
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        document.finishPage(page)
        // write the document content
        val targetFile = File(cacheDir, "new.pdf")
        if (targetFile.exists()) {
            targetFile.delete()
        }
        try {
            // use closes the stream even if writeTo throws. An IOException goes to the catch below
            // and is reported in a toast.
            FileOutputStream(targetFile).use { document.writeTo(it) }
            if (targetFile.exists()) {
                val path = FileProvider.getUriForFile(this, "$packageName.provider", targetFile) // a file: Uri sent to another app throws on API 24+
                val pdfOpenintent = Intent(Intent.ACTION_VIEW)
                // The read grant lets the receiving app open the content URI for this file.
                pdfOpenintent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION
                pdfOpenintent.setDataAndType(path, "application/pdf")
                try {
                    val shareIntent = Intent.createChooser(pdfOpenintent, "Share File")
                    startActivity(shareIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, "Something wrong: $e", Toast.LENGTH_LONG).show()
        }
        // close the document
        document.close()
    }

    /**
     * This is the menu's entry point: it captures the view first, then builds and shares the PDF.
     */
    private fun convertToPdf(view: View) {
        val bitmap = convertViewToBitmap(view)
        createBitmapToPdf(bitmap)
    }
}
