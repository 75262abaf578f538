package com.selrovik.creatrix.admission;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.admission.view.AdmissionUserDetails;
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
        layout(list);
        return list;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
    }

    static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The record screen started as AdmissionUsersList starts it. */
    AdmissionUserDetails open(String regId) {
        Intent intent = new Intent(context(), AdmissionUserDetails.class).putExtra("regId", regId);
        AdmissionUserDetails screen;
        // On a device the pager lays out its tabs before the record arrives; holding the store (every
        // route runs holding it) keeps the answer back until this layout has made the tab fragments.
        synchronized (server.store()) {
            screen = Robolectric.buildActivity(AdmissionUserDetails.class, intent).setup().get();
            layout(screen.getWindow().getDecorView());
        }
        waitFor(() -> ((TextView) screen.findViewById(R.id.tv_user_role)).length() > 0);
        return screen;
    }

    static <T extends Fragment> T fragment(AdmissionUserDetails screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) return type.cast(f);
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    static RecyclerView tab(AdmissionUserDetails screen, Class<? extends Fragment> type, int n) {
        return rows(fragment(screen, type).getView().findViewById(R.id.rvList), n);
    }

    JsonObject applicant(String id) {
        return server.store().byId("admission_applicants", id);
    }
}
