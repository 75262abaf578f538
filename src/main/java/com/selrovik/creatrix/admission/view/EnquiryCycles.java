/*
 * The enquiry cycles (dashboard menu INQUIRY, which sets Menus to "INQUIRY" first): the admission
 * cycles screen, its presenter, refresh, statistics dialog and row taps, with the rows of
 * EnquiryCyclesAdapter, which show each cycle's enquiry count.
 */
package com.selrovik.creatrix.admission.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.adapters.EnquiryCyclesAdapter;
import com.selrovik.creatrix.admission.model.AdmissionCycle;

import java.util.ArrayList;
import java.util.List;

public class EnquiryCycles extends AdmissionCycles {

    private EnquiryCyclesAdapter enquiryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        enquiryAdapter = new EnquiryCyclesAdapter(new ArrayList<>());
        enquiryAdapter.setContract(this);
        ((RecyclerView) view.findViewById(R.id.rvList)).setAdapter(enquiryAdapter);
        return view;
    }

    @Override
    public void onLoadSuccess(List<AdmissionCycle> admissionCycles) {
        enquiryAdapter.refreshList(admissionCycles);
    }
}
