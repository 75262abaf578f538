package com.selrovik.creatrix.admission;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrovik.creatrix.support.apputility.Menus;
import com.selrovik.creatrix.testing.CampusTest;

import org.robolectric.Robolectric;

/** Helpers of the admission tests: the menu mode, a fragment host, list rows and stored records. */
abstract class AdmissionTest extends CampusTest {

    /** Signs the admissions officer in with the dashboard's menu mode ("APPLICATION" or "INQUIRY"). */
    void mode(String menu) {
        Menus.setSelected(menu);
        signIn("admin");
    }

    static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** Waits for the list to hold n rows and lays it out. */
    static RecyclerView rows(RecyclerView list, int n) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    JsonObject applicant(String id) {
        return server.store().byId("admission_applicants", id);
    }
}
