/*
 * Screen that loads a student's fees payment record and shows the user name, enrollment number and
 * invoice list, opening a detail screen when an invoice is tapped. onCreateView inflates the
 * layout and wires swipe-to-refresh; onActivityCreated builds the view model, subscribes to its
 * three boolean streams (spinner, hidden main layout, empty-data panel), and then starts the first
 * fetch. Each fetch result pushes values into the view model's subjects, which the bound
 * subscriptions turn into view changes on the main thread, while setUpUI fills the header and
 * list. Every subscription lives in one CompositeDisposable that is disposed in onDestroyView.
 */
package com.selrovik.creatrix.userprofile.feeshistory

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.selrovik.creatrix.R
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.userprofile.feeshistory.data.model.CInvoice
import com.selrovik.creatrix.userprofile.feeshistory.data.model.FeesHistoryModel
import com.selrovik.creatrix.userprofile.feeshistory.invoicedetail.InvoiceDetailActivity
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class FeesHistoryFragment: Fragment(), FeesHistoryAdapter.Listener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var userName: TextView
    private lateinit var enrollmentNo: TextView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var mViewModel: FeesHistoryViewModel
    private lateinit var mSubscription: CompositeDisposable
    private lateinit var refresher: SwipeRefreshLayout.OnRefreshListener
    private lateinit var mLinearLayout: LinearLayout
    private lateinit var errorLayout: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_fees_history, container, false)
        initViews(view)
        return view
    }

    private fun initViews(rootView: View){

        recyclerView = rootView.findViewById(R.id.invoice_history)
        refreshLayout = rootView.findViewById(R.id.swipe_to_refresh)
        errorLayout = rootView.findViewById(R.id.noData)
        mLinearLayout = rootView.findViewById(R.id.base_linear_layout)
        userName = rootView.findViewById(R.id.user_name)
        enrollmentNo = rootView.findViewById(R.id.enrollment_no)

        // A pull to refresh fetches again with the uid stored in PreferenceManager, reusing the
        // same view model and disposable set.
        refresher = object: SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getFeesHistory(PreferenceManager(activity).uid)
            }
        }
        refreshLayout.setOnRefreshListener(refresher)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = "Fees History"
        // The view model must exist and bindViewModel must run before any getFeesHistory call,
        // since both lateinit fields are used there.
        mViewModel = FeesHistoryViewModel(activity!!)
        bindViewModel()
        // Emitting true before fetching shows the spinner at once; the fetch's own doOnSubscribe
        // emits true again, which just keeps the refreshing state.
        mViewModel.mLoadingSubject.onNext(true)
        getFeesHistory(PreferenceManager(activity).uid)
    }

    private fun unbindViewModel() {
        // Disposing the composite stops all state streams and any fetch still in flight, so no
        // callback reaches views that were released with this view.
        mSubscription.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbindViewModel()
    }

    private fun bindViewModel() {
        // A fresh composite is created on each bind because a disposed CompositeDisposable
        // disposes anything added to it afterwards.
        mSubscription = CompositeDisposable()

        // The subjects are BehaviorSubjects, so each subscription receives the latest value
        // immediately and the views start in the current state.
        mSubscription.add(mViewModel.getLoadingIndicatorVisibility()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { visibility -> refreshLayout.setRefreshing(visibility) },
                Consumer<Throwable> { Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show() }))

        // true hides the base layout and false shows it, the inverse of the empty-data mapping
        // below.
        mSubscription.add(mViewModel.getHideLayout()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { visibility -> mLinearLayout.visibility = if(visibility) View.GONE else View.VISIBLE },
                Consumer<Throwable> { Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                }))

        mSubscription.add(mViewModel.getEmptyDataVisibility()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { visibility -> errorLayout.visibility = if(visibility) View.VISIBLE else View.GONE },
                Consumer<Throwable> { Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show() }))

    }

    private fun getFeesHistory(studentId: String) {

        mSubscription.add(mViewModel.getFeesHistory(studentId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { it ->
                    mViewModel.mLoadingSubject.onNext(false)
                    // The empty panel shows when there are no feespayment entries or the first
                    // entry has no invoices, e.g. feespayment = [entry with c_invoices = []] gives
                    // true; the || short-circuits, so the !! runs only on a non-empty list.
                    mViewModel.mEmptyDataSubject.onNext(it.feespayment.isNullOrEmpty() || it.feespayment!![0].c_invoices.isNullOrEmpty())
                    // The main layout is shown after every successful load, including an empty
                    // one.
                    mViewModel.mHideLayoutSubject.onNext(false)
                    setUpUI(it)                },
                Consumer<Throwable> {
                    // On failure only the spinner is cleared and the message shown; the
                    // empty-panel and layout states keep their previous values.
                    mViewModel.mLoadingSubject.onNext(false)
                    Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show() }))

    }

    private fun setUpUI(feesHistory: FeesHistoryModel) {

        // Only the first feespayment entry is used for the header and the list.
        if (feesHistory.feespayment.isNullOrEmpty()) return
        userName.text = feesHistory.feespayment!![0].c_user_name
        enrollmentNo.text = feesHistory.feespayment!![0].c_enrollment_number
        // Each load builds a new adapter and layout manager, replacing the previous list instead
        // of updating it.
        val adapter= FeesHistoryAdapter(feesHistory.feespayment!![0].c_invoices!!, this)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }

    override fun onItemClick(invoice: CInvoice) {

        val gson = Gson()
        val intent = Intent(activity, InvoiceDetailActivity::class.java)
        // The invoice travels as a JSON string under the "invoice" extra, so the detail screen has
        // to parse it back into the same model.
        intent.putExtra("invoice", gson.toJson(invoice))
        startActivity(intent)
    }
}
