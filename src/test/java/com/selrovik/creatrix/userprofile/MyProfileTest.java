/*
 * Checks the my-profile fragment under Robolectric for two demo users. Each test signs a user in
 * with user(), hosts a new UserProfileFragment in an action-bar activity and waits until the
 * user's name is shown. Only then does it read the header, the visibility of the student-only rows
 * and the address texts, so the asserts see the filled screen rather than the bare layout.
 */
package com.selrovik.creatrix.userprofile;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.userprofile.userprofile.View.DashBoard.UserProfileFragment;

import org.junit.Test;

/** My profile (menu PROFILE): the header, the general tab and the address tab. */
public class MyProfileTest extends ProfileScreens {

    @Test
    public void studentSeesGeneralDetailsAndAddresses() {
        user("student");
        AppCompatActivity screen = host(UserProfileFragment.newInstance());
        // The content container is where host() added the fragment, so text() finds the fragment's
        // views under it.
        View root = screen.findViewById(android.R.id.content);
        waitFor(() -> text(root, R.id.tv_user_name).equals("Asha Rao"));
        // The title sits on the support action bar that host() gets from its DarkActionBar theme.
        assertEquals("My Profile", screen.getSupportActionBar().getTitle().toString());
        assertEquals("B.Tech Computer Science", text(root, R.id.tv_program));
        assertEquals("EN2023101", text(root, R.id.tv_enrollment_number));
        assertEquals("Computer Science", text(root, R.id.tv_department));
        assertEquals("student@demo.edu", text(root, R.id.tv_email));
        assertEquals(View.VISIBLE, root.findViewById(R.id.program_view).getVisibility());

        assertEquals("Thiruvananthapuram", text(root, R.id.tv_current_city));
        assertEquals("12 Lake Road", text(root, R.id.tv_current_street_1));
        assertEquals("Kollam", text(root, R.id.tv_pref_city));
        // An address line with no value shows this placeholder text instead of an empty string.
        assertEquals("No data available", text(root, R.id.tv_pref_street_2));
        assertEquals("Indian", text(root, R.id.tv_nationality));
    }

    @Test
    public void facultyProfileHidesStudentRowsAndAMissingAddressReadsNoData() {
        user("faculty");
        View root = host(UserProfileFragment.newInstance()).findViewById(android.R.id.content);
        waitFor(() -> text(root, R.id.tv_user_name).equals("Ravi Menon"));
        // For a faculty user the program, batch and enrollment rows are removed from layout
        // (GONE), not just hidden.
        assertEquals(View.GONE, root.findViewById(R.id.program_view).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.batch_view).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.enrollment_number_view).getVisibility());
        assertEquals("Pattom", text(root, R.id.tv_current_street_2));
        assertEquals("No data available", text(root, R.id.tv_pref_street_1));
    }
}
