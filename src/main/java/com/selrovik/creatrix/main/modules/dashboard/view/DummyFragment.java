/*
 * Fragment with no state or logic that only inflates the fragment_dummy layout.
 */
package com.selrovik.creatrix.main.modules.dashboard.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selrovik.creatrix.R;

public class DummyFragment extends Fragment {
    private final String TAG = DummyFragment.class.getSimpleName();

    /**
     * Android recreates fragments through this no-argument constructor, so it must stay public.
     */
    public DummyFragment() {
        // Required empty public constructor
    }

    /**
     * Passes attachToRoot false because the fragment manager adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate Layout for this Fragment
        View view = inflater.inflate(R.layout.fragment_dummy, container, false);
        return view;
    }


}
