/*
 * Tests DirectoryProfileDetail, opened with a person's id and role as extras. The tabs depend on
 * the role: Grades is shown only for students. The header and detail fields fill from the fake
 * server, and the grades tab filters the transcript with semester and term spinners. One test also
 * calls the profile service directly, to show that asking for a person under the wrong role gives
 * HTTP 404.
 */
package com.selrovik.creatrix.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.google.android.material.tabs.TabLayout;
import com.selrovik.creatrix.R;
import com.selrovik.creatrix.apis.CreatrixEndPoint;
import com.selrovik.creatrix.directory.view.userprofile.model.ProfileWebService;
import com.selrovik.creatrix.directory.model.ModuleConstants;
import com.selrovik.creatrix.directory.view.DirectoryProfileDetail;

import org.junit.Test;
import retrofit2.HttpException;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

/** On a tall phone, so that the grades list has room under the profile header. */
@Config(qualifiers = "w411dp-h891dp")
public class ProfileTest extends DirectoryTestBase {

    private View open(String id, String role) {
        // Returns the content root, so text() and texts() search the whole screen, tabs included.
        Intent intent = new Intent().putExtra(ModuleConstants.ProfileConstant, id).putExtra(ModuleConstants.TAG_UROLE, role);
        return Robolectric.buildActivity(DirectoryProfileDetail.class, intent).setup().get().findViewById(android.R.id.content);
    }

    private static List<String> tabs(View root) {
        TabLayout tabs = root.findViewById(R.id.my_profile_tabs);
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    @Test
    public void aStudentsProfileShowsAcademicPersonalAndEducationDetails() {
        signInTo("faculty");
        View root = open("101", "student");
        waitFor(() -> text(root, R.id.tvUserName).equals("Asha Rao"));
        // A student's profile gets four tabs, the last being Grades.
        assertEquals(List.of("Academic", "Personal", "Education", "Grades"), tabs(root));
        assertEquals("EN2023101", text(root, R.id.tv_enrollment_no));
        assertEquals("2023-2027", text(root, R.id.tv_batch_name));
        assertEquals("9847000101", text(root, R.id.tv_mobile_no));
        assertEquals("0471-2300101", text(root, R.id.tv_landline));
        assertEquals("Coding Club", text(root, R.id.tv_professional_clubs));
    }

    @Test
    public void staffProfilesHaveNoGradesAndAPersonOfAnotherCategoryIsNotFound() {
        signInTo("student");
        View root = open("102", "faculty");
        waitFor(() -> text(root, R.id.tvUserName).equals("Ravi Menon"));
        // A staff profile gets the same tabs without Grades.
        assertEquals(List.of("Academic", "Personal", "Education"), tabs(root));

        try {
            // Person 101 is a student, so asking for them as faculty must fail. blockingFirst
            // rethrows retrofit's HttpException, and its code is checked.
            new CreatrixEndPoint(prefs()).getPostService().create(ProfileWebService.class).getAcademicData("faculty", "101").blockingFirst();
            fail("a student is no staff member");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }

    @Test
    public void gradesShowTheSignedInStudentsTranscriptBySemesterAndTerm() {
        signInTo("student");
        View root = open("107", "student");
        // Before any choice, the transcript shows two subjects under Term 1.
        waitFor(() -> texts(root, R.id.tv_subject_name).equals(List.of("Data Structures", "Operating Systems")));
        assertEquals("B.Tech Computer Science", text(root, R.id.tv_program));
        assertEquals("Term 1", text(root, R.id.tv_term));

        Spinner semester = root.findViewById(R.id.spinner_sem);
        Spinner term = root.findViewById(R.id.spinner_term);
        // the spinners' first selection (on being laid out) is not the user's
        waitFor(() -> texts(semester, R.id.tv_data_spinner).equals(List.of("Select Semester"))
                && texts(term, R.id.tv_data_spinner).equals(List.of("Select Term")));
        // Index 0 is the "Select Semester" prompt, so index 1 is the first real entry, "Semester
        // 3".
        semester.setSelection(1);
        waitFor(() -> texts(semester, R.id.tv_data_spinner).equals(List.of("Semester 3")));
        // Index 2 counts past the prompt and Term 1, giving Term 2, which has only one subject, at
        // 88%.
        term.setSelection(2);
        waitFor(() -> texts(root, R.id.tv_subject_name).equals(List.of("Data Structures")));
        assertEquals("Term 2", text(root, R.id.tv_term));
        assertEquals(List.of("88%"), texts(root, R.id.tv_item_percent));
    }
}
