/*
 * Hosts ProfileDashboard with a `headerImage` argument for a student and a faculty user, then
 * checks the tab titles and fields filled from the server. Dues and grades arrive after the
 * header, so the student test waits for each of them separately.
 */
package com.selrovik.creatrix.userprofile;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.main.modules.userprofile.view.ProfileDashboard;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The legacy profile with tabs (main/modules/userprofile ProfileDashboard), which nothing in the app starts. */
public class LegacyProfileTest extends ProfileScreens {

    private View open() {
        ProfileDashboard profile = new ProfileDashboard();
        Bundle args = new Bundle();
        args.putString("headerImage", "");
        // The fragment reads `headerImage` from its arguments, so they are set before it is
        // hosted.
        profile.setArguments(args);
        return host(profile).findViewById(android.R.id.content);
    }

    private static List<String> tabs(View root) {
        TabLayout tabs = root.findViewById(R.id.my_profile_tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    @Test
    public void studentSeesAcademicPersonalEducationDuesAndGrades() {
        user("student");
        View root = open();
        waitFor(() -> text(root, R.id.tvUserName).equals("Asha Rao"));
        assertEquals(List.of("Academic", "Personal", "Education", "Dues", "Grades"), tabs(root));
        assertEquals("EN2023101", text(root, R.id.et_enroll_no));
        assertEquals("9847000101", text(root, R.id.et_mobile_number));
        assertEquals("0471-2300101", text(root, R.id.et_landline));
        assertEquals("Coding Club", text(root, R.id.et_c_professional_clubs));
        // Dues load after the profile fields, so the test waits again for both invoice rows.
        waitFor(() -> texts(root, R.id.tv_invoice_name).size() == 2);
        assertEquals(List.of("Tuition fee, semester 3", "Hostel fee"), texts(root, R.id.tv_invoice_name));
        // Amounts are read in invoice order: the tuition fee shows 0 and the hostel fee 12000.
        assertEquals(List.of("0", "12000"), texts(root, R.id.tie_amount));
        // Grades arrive last, and the program field is checked only after they have.
        waitFor(() -> texts(root, R.id.tv_subject_name).equals(List.of("Data Structures", "Operating Systems")));
        assertEquals("B.Tech Computer Science", text(root, R.id.et_program));
    }

    @Test
    public void staffHaveNoDuesOrGrades() {
        user("faculty");
        View root = open();
        waitFor(() -> text(root, R.id.tvUserName).equals("Ravi Menon"));
        // Staff get only the first three tabs, without Dues or Grades.
        assertEquals(List.of("Academic", "Personal", "Education"), tabs(root));
    }
}
