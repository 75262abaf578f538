/*
 * Lets the user draw an answer on a DrawView and hands the finished drawing back to the caller as
 * a byte array under the "bitmap" result extra. onCreate decodes an incoming "bitmap" extra when
 * extras exist, then sets up the toolbar, the floating action menu, the draw view and its
 * listener, in that order. Each of the five menu entries clears the canvas, starts a save, or
 * opens a dialog that changes drawing mode, tool or paint, and then collapses the menu. Saving
 * first passes a storage permission check; a granted request leads back into saveDraw through
 * onRequestPermissionsResult. canUndoRedo keeps the toolbar undo and redo items in step with the
 * draw view's history.
 */
package com.selrovik.creatrix.exam.examination

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.selrovik.creatrix.R
import com.selrovik.creatrix.exam.common.ImageUtil
import com.selrovik.creatrix.exam.examination.dialogs.DrawAttribsDialog
import com.selrovik.creatrix.exam.examination.dialogs.SelectChoiceDialog
import com.selrovik.creatrix.support.base.BaseActivity
import com.selrovik.drawview.enums.DrawingCapture
import com.selrovik.drawview.enums.DrawingMode
import com.selrovik.drawview.enums.DrawingTool
import com.selrovik.drawview.views.DrawView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class DrawingActivity : BaseActivity() {
    /**
     * Set from the launching intent's "bitmap" extra, and only when that intent carries extras.
     */
    private var bitmap: Bitmap? = null
    private lateinit var fabBGLayout: View
    private lateinit var fab: FloatingActionButton
    private lateinit var fabLayout1: LinearLayout
    private lateinit var fabLayout2: LinearLayout
    private lateinit var fabLayout3: LinearLayout
    private lateinit var fabLayout4: LinearLayout
    private lateinit var fabLayout5: LinearLayout
    private var parent: LinearLayout? = null
    /**
     * Request code for the save path; onRequestPermissionsResult only acts on a result carrying
     * this code.
     */
    private val STORAGE_PERMISSIONS = 1000
    /**
     * Request code used by option 1 of requestPermissions; no result handler here reacts to it.
     */
    private val STORAGE_PERMISSIONS2 = 2000
    /**
     * Internal rather than private, so other classes in this module can reach the draw view.
     */
    internal var mDrawView: DrawView? = null
    private var mMenuItemUndo: MenuItem? = null
    private var mMenuItemRedo: MenuItem? = null
    private var mToolbar: Toolbar? = null
    /**
     * Read by the fab toggle, the back handler and the close animation's end callback to decide
     * what to do.
     */
    var isFABOpen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drawing)

        if (intent.extras != null) {
            bitmap = ImageUtil.byteArrayToBitmap(intent.getByteArrayExtra("bitmap"))
        }

        parent = findViewById(R.id.parent)

        // setupDrawView must run before setListeners, because setListeners dereferences mDrawView
        // with !! and would throw if it were still null.
        setupToolbar()
        setupFab()
        setupDrawView()
        setListeners()
    }

    private fun setupFab() {

        fabLayout1 = findViewById(R.id.fabLayout1)
        fabLayout2 = findViewById(R.id.fabLayout2)
        fabLayout3 = findViewById(R.id.fabLayout3)
        fabLayout4 = findViewById(R.id.fabLayout4)
        fabLayout5 = findViewById(R.id.fabLayout5)
        fab = findViewById(R.id.fab)

        fabLayout1.setOnClickListener {
            clearDraw()
            closeFABMenu() }
        fabLayout2.setOnClickListener {
            // Option 0 is the save path: it saves at once when storage access is already granted,
            // or asks for it first.
            requestPermissions(0)
            closeFABMenu()
        }
        fabLayout3.setOnClickListener {
            changeDrawMode()
            closeFABMenu()
        }

        fabLayout4.setOnClickListener {
            changeDrawTool()
            closeFABMenu()
        }
        fabLayout5.setOnClickListener {
            changeDrawAttribs()
            closeFABMenu()
        }

        fabBGLayout = findViewById(R.id.fabBGLayout)

        // The main button toggles the menu, so a second tap collapses what the first one opened.
        fab.setOnClickListener {
            if (!isFABOpen) {
                showFABMenu()
            } else {
                closeFABMenu()
            }
        }

        // Tapping the dimmed background behind the open menu collapses it.
        fabBGLayout.setOnClickListener { closeFABMenu() }
    }

    private fun showFABMenu() {
        isFABOpen = true
        fabLayout1.visibility = View.VISIBLE
        fabLayout2.visibility = View.VISIBLE
        fabLayout3.visibility = View.VISIBLE
        fabLayout4.visibility = View.VISIBLE
        fabLayout5.visibility = View.VISIBLE
        fabBGLayout.visibility = View.VISIBLE
        // Opening adds 180 degrees of rotation and closing removes 180, so any run of open and
        // close pairs leaves the button at its starting angle.
        fab.animate().rotationBy(180f)
        // Each entry rises by a larger dimension, so fabLayout1 sits nearest the button and
        // fabLayout5 sits highest, stacked without overlap.
        fabLayout1.animate().translationY(-resources.getDimension(R.dimen.standard_55))
        fabLayout2.animate().translationY(-resources.getDimension(R.dimen.standard_100))
        fabLayout3.animate().translationY(-resources.getDimension(R.dimen.standard_145))
        fabLayout4.animate().translationY(-resources.getDimension(R.dimen.standard_190))
        fabLayout5.animate().translationY(-resources.getDimension(R.dimen.standard_235))
    }

    private fun closeFABMenu() {
        isFABOpen = false
        fabBGLayout.visibility = View.GONE
        fab.animate().rotationBy(-180f)
        fabLayout1.animate().translationY(0f)
        fabLayout2.animate().translationY(0f)
        fabLayout3.animate().translationY(0f)
        fabLayout4.animate().translationY(0f)
        // The listener is attached only to the last entry's animation. The entries are hidden on
        // end only if the menu is still closed, so reopening mid-animation keeps them visible. The
        // listener stays on that animator, so it also fires after showFABMenu, where isFABOpen is
        // true and nothing is hidden.
        fabLayout5.animate().translationY(0f).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                if (!isFABOpen) {
                    fabLayout1.visibility = View.GONE
                    fabLayout2.visibility = View.GONE
                    fabLayout3.visibility = View.GONE
                    fabLayout4.visibility = View.GONE
                    fabLayout5.visibility = View.GONE
                }
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    /**
     * Back first collapses an open menu and only leaves the screen when the menu is already
     * closed.
     */
    public override fun onBackPressed() {
        if (isFABOpen) {
            closeFABMenu()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // Assumes menu_main lists undo first and redo second. canUndoRedo depends on both items,
        // so it must not run before this method has set them.
        mMenuItemUndo = menu.getItem(0)
        mMenuItemRedo = menu.getItem(1)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Undo and redo run only when the draw view reports history is available, and the item
            // states are refreshed afterwards. The call returns the superclass result in every
            // branch.
            R.id.action_undo -> if (mDrawView!!.canUndo()) {
                mDrawView!!.undo()
                canUndoRedo()
            }

            R.id.action_redo -> if (mDrawView!!.canRedo()) {
                mDrawView!!.redo()
                canUndoRedo()
            }

            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Saves only for STORAGE_PERMISSIONS and only when the first grant result is granted; a
        // denial does nothing. The save is posted 600 ms later on a Handler bound to the current
        // thread's looper.
        if (requestCode == STORAGE_PERMISSIONS && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Handler().postDelayed({ saveDraw() }, 600)
        }
    }

    private fun setupToolbar() {
        mToolbar = findViewById(R.id.toolBar);
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setTitle("Write your answer")
    }

    private fun setupDrawView() {
        mDrawView = findViewById<View>(R.id.draw_view) as DrawView
        // Zoom is switched off so that touches on the canvas draw instead of zooming.
        mDrawView!!.setZoomEnabled(false)
    }

    private fun setListeners() {
        mDrawView!!.setOnDrawViewListener(DrawingViewListener(this))
    }

    private fun changeDrawTool() {
        val dialog = SelectChoiceDialog.newInstance(
            "Select a draw tool",
            "PEN",
            "LINE",
            "ARROW",
            "RECTANGLE",
            "CIRCLE",
            "ELLIPSE"
        )
        dialog.setOnChoiceDialogListener(object : SelectChoiceDialog.OnChoiceDialogListener {
            override fun onChoiceSelected(position: Int) {
                // The chosen position is used directly as an index into DrawingTool.values(), so
                // these six labels must follow the enum's declaration order.
                mDrawView!!.setDrawingTool(DrawingTool.values()[position])
            }
        })
        dialog.show(supportFragmentManager, "choiceDialog")
    }

    private fun changeDrawMode() {
        val dialog = SelectChoiceDialog.newInstance("Select a draw mode", "DRAW", "ERASER")
        dialog.setOnChoiceDialogListener(object : SelectChoiceDialog.OnChoiceDialogListener {
            override fun onChoiceSelected(position: Int) {
                // Position 0 maps to index 0 and position 1 maps to index 2, so the "ERASER"
                // choice skips the constant at index 1. For example, picking "ERASER" gives
                // position 1, which becomes values()[2].
                if (position == 0) {
                    mDrawView!!.setDrawingMode(DrawingMode.values()[position])
                } else if (position == 1) {
                    mDrawView!!.setDrawingMode(DrawingMode.values()[position + 1])
                }
            }
        })
        dialog.show(supportFragmentManager, "choiceDialog")
    }

    private fun changeDrawAttribs() {
        val dialog = DrawAttribsDialog.newInstance()
        // The dialog is seeded with the view's current paint. Each refresh copies color, style,
        // dither, width, alpha, anti-alias, cap, typeface and text size back through the chained
        // setters.
        dialog.setPaint(mDrawView!!.getCurrentPaintParams())
        dialog.setOnCustomViewDialogListener(object : DrawAttribsDialog.OnCustomViewDialogListener {
            override fun onRefreshPaint(newPaint: Paint) {
                mDrawView!!
                    .setDrawColor(newPaint.color)
                    .setPaintStyle(newPaint.style)
                    .setDither(newPaint.isDither)
                    .setDrawWidth(newPaint.strokeWidth.toInt())
                    .setDrawAlpha(newPaint.alpha)
                    .setAntiAlias(newPaint.isAntiAlias)
                    .setLineCap(newPaint.strokeCap)
                    .setFontFamily(newPaint.typeface)
                    .setFontSize(newPaint.textSize)
            }
        })
        dialog.show(supportFragmentManager, "drawAttribs")
    }

    private fun saveDraw() {
        // Only the first element of the capture result is used, and it is cast to Bitmap. The byte
        // array goes under the same "bitmap" key that onCreate reads, and the activity then
        // finishes with RESULT_OK.
        val bitmap = mDrawView!!.createCapture(DrawingCapture.BITMAP)[0] as Bitmap
        val byteArray = ImageUtil.bitmapToByteArray(bitmap)

        val resultIntent = Intent()
        resultIntent.putExtra("bitmap", byteArray)
        setResult(RESULT_OK, resultIntent)
        finish()

    }

    private fun clearDraw() {
        // Resets the canvas through the draw view's restartDrawing.
        mDrawView!!.restartDrawing()
    }

    /**
     * Each item's enabled flag and icon follow canUndo and canRedo separately, so undo can be
     * enabled while redo is disabled. Both menu items must already exist, or the !! dereference
     * throws.
     */
    internal fun canUndoRedo() {
        if (!mDrawView!!.canUndo()) {
            mMenuItemUndo!!.isEnabled = false
            mMenuItemUndo!!.setIcon(R.drawable.ic_action_content_undo_disabled)
        } else {
            mMenuItemUndo!!.isEnabled = true
            mMenuItemUndo!!.setIcon(R.drawable.ic_action_content_undo)
        }

        if (!mDrawView!!.canRedo()) {
            mMenuItemRedo!!.isEnabled = false
            mMenuItemRedo!!.setIcon(R.drawable.ic_action_content_redo_disabled)
        } else {
            mMenuItemRedo!!.isEnabled = true
            mMenuItemRedo!!.setIcon(R.drawable.ic_action_content_redo)
        }
    }

    private fun requestPermissions(option: Int) {
        // >= Build.VERSION_CODES.M this needs runtime permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // if permissions not granted, request permissions
            // Option 0 saves immediately only when both READ and WRITE are granted; if either is
            // missing, both are requested together under STORAGE_PERMISSIONS.
            if (option == 0) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        STORAGE_PERMISSIONS
                    )
                } else {
                    saveDraw()
                }
            } else if (option == 1) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        STORAGE_PERMISSIONS2
                    )
                }
            }
        } else {
            // Below API 23 there is no runtime check, so option 0 saves directly. Any other option
            // value does nothing on any API level.
            if (option == 0) {
                saveDraw()
            }
        }
    }
}
