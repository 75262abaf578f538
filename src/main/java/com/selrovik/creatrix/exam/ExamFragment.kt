/*
 * Shows a swipe-refreshable list of upcoming or finished exams and gates the start of an exam
 * behind a confirmation dialog, a camera permission check and a front-camera photo. The exam type
 * comes from arguments set by newInstance. onActivityCreated builds the view model and binds its
 * loading and empty-state streams, and a refresh calls getQuizzes, which picks the matching list
 * and hands it to loadData. A tap stores selectedPosition, then runs the dialog,
 * askCameraPermission, permissionGranted and mThread to open CameraActivity. onActivityResult then
 * forwards the photo and the selected exam to CameraViewActivity, and every Rx subscription lives
 * in mSubscription, which bindViewModel creates and onDestroyView disposes.
 */
package com.selrovik.creatrix.exam

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.selrovik.creatrix.R
import com.selrovik.creatrix.exam.camera.CameraActivity
import com.selrovik.creatrix.exam.camera.CameraViewActivity
import com.selrovik.creatrix.exam.data.exammodel.examlist.ExamModel
import com.selrovik.creatrix.exam.data.source.ExamDataRepository
import com.selrovik.creatrix.exam.data.source.remote.RemoteExamRepository
import com.selrovik.creatrix.preference.PreferenceManager
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ExamFragment : Fragment(), NewExamFragmentAdapter.OnTakeQuizClick {


    /**
     * Stays -1 only until onCreate reads the arguments; a value matching neither the upcoming nor
     * the finished ordinal makes getQuizzes just stop the spinner.
     */
    private var examType = -1
    private lateinit var mViewModel: StudentExamViewModel
    private lateinit var mSubscription: CompositeDisposable

    private val START_QUIZ_FROM_STUDENT_QUIZ_LIST = 1221

    private lateinit var rvList: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var refresher: SwipeRefreshLayout.OnRefreshListener
    private lateinit var errorLayout: LinearLayout
    private var adapter: NewExamFragmentAdapter? = null

    /**
     * Replaced in onActivityCreated by the view model's offline quiz states, keyed by string.
     */
    private var notSubmittedList = HashMap<String, Boolean>()

    /**
     * Holds the list last passed to loadData in adapter order, because onActivityResult indexes it
     * with selectedPosition to find the tapped exam.
     */
    private var mutableList: List<ExamModel> = ArrayList()

    /**
     * Request code used both to start CameraActivity and to recognise its result in
     * onActivityResult.
     */
    private var CAMERA_PIC_REQUEST1 = 0
    private val REQUEST_CAMERA_RUNTIME_PERMISSION = 102
    /**
     * Every entry must be granted before askCameraPermission or onRequestPermissionsResult lets
     * the camera flow continue.
     */
    private val M_PERMISSIONS_CAMERA = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private lateinit var mLinearLayout: LinearLayout
    private lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        if (arguments != null) {
            arguments?.let {
                // Bundle.getInt returns 0 for a missing key, so without the argument examType
                // becomes ordinal 0 rather than staying -1.
                examType = it.getInt("ExamType")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.fragment_exam_fragment, container, false)
        initViews(rootView)
        return rootView
    }

    private fun initViews(rootView: View?) {
        rvList = rootView!!.findViewById(R.id.rvList)
        refreshLayout = rootView.findViewById(R.id.loadmore_parent)
        errorLayout = rootView.findViewById(R.id.noData)
        mLinearLayout = rootView.findViewById(R.id.base_linear_layout)

        preferenceManager = PreferenceManager(activity)

        // A user pull on the layout reloads the list through getQuizzes.
        refresher = SwipeRefreshLayout.OnRefreshListener {
            getQuizzes()
        }

        refreshLayout.setOnRefreshListener(refresher)
        // Shows the spinner straight away; it is turned off by the loading stream, by loadData or
        // by a failed load.
        refreshLayout.isRefreshing = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Needs the fragment attached to an activity, since the remote repository is obtained from
        // the activity's base context.
        mViewModel = StudentExamViewModel(ExamDataRepository
                .getInstance(RemoteExamRepository.getInstance(activity?.baseContext!!)))

        mViewModel.mLoadingSubject.onNext(true)
        // Reads the offline states once, when the activity is created, not on every refresh.
        notSubmittedList = mViewModel.getAllQuizOfflineStates()

        // Must run before any getQuizzes call, because getQuizzes adds to mSubscription, which is
        // lateinit and only created here.
        bindViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing every subscription here stops callbacks from touching views after the view is
        // gone; bindViewModel makes a fresh container the next time it runs.
        unbindViewModel()
    }

    /**
     * Each stream is subscribed on the computation scheduler and observed on the main thread, so
     * the view changes in the handlers run on the UI thread; an error shows its message as a long
     * toast.
     */
    private fun bindViewModel() {
        mSubscription = CompositeDisposable()

        mSubscription.add(mViewModel.loadingIndicatorVisibility
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { aBoolean -> refreshLayout.isRefreshing = aBoolean },
                        { e -> Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show() }
                ))

        mSubscription.add(mViewModel.hideLayout
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { isVisible -> },
                        { e -> Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show() }
                ))

        mSubscription.add(mViewModel.emptyDataVisibility
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { aBoolean -> errorLayout.visibility = if (aBoolean) View.VISIBLE else View.GONE },
                        { e -> Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show() }
                ))
    }

    /**
     * Fetches the whole exam allocation and keeps only the branch for this fragment's type; the
     * subscription joins mSubscription, so it is disposed with the view.
     */
    fun getQuizzes() {
        mSubscription.add(mViewModel.getExamsList()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { quizzes ->
                            if (examType == ExamType.TYPE_UPCOMING.ordinal) {
                                // The safe-call chain passes null to loadData when any level of
                                // the response is missing.
                                loadData(quizzes.examallocation?.c_onlineexam?.c_upcoming)
                            } else if (examType == ExamType.TYPE_FINISHED.ordinal) {
                                loadData(quizzes.examallocation?.c_onlineexam?.c_finished)
                            } else {
                                refreshLayout.isRefreshing = false
                            }
                        },
                        { e ->
                            refreshLayout.isRefreshing = false
                            // On failure the spinner is stopped and the error message shown as a
                            // toast; the current list stays as it was.
                            e.printStackTrace()
                            Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
                        }
                ))
    }

    private fun unbindViewModel() {
        mSubscription.dispose()
    }

    /**
     * Treats a null list as empty; for example, with examType equal to the TYPE_FINISHED ordinal it
     * builds a finished-type adapter over the list and the timezone from PreferenceManager, while
     * any other type keeps the previous adapter.
     */
    fun loadData(examModel: List<ExamModel>?) {
        refreshLayout.isRefreshing = false
        mutableList = examModel.orEmpty().toMutableList()
        if (this.examType == ExamType.TYPE_UPCOMING.ordinal) {
            adapter = NewExamFragmentAdapter(mutableList.toTypedArray(), this, ExamType.TYPE_UPCOMING, preferenceManager.timezone)
        } else if (this.examType == ExamType.TYPE_FINISHED.ordinal) {
            adapter = NewExamFragmentAdapter(
                    mutableList
                    .toTypedArray(), this, ExamType.TYPE_FINISHED, preferenceManager.timezone)
        }
        // A new LinearLayoutManager and adapter are set on every load, so each refresh rebuilds
        // the list from scratch.
        rvList.layoutManager = LinearLayoutManager(activity)
        rvList.adapter = adapter
    }

    fun setRefresh(isRefresh: Boolean) {
        refreshLayout.isRefreshing = isRefresh
    }

    override fun onTakeQuizClick(position: Int) {
        // Kept so the exam can still be found once the dialog, the permission request and the
        // camera activity have returned.
        selectedPosition = position

        showAlert()

    }

    private fun showAlert() {
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom).create()
        // The dialog title is the application's label from the package manager.
        builder.setTitle(requireContext().applicationInfo.loadLabel(requireContext().packageManager).toString())
        builder.setMessage(getString(R.string.verification_content))
        builder.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }

        builder.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.config_proceed)) { dialog, which ->
            dialog.dismiss()
            askCameraPermission()

        }
        builder.show()
    }

    private fun askCameraPermission() {
        // From API 23 each permission is checked at runtime, and one missing permission requests
        // the whole array; below that, permissions are granted at install, so the flow goes
        // straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var permission = true
            for (permiss in M_PERMISSIONS_CAMERA) {
                if (ActivityCompat.checkSelfPermission(requireActivity(), permiss) != PackageManager.PERMISSION_GRANTED) {
                    permission = false
                }
            }
            if (permission) {
                permissionGranted()
            } else {
                requestPermissions(M_PERMISSIONS_CAMERA, REQUEST_CAMERA_RUNTIME_PERMISSION)
            }
        } else {
            permissionGranted()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA_RUNTIME_PERMISSION) {
            // Counts must match before the results are checked; for example, results of granted
            // then denied for the two permissions give false and lead to permissionDenied.
            var permission = grantResults.size == permissions.size
            for (result: Int in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    permission = false
                }
            }
            if (permission) {
                permissionGranted()
            } else {
                permissionDenied()
            }
        }
    }

    private fun permissionDenied() {
        Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show()
    }

    private fun permissionGranted() {
        // The no-argument Handler posts to the calling thread's looper, which is the main thread
        // here, and runs mThread after 200 ms.
        Handler().postDelayed(mThread, 200)
    }

    var mThread = Runnable {
        // -1 from getFrontCameraId means no front-facing camera, so CameraActivity is never
        // opened.
        if (getFrontCameraId() == -1) {
            Toast.makeText(requireContext(), "Front Camera Not Detected", Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent()
            intent.setClass(requireContext(), CameraActivity::class.java)
            startActivityForResult(intent, CAMERA_PIC_REQUEST1)
        }
    }

    /**
     * Walks the legacy Camera API indices and returns the first front-facing one; with a back
     * camera at 0 and a front camera at 1, it returns 1.
     */
    private fun getFrontCameraId(): Int {
        val ci = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, ci)
            if (ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return i
        }
        return -1 // No front camera found
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CAMERA_PIC_REQUEST1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Reads the photo from the BitmapImage extra and casts it to Bitmap; any
                    // exception is caught and the exam is not started.
                    bitmapFrontCam = data!!.getParcelableExtra<Parcelable>("BitmapImage") as Bitmap
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), "Picture was not taken", Toast.LENGTH_SHORT).show()
                    return
                }

                val intent = Intent(activity, CameraViewActivity::class.java)
                // Sends the tapped exam's quiz id, its assessment id and the whole model as Gson
                // JSON, all looked up with selectedPosition.
                intent.putExtra("quizId", mutableList[selectedPosition].c_quiz_id?.id)
                intent.putExtra("assessmentId", mutableList[selectedPosition].id)
                intent.putExtra("quiz2IdModel", Gson().toJson(mutableList[selectedPosition]))
                intent.putExtra("bitmap", bitmapFrontCam)
                startActivity(intent)
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(requireContext(), "Picture was not taken", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * -1 until onTakeQuizClick stores a tapped position.
     */
    private var selectedPosition = -1

    private lateinit var bitmapFrontCam: Bitmap

    companion object {

        /**
         * Creates a new instance of this fragment for the given exam type.
         */
        fun newInstance(examType: ExamType): ExamFragment {
            return ExamFragment().apply {
                arguments = Bundle().apply {
                    // Stores the enum ordinal under the key that onCreate reads back.
                    putInt("ExamType", examType.ordinal)
                }
            }
        }
    }


}
