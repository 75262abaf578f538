/*
 * Hosts AdmissionProgramsFragment for the admission cycle chosen on the previous screen. onCreate
 * reads the cycle id and name from the intent and titles the action bar with the name, or with a
 * default string when it is null. It passes both values on to the fragment under the same keys.
 * The up button finishes the activity.
 */
package com.selrovik.creatrix.admission.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.support.base.BaseActivity;

public class AdmissionPrograms extends BaseActivity {

    private String cycleId;
    private String cycleName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            cycleId = intent.getExtras().getString("cycleId");
            cycleName = intent.getExtras().getString("cycleName");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(cycleName);
        getSupportActionBar().setTitle(cycleName != null ? cycleName : getString(R.string.title_activity_admission_programs));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        AdmissionProgramsFragment admissionProgramsFragment = new AdmissionProgramsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cycleId", cycleId);
        bundle.putString("cycleName", cycleName);
        admissionProgramsFragment.setArguments(bundle);
        // replace puts the fragment into R.id.childView; the fragment reads "cycleId" from these
        // arguments in its own onCreate.
        transaction.replace(R.id.childView, admissionProgramsFragment).commit();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
