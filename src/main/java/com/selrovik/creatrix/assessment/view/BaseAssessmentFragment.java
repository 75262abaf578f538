/*
 * Base fragment that inflates the shared swipe-to-refresh layout and creates the preference
 * manager and a header map holding the access token. A pull on the list asks a presenter to reload
 * the grade list for the id the subclass returns. Subclasses must call super.onCreateView before
 * they use srfl_list or manager, and super.onActivityCreated to get the refresh listener.
 */
package com.selrovik.creatrix.assessment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.assessment.presenter.BaseAssessmentStudentHomeContract;
import com.selrovik.creatrix.assessment.presenter.BaseAssessmentStudentPresenter;
import com.selrovik.creatrix.preference.PreferenceManager;

import java.util.HashMap;

public abstract class BaseAssessmentFragment extends Fragment implements BaseAssessmentStudentHomeContract {

    protected SwipeRefreshLayout srfl_list;

    protected HashMap<String, String> headers = new HashMap<>();

    private SwipeRefreshLayout.OnRefreshListener srfl_list_listener;
    protected PreferenceManager manager;

    private BaseAssessmentStudentPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base_assessment, container, false);
        srfl_list = rootView.findViewById(R.id.srfl_list);
        manager = new PreferenceManager(getActivity());
        headers.put("token", manager.getACCESSTOKEN());
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created here, after onCreateView, because it needs the manager built
        // there.
        presenter = new BaseAssessmentStudentPresenter(this, manager);
        srfl_list_listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getAssessmentId is read on every pull, so it returns the subclass's current
                // value.
                presenter.loadStudentGradeList(getAssessmentId());
            }
        };
        srfl_list.setOnRefreshListener(srfl_list_listener);
    }

    public abstract String getAssessmentId();
}
