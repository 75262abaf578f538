package com.selrovik.creatrix.attendance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrovik.creatrix.testing.CampusTest;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the attendance tests: a dashboard-like host, list rows, the texts a view shows and stored marks. */
abstract class AttendanceTest extends CampusTest {

    /** Hosts the fragment as the dashboard does, under a toolbar set as the action bar. */
    static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setSupportActionBar(new Toolbar(host));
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
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
    }

    static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Every visible text under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Stores a mark as the class's teacher would have. */
    void addMark(String schedule, int student, String status) {
        JsonObject mark = new JsonObject();
        mark.addProperty("schedule", schedule);
        mark.addProperty("student", student);
        mark.addProperty("status", status);
        server.store().insert("attendance_marks", mark);
    }

    /** The stored mark of a student in a class ("p", "a", "lt"), or null. */
    String mark(String schedule, String student) {
        for (JsonObject m : server.store().findAll("attendance_marks", "schedule", schedule)) {
            if (student.equals(m.get("student").getAsString())) return m.get("status").getAsString();
        }
        return null;
    }
}
